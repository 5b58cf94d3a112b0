/*
 * Adds a 10dp top gap above every RecyclerView item except the one at adapter position 0. No other
 * side gets an offset.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class TopItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 10.dpToPx(), 0, 0)
        }
    }
}
