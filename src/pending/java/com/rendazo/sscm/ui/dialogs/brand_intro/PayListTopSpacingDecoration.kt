/*
 * Gives every list row except the first a 10 dp top offset, separating rows.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dp

class PayListTopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position -1, for a view with no adapter position, also counts as not first, so it gets
        // the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 10.dp, 0, 0)
        }
    }
}
