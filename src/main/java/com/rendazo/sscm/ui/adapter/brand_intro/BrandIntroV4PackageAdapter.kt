/*
 * Binds package options into rows where at most one row is selected and drawn with a highlighted
 * background. setSelectedPosition stores the choice and asks the list to rebind the new and old
 * rows. convert then picks each row's drawable by comparing its position to the stored one, and
 * getSelectedItem returns that row's data or null.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import app.ext.dpToPx
import com.rendazo.sscm.data.PaySettlementModuleItemData

class BrandIntroV4PackageAdapter :
    BaseQuickAdapter<PaySettlementModuleItemData, BaseViewHolder>(R.layout.item_brand_intro_v4_package) {

    /**
     * -1 means nothing is selected, so no row matches it in convert and getSelectedItem returns
     * null.
     */
    private var selectedPosition = -1
    private var previousPosition = -1

    /**
     * Built once on first use, and the same instance goes on every selected row; normalBgDrawable
     * works the same way.
     */
    private val selectedBgDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#FFFFAC45"))
            .setSolidColor(Color.parseColor("#FFFFF2E1"))
            .build()
    }

    private val normalBgDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#FFE7E7E7"))
            .setSolidColor(Color.parseColor("#FFF7F8FB"))
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: PaySettlementModuleItemData) {
        // Set on every bind because a recycled row may still carry the other background.
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.itemView.background = selectedBgDrawable
        } else {
            holder.itemView.background = normalBgDrawable
        }
        holder.setText(R.id.tv_price_pre, item.pre)
        holder.setText(R.id.tv_price, item.cnt?.toString())
        holder.setText(R.id.tv_price_suf, item.suffix)
        holder.setText(R.id.tv_desc, item.desc)
        holder.setText(R.id.tv_price_pay, item.pricePre)
        holder.setText(R.id.tv_price_pay_num, item.price)

        // Highlight the second discount part in orange
        runCatching {
            val discountStr1 = item.discountStr1 ?: ""
            val discountStr2 = item.discountStr2 ?: ""
            val spannableString = SpannableString("$discountStr1$discountStr2")
            // Colors only the second part: with "ab" and "cde" the span runs from 2 to 5, covering
            // "cde".
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF5900")),
                discountStr1.length,
                discountStr1.length + discountStr2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.getView<TextView>(R.id.tv_tag).text = spannableString
        }.onFailure {
            // Any failure blanks the tag, so a recycled row shows no stale text.
            holder.getView<TextView>(R.id.tv_tag).text = ""
        }
    }

    fun getSelectedItem(): PaySettlementModuleItemData? {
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
        // previousPosition still holds the old selection here, so that row is redrawn plain before
        // the field is overwritten.
        notifyItemChanged(previousPosition)
        previousPosition = position
    }
}
