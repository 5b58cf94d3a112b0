/*
 * Draws a sectioned brand list with one header per section and a checkable row for each brand. The
 * selection is not stored on the rows. Each bind checks whether the item is in the shared
 * selectedData list, so the caller changes that list and then refreshes rows. Brands flagged
 * selfDisabled show the msg text instead of a state icon and cannot be clicked.
 */
package com.rendazo.sscm.sku.adapter

import app.res.DrawableIds
import app.res.ViewIds
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.sku.data.BrandSectionEntity

class BrandPrefAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<BrandSectionEntity>?,
    private val selectedData: MutableList<BrandSectionEntity>,
    private val msg: String?
) :
    BaseSectionQuickAdapter<BrandSectionEntity, BaseViewHolder>(
        sectionHeadResId,
        layoutResId,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: BrandSectionEntity) {
        // contains matches by the entity's equals, so selectedData must hold equal instances, not
        // just same-named ones.
        val iconRes = if (selectedData.contains(item))
            DrawableIds.sku_pref_icon_brand_selected
        else
            DrawableIds.sku_pref_icon_brand_unselected
        holder.setImageResource(
            ViewIds.iv_state,
            iconRes
        )
        holder.setText(ViewIds.tv_name, item.brandData.name)
        // A disabled brand gets grey text, hides the state icon, shows msg and disables the row
        // layout.
        if (item.brandData.selfDisabled) {
            holder.setTextColor(ViewIds.tv_name, 0xFF999999.toInt())
            holder.setVisible(ViewIds.iv_state, false)
            holder.setVisible(ViewIds.msg_tv, true)
            holder.setText(ViewIds.msg_tv, msg)
            holder.setEnabled(ViewIds.item_layout, false)
        } else {
            holder.setTextColor(ViewIds.tv_name, 0xFF1D2233.toInt())
            holder.setVisible(ViewIds.iv_state, true)
            holder.setVisible(ViewIds.msg_tv, false)
            holder.setEnabled(ViewIds.item_layout, true)
        }
    }

    /**
     * The header text comes from the header entity's own brandData name.
     */
    override fun convertHeader(helper: BaseViewHolder, item: BrandSectionEntity) {
        helper.setText(ViewIds.tv_header, item.brandData.name)
    }
}
