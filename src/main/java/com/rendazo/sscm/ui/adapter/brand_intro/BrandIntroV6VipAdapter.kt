/*
 * Binds options into cards with an icon, a name, a count and a price, and lets at most one card be
 * selected. A selected card gets a 2dp stroke with a gradient fill, and the others get a 1dp
 * stroke on a solid fill. setSelectedPosition stores the choice and rebinds the new and old cards
 * so that convert can restyle them.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import app.ext.dpToPx
import com.rendazo.sscm.data.PaySettlementModuleItemData
import imageloader.ImageLoader

class BrandIntroV6VipAdapter :
    BaseQuickAdapter<PaySettlementModuleItemData, BaseViewHolder>(R.layout.item_brand_intro_v6_vip) {

    /**
     * -1 means no card is selected, so all cards draw plain and getSelectedItem returns null.
     */
    private var selectedPosition = -1
    private var previousPosition = -1

    /**
     * Created once on first use and shared by every selected card.
     */
    private val selectedBgDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(10.dpToPx().toFloat())
            .setStrokeWidth(2.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#FFFFA83B"))
            .setGradientColor(Color.parseColor("#80ffa02a"), Color.parseColor("#0fffa02a"))
            .build()
    }

    private val normalBgDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(10.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#FFE4E7ED"))
            .setSolidColor(Color.parseColor("#FFF7F8FB"))
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: PaySettlementModuleItemData) {
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.iv_icon), item.tag)
        holder.setText(R.id.tv_category, item.name)
        holder.setText(R.id.tv_count, item.cnt?.toString())
        holder.setText(R.id.tv_price_pay_num, item.price)
        holder.setText(R.id.tv_price_pay, item.pricePre)
        // Both branches assign a background, so a recycled card drops the style of its old
        // position.
        if (holder.adapterPosition == selectedPosition) {
            holder.getView<View>(R.id.cl_content).background = selectedBgDrawable
        } else {
            holder.getView<View>(R.id.cl_content).background = normalBgDrawable
        }
    }

    fun getSelectedItem(): PaySettlementModuleItemData? {
        // Returns null for -1 or for a position outside the current list.
        return if (selectedPosition in 0..(itemCount - 1)) {
            getItem(selectedPosition)
        } else {
            null
        }
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        selectedPosition = position
        notifyItemChanged(position)
        // Reads the old selection before previousPosition is updated below, so that card returns
        // to the plain style.
        notifyItemChanged(previousPosition)
        previousPosition = position
    }
}
