/*
 * Item decoration that puts an 8 dp gap left of each RecyclerView item except adapter position 0,
 * so items are spaced with no leading gap.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.DensityUtils

// Adds left spacing to every item except the first one.
class BrandIntroV6PayDialogF internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // A view being removed reports NO_POSITION (-1), so it also gets the gap, since only 0 is
        // excluded.
        if (adapterPosition != 0) {
            outRect.set(DensityUtils.dpToPx(8), 0, 0, 0)
        }
    }
}
