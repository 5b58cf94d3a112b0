package com.rendazo.sscm.shop.ui.square.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.SpaceItemDecoration
import utils.DensityUtils

/**
 * The shop square's adviser cards: 10 dp between cards, 15 dp before the first and after the last.
 */
class AdviserCardDecoration : RecyclerView.ItemDecoration() {
    private val spacing = SpaceItemDecoration(DensityUtils.dp2px(10), DensityUtils.dp2px(15))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        spacing.getItemOffsets(outRect, view, parent, state)
}
