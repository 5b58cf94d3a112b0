/*
 * Adds a fixed top gap between RecyclerView items while leaving the first item flush.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class SpacingDecorationOne : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 gets no offset; later items get 10dp above, so three items give two gaps. A
        // view with no adapter position (-1) also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 10.dpToPx(), 0, 0)
        }
    }
}
