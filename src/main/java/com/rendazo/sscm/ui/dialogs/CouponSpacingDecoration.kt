/*
 * Adds a top gap above each RecyclerView item except the first.
 */
package com.rendazo.sscm.ui.dialogs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CouponSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The first item and views with no adapter position (-1) get no gap; spacing 16 gives 8
        // pixels above each later item.
        if (position > 0) {
            outRect.set(0, spacing / 2, 0, 0)
        }
    }
}
