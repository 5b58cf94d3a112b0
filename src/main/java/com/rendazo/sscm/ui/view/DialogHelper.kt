package com.rendazo.sscm.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration giving every item the same offsets, given in dp: left, top, right and bottom.
 */
class DialogHelper(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        outRect.set((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }
}
