/*
 * Shows a menu in which the entry at selectedPosition uses its selectedIcon and every other entry
 * uses its unselectedIcon. Changing the selection rebinds only the new row and the previous one.
 */
package com.rendazo.sscm.ui.adapter.home6

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HomeV6BrandHotContentData
import imageloader.ImageLoader

class Home6BrandHotMenuAdapter : BaseQuickAdapter<HomeV6BrandHotContentData, BaseViewHolder>(R.layout.item_home6_op_brand_hot_menu) {
    /**
     * Starts at 0 to match the initial selectedPosition.
     */
    private var previousPosition: Int = 0

    var selectedPosition: Int = 0
        set(value) {
            // Setting the current value again does nothing and triggers no redraw.
            if (value == field) return
            field = value
            // For example, moving from 0 to 2 rebinds row 2 and then row 0, and row 2 becomes the
            // row to clear next time.
            notifyItemChanged(value)
            notifyItemChanged(previousPosition)
            previousPosition = value
        }

    override fun convert(holder: BaseViewHolder, menu: HomeV6BrandHotContentData) {
        if (holder.bindingAdapterPosition == selectedPosition)
            ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_image), menu.selectedIcon)
        else
            ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_image), menu.unselectedIcon)
    }
}
