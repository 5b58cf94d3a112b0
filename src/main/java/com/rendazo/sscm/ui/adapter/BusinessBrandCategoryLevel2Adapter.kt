/*
 * Sectioned multi-select list of business brand items. Chosen adapter positions are kept in
 * selectedPositions. toggleSelection and clearSelection change that set and redraw the whole list.
 * convert styles each item as selected or normal from the set. getSelectedItems maps the stored
 * positions back to entities. Headers get a smaller top padding when they are the first row.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.entity.BusinessBrandSectionEntity
import app.ext.resolveColor

class BusinessBrandCategoryLevel2Adapter :
    BaseSectionQuickAdapter<BusinessBrandSectionEntity, BaseViewHolder>(R.layout.item_brand_category_section_header, R.layout.item_business_brand_category_level_2) {

    /**
     * Holds adapter positions, so they point at the right items only while the data list stays the
     * same.
     */
    private var selectedPositions = hashSetOf<Int>()
    private val mMainTextColor by lazy {
        Color.parseColor("#333333")
    }

    private val mAppColor by lazy {
        BaseApplication.getAppContext().resolveColor(com.mobile.auth.R.color.colorPrimary)
    }

    /**
     * Adds the position if absent and removes it if present. The full redraw lets convert restyle
     * every visible row.
     */
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BusinessBrandSectionEntity) {
        holder.setText(R.id.tv_name, item.brandData.pickerViewText)
        // Selected rows use bg_selected_product and the app color; others use the normal
        // background and dark gray.
        val isSelected = selectedPositions.contains(holder.adapterPosition)
        holder.setBackgroundResource(R.id.cl_root, if (isSelected) R.drawable.bg_selected_product else R.drawable.bg_selected_product_normal)
        holder.setTextColor(R.id.tv_name, if (isSelected) mAppColor else mMainTextColor)
        holder.itemView.isSelected = true
        holder.getView<TextView>(R.id.tv_name).isSelected = true
    }

    override fun convertHeader(helper: BaseViewHolder, item: BusinessBrandSectionEntity) {
        // The first header sits at the top, so it gets 10 dimen-units of padding instead of 20.
        if (helper.adapterPosition == 0) {
            helper.itemView.setPadding(0, AppHelper.getDimenPx(10), 0, 0)
        } else {
            helper.itemView.setPadding(0, AppHelper.getDimenPx(20), 0, 0)
        }
        helper.setText(R.id.tv_category_hint, item.brandData.pickerViewText)
    }

    fun getSelectedItems(): List<BusinessBrandSectionEntity>? {
        // Returns null rather than an empty list when nothing is selected.
        if (selectedPositions.isEmpty()){
            return null
        }
        return ArrayList<BusinessBrandSectionEntity>().apply {
           // Items come out in the hash set's iteration order, which need not match list order.
           selectedPositions.forEach {
               add(getItem(it))
           }
        }
    }
}
