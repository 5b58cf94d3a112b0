/*
 * Binds options into rows with an icon, prices and a set of labels, and lets at most one row be
 * selected. In convert, the stored selectedPosition sets the card background, the label text color
 * and the label background. setSelectedPosition changes that position and rebinds the new and old
 * rows. The constructor's bottomMargin is applied only to the row at the end of the list.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import app.ext.dpToPx
import com.rendazo.sscm.data.PaySettlementModuleItemData
import imageloader.ImageLoader

class BrandIntroV4VipAdapter(private val bottomMargin: Int = 0) :
    BaseQuickAdapter<PaySettlementModuleItemData, BaseViewHolder>(R.layout.item_brand_intro_v4_vip) {

    /**
     * -1 means nothing is selected, so every row is drawn plain and getSelectedItem returns null.
     */
    private var selectedPosition = -1
    private var previousPosition = -1

    /**
     * Built once on first use and shared by every selected row; normalBgDrawable works the same
     * way.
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
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.iv_icon), item.tag)
        // Both branches set all three styles, since a recycled row may still show the look of the
        // position it held before.
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.getView<View>(R.id.cl_content).background = selectedBgDrawable
            holder.getView<LabelsView>(R.id.tag_labels)
                .setLabelTextColor(Color.parseColor("#FFFF5900"))
            holder.getView<LabelsView>(R.id.tag_labels)
                .setLabelBackgroundResource(R.drawable.shape_brand_intro_v3_label_selected)
        } else {
            holder.getView<View>(R.id.cl_content).background = normalBgDrawable
            holder.getView<LabelsView>(R.id.tag_labels)
                .setLabelTextColor(Color.parseColor("#FF999999"))
            holder.getView<LabelsView>(R.id.tag_labels)
                .setLabelBackgroundResource(R.drawable.shape_brand_intro_v3_label_normal)
        }
        holder.setText(R.id.tv_price_pre, item.pre)
        holder.setText(R.id.tv_price, item.cnt?.toString())
        holder.setText(R.id.tv_price_suf, item.suffix)
        holder.setText(R.id.tv_desc, item.desc)
        holder.setText(R.id.tv_price_pay, item.pricePre)
        holder.setText(R.id.tv_price_pay_num, item.price)
        runCatching {
            // A null label list is passed as an empty list, and any exception from setLabels is
            // dropped.
            holder.getView<LabelsView>(R.id.tag_labels).setLabels(item.labels ?: arrayListOf<String>())
        }
        // Only the last item gets the extra bottom margin
        val itemLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Assigned on every bind, including 0, so a recycled view that was last does not carry the
        // extra margin to another position; with 5 items only position 4 gets it.
        itemLayoutParams.bottomMargin =
            if (holder.absoluteAdapterPosition == data.size - 1) bottomMargin else 0
    }

    fun getSelectedItem(): PaySettlementModuleItemData? {
        // Rejects the -1 start value and any position past the current list.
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
        // Refreshes the previously selected row before previousPosition is overwritten on the next
        // line.
        notifyItemChanged(previousPosition)
        previousPosition = position
    }
}
