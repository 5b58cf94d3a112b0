/*
 * Lists purchasable packages as selectable cards, each with an icon, a tag image, a price and a
 * description. One position is selected at a time, starting at 0. setSelectedPosition moves the
 * selection and redraws only the old and new cards, and getSelectedItem returns the selected
 * card's data. The card background and the price-suffix color follow the selection.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.AppHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandIntroSpecDialogPackageData
import app.font.FontManager
import imageloader.ImageLoader

class BrandIntroV3PackageAdapter :
    BaseQuickAdapter<BrandIntroSpecDialogPackageData, BaseViewHolder>(R.layout.item_brand_intro_v3_package) {

    /**
     * Starts at 0, so the first card shows as selected as soon as the list is bound.
     */
    private var selectedPosition = 0

    /**
     * Remembers the previous selection so setSelectedPosition can redraw that card in the
     * unselected style.
     */
    private var lastSelectedPosition = 0

    private val selectedTextColor by lazy { Color.parseColor("#8D5D22") }

    private val normalTextColor by lazy { Color.parseColor("#1D2233") }

    override fun convert(holder: BaseViewHolder, item: BrandIntroSpecDialogPackageData) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)

        // The icon is loaded from item.icon, and the view is given item.link through
        // AppHelper.setRouteClick.
        ivIcon?.let {
            ImageLoader.loadImageWithRadius(ivIcon, item.icon)
            AppHelper.setRouteClick(it, item.link)
        }

        // Each branch sets a background, so a recycled holder drops the previous card's selection
        // styling.
        if (selectedPosition == holder.adapterPosition) {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.draw_item_brand_intro_v3_package_selected)
        } else {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.draw_item_brand_intro_v3_package_unselected)
        }

        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.iv_tag), item.tag)

        if (selectedPosition == holder.adapterPosition) {
            holder.setTextColor(R.id.tv_price_suffix, selectedTextColor)
        } else {
            holder.setTextColor(R.id.tv_price_suffix, normalTextColor)
        }

        holder.setText(R.id.tv_price, item.price)
        holder.setText(R.id.tv_price_pre, item.pricePre)
        holder.setText(R.id.tv_price_suffix, item.exchangeTimesStr)
        holder.setText(R.id.tv_desc, item.countDesc)

        if (FontManager.dinBoldTypeface != null) {
            holder.getView<TextView>(R.id.tv_price_pre).typeface = FontManager.dinBoldTypeface
            holder.getView<TextView>(R.id.tv_price).typeface = FontManager.dinBoldTypeface
        }
    }

    fun getSelectedItem(): BrandIntroSpecDialogPackageData? {
        // The range check covers an empty list and a position past the end: with 3 items,
        // selectedPosition 3 returns null instead of calling getItem(3).
        if (selectedPosition in 0..(itemCount - 1)) {
            return getItem(selectedPosition)
        }
        return null
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        // Only the new card and the former card are rebound. Moving from 0 to 2 redraws rows 2 and
        // 0, then records 2 as the last position.
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
