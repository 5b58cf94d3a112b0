/*
 * Adds a 10dp top gap above every RecyclerView item except the first.
 */
package com.rendazo.sscm.dorlerio.ui.report

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.DensityUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 keeps zero offsets. NO_POSITION (-1), returned for removed views, also gets
        // the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, DensityUtils.dp(10), 0,0)
        }
    }
}
