/*
 * Shows purchase options in a dialog with two row layouts, chosen by each item's itemType: package
 * rows and statistics rows. Both layouts fill the shared price, description, exchange-count and
 * tag views. Only package rows fill the package prefix, the hot tag and the check icon. The
 * background and check icon depend on whether the row's position equals the stored selection.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandIntroSpecDialogPackageData
import app.font.FontManager

class BrandIntroSpecDialogPackageAdapter :
    BaseMultiItemQuickAdapter<BrandIntroSpecDialogPackageData, BaseViewHolder>(null) {

    companion object {
        const val TYPE_PACKAGE = 1
        const val TYPE_STATISTICS = 2
    }

    /**
     * Starts at -1, which matches no adapter position, so rows bind in the unselected style.
     */
    private var selectedPosition = -1

    private var lastSelectedPosition = -1

    init {
        addItemType(TYPE_PACKAGE, R.layout.item_brand_intro_spec_dialog_package)
        addItemType(TYPE_STATISTICS, R.layout.item_brand_intro_spec_dialog_statistics)
    }

    override fun convert(holder: BaseViewHolder, item: BrandIntroSpecDialogPackageData) {
        // The strike-through flag is OR-ed into the existing paint flags, so setting it again on
        // every bind keeps any other flags.
        holder.getView<TextView>(R.id.tv_original_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
        // The original price is the prefix joined to salePrice: a prefix "¥" and a salePrice "99"
        // give "¥99".
        holder.setText(R.id.tv_original_price, item.pricePre + item.salePrice)
        holder.setText(R.id.tv_package_desc, item.desc)
        holder.setText(R.id.tv_price_pre, item.pricePre)
        holder.setText(R.id.tv_price, item.price)
        holder.setText(R.id.tv_exchange_times, item.exchangeTimesFormat)
        holder.setText(R.id.tv_package_suffix, item.packageSuffix)

        holder.setText(R.id.tv_preset_tag_pre, item.normalTagPre)
        holder.setText(R.id.tv_preset_tag_suffix, item.normalTagSuffix)
        // The normal tag block is hidden when its suffix is null or empty, even if a prefix is
        // set.
        holder.setVisible(
            R.id.ll_normal_tag, !item.normalTagSuffix.isNullOrEmpty()
        )

        if (FontManager.premiumTitleTypeface != null) {
            holder.getView<TextView>(R.id.tv_preset_tag_pre).typeface = FontManager.premiumTitleTypeface
            holder.getView<TextView>(R.id.tv_preset_tag_suffix).typeface = FontManager.premiumTitleTypeface
        }
        if (item.itemType == TYPE_PACKAGE) {
            holder.setText(R.id.tv_package_pre, item.packagePre)
            holder.setText(R.id.tv_label_tag, item.hotTag)
        }

        // Both branches set the background, and the check icon on package rows, so a recycled
        // holder never keeps the previous row's selection look.
        if (holder.adapterPosition == selectedPosition) {
            // 选中的类型
            if (item.itemType == TYPE_PACKAGE) {
                holder.setImageResource(R.id.iv_package_check, R.drawable.ic_vip_package_selected)
            }
            holder.setBackgroundResource(
                R.id.cl_content, R.drawable.draw_bg_brand_intro_v3_spec_item_selected
            )
        } else {
            // 未选中的类型
            if (item.itemType == TYPE_PACKAGE) {
                holder.setImageResource(R.id.iv_package_check, R.drawable.ic_vip_package_unselected)
            }
            holder.setBackgroundResource(
                R.id.cl_content, R.drawable.draw_bg_brand_intro_v3_spec_item_unselected
            )
        }
    }
}
