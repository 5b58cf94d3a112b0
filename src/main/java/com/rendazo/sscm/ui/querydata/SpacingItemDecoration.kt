/*
 * RecyclerView decoration that adds a top gap of AppHelper.getDimenPx(10) before every item except
 * the one at adapter position 0.
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.AppHelper

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 gets no offset, so the list starts flush with the top.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, AppHelper.getDimenPx(10), 0, 0)
        }
    }
}
