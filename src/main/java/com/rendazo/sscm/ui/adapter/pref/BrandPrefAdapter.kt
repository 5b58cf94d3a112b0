/*
 * Draws a sectioned, checkable brand list. Header entries show the brand name as a section title,
 * while ordinary entries show a check icon, the name and the logo. Whether an entry is checked
 * comes from the selectedData list passed in, so changes to that list appear only after rows are
 * rebound.
 */
package com.rendazo.sscm.ui.adapter.pref

import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.entity.BrandSectionEntity
import imageloader.ImageLoader

class BrandPrefAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<BrandSectionEntity>?,
    private var selectedData: MutableList<BrandSectionEntity>
) : BaseSectionQuickAdapter<BrandSectionEntity, BaseViewHolder>(sectionHeadResId, layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BrandSectionEntity) {
        holder.setImageResource(
            R.id.iv_check_state, if (selectedData.contains(item)) {
                R.drawable.icon_common_check
            } else {
                R.drawable.icon_common_uncheck
            }
        )
        holder.setText(R.id.tv_name, item.brandData.name)
        ImageLoader.loadImageWithDrawables(
            context,
            item.brandData.logo,
            R.drawable.common_default_img_st,
            holder.getView<ImageView>(R.id.iv_image)
        )
    }

    override fun convertHeader(holder: BaseViewHolder, item: BrandSectionEntity) {
        holder.setText(R.id.tv_section_title, item.brandData.name)
    }
}
