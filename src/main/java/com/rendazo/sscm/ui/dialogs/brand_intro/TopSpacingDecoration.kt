/*
 * Adds 10 dp of top spacing to every RecyclerView item except the one at adapter position 0.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class TopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //如果不是第一个，则设置顶部间距
        if (parent.getChildAdapterPosition(view) != 0) {
            // Views with no adapter position are reported as -1, so they also get this offset.
            outRect.set(0, dpToPx(10), 0, 0)
        }
    }
}
