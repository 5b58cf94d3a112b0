/*
 * Binds area filter rows and tracks one single selection. The selected flag lives on each
 * AreaFilterItem, and convert reads it to colour the name. selectPosition moves that flag and
 * refreshes both the old and new rows. clearSelection resets the tracking so a later
 * selectPosition is never skipped.
 */
package com.rendazo.sscm.sku.adapter

import android.graphics.Color
import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.sku.data.AreaFilterItem

class AreaFilterAdapter :
    BaseQuickAdapter<AreaFilterItem, BaseViewHolder>(LayoutRes.sku_community_area_rv_item) {

    /**
     * Set only by selectPosition and holds the item whose selected flag is currently true.
     */
    var selectedItem: AreaFilterItem? = null
        private set

    /**
     * Both positions start at -1, meaning nothing is selected yet.
     */
    private var selectedPosition = -1
    private var previousPosition = -1

    private val mMainTextColor by lazy {
        Color.parseColor("#333333")
    }
    private val mAppColor by lazy {
        Color.parseColor("#347FFF")
    }
    private val mLeftBackColor by lazy {
        Color.parseColor("#F0F0F0")
    }
    private val mRightBackColor by lazy {
        Color.parseColor("#F8F8F8")
    }

    /**
     * Clears the item's flag and both positions but refreshes no rows, so the caller must redraw
     * the list itself.
     */
    fun clearSelection() {
        selectedItem?.let {
            it.selected = false
        }
        selectedPosition = -1
        previousPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: AreaFilterItem) {
        // Rows whose showIcon is true get the lighter right-hand background, and all other rows
        // get the left-hand one.
        holder.itemView.setBackgroundColor(
            if (item.showIcon == true) mRightBackColor
            else mLeftBackColor
        )
        holder.setText(ViewIds.tv_name, item.name)
        if (item.showIcon == true) {
            // The check icon is hidden unless the item is selected, and it is only touched for
            // rows with showIcon true.
            holder.setGone(ViewIds.iv_selected, item.selected != true)
        }
        holder.setTextColor(ViewIds.tv_name, if (item.selected == true) mAppColor else mMainTextColor)
    }

    fun selectPosition(position: Int) {
        // 本次选中属性和原来的一样，或当前内容为空不处理
        if (position == selectedPosition) return
        // Guards getItem against an empty list. A position beyond the data is not checked.
        if (itemCount == 0) return

        // 处理原来的选中属性
        selectedItem?.selected = false

        // 处理现在的选中属性
        selectedItem = getItem(position)
        selectedItem?.selected = true

        // 刷新当前列表
        selectedPosition = position
        // Example: with 2 selected, selectPosition(5) clears item 2, flags item 5, redraws rows 5
        // and 2, then stores 5 as previousPosition.
        notifyItemChanged(position)
        notifyItemChanged(previousPosition)
        previousPosition = selectedPosition
    }
}
