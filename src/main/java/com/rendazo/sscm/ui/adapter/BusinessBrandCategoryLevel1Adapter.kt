/*
 * Single-selection list of picker items. The selected row gets a white background and the app's
 * primary color for its text; other rows are transparent with dark gray text. selectPosition
 * redraws only the newly selected row and the previously selected one.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.contrarywind.interfaces.IPickerViewData as CategoryItem
import app.ext.resolveColor

class BusinessBrandCategoryLevel1Adapter :
    BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_business_brand_category_level_1) {
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1
    /**
     * The row selected before the current one, so it can be redrawn in the unselected style.
     */
    private var lastPosition = -1
    private val mMainTextColor by lazy {
        Color.parseColor("#333333")
    }

    private val mAppColor by lazy {
        BaseApplication.getAppContext().resolveColor(com.mobile.auth.R.color.colorPrimary)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        holder.setText(R.id.tv_name, item.pickerViewText)
        // Selection is matched by adapter position, not by item.
        val isSelected = selectedPosition == holder.adapterPosition
        holder.setBackgroundColor(R.id.cl_root, if (isSelected) Color.WHITE else Color.TRANSPARENT)
        holder.setTextColor(R.id.tv_name, if (isSelected) mAppColor else mMainTextColor)
    }

    fun selectPosition(position: Int) {
        // Selecting the current row again does nothing.
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        // For example, moving from 2 to 5 redraws rows 5 and 2 and then records 5.
        notifyItemChanged(lastPosition)
        lastPosition = selectedPosition
    }
}
