/*
 * Adds a 10 dp top gap above each item of the header's recommendation list except the first.
 */
package com.rendazo.sscm.ui.aigc.tabs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // The first item, and any view without an adapter position (-1), gets no offset.
        if (adapterPosition > 0) {
            outRect.set(0, 10.dpToPx(), 0, 0)
        }
    }
}
