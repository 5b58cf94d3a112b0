/*
 * Gives RecyclerView rows a 10 dp top gap, converted to pixels. A view whose adapter position is
 * NO_POSITION (-1) also gets the gap, since only 0 is excluded.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx

internal class TopSpacing10Decoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != 0) {
            // 第一个不加
            outRect.top = 10.dpToPx()
        }
    }
}
