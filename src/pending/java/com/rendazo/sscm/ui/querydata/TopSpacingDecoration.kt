/*
 * Item decoration that adds space above every list item except the first, which stays flush with
 * the top.
 */
package com.rendazo.sscm.ui.querydata

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.sscm.AppHelper

internal class TopSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // Position 0 gets no offset. Every other position gets AppHelper.getDimenPx(10) on top,
        // including NO_POSITION (-1) for a view whose adapter position is unknown.
        if (pos == 0) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, AppHelper.getDimenPx(10), 0, 0)
        }
    }

}
