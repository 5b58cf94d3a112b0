// Stand-in for Tencent TUIKit (com.tencent.liteav.tuikit) com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ViewPagerLayoutManager: not served here.
// A LinearLayoutManager that shows one page at a time, snapping to it.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }
}
