// Stand-in for BackgroundLibrary (com.noober.background:core) com.noober.background.view.BLView: not served here.
// A View that sets the background its bl_* attributes describe.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.BackgroundAttrs;

public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundAttrs.apply(this, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BackgroundAttrs.apply(this, attrs);
    }
}
