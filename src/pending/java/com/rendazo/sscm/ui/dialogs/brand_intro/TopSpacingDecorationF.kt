/*
 * Gives every RecyclerView item but the first a 10dp top offset, spacing items apart without a
 * leading gap.
 */
package com.rendazo.sscm.ui.dialogs.brand_intro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dp

internal class TopSpacingDecorationF : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view with NO_POSITION (-1) also gets the offset.
        if (position != 0) {
            outRect.set(0, 10.dp, 0, 0)
        }
    }
}
