package com.rendazo.sscm.ui.dialogs.brand_intro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

/** Puts a 10dp gap above every item except the first. */
class SpaceItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // Views being removed report NO_POSITION (-1), so they also get the gap; only position 0
        // stays flush.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 10.dpToPx, 0, 0)
        }
    }
}
