/*
 * Binds one brand row inside an op banner card. The viewType passed in by the parent card decides
 * the line under the name: RANK shows the tags in a LabelsView, FINANCING_INFORMATION shows a
 * three-part styled description, and any other type leaves the description empty. After binding,
 * the name's maximum width is set to 60% of its parent once layout has run, and the divider is
 * hidden under the last row.
 */
package com.rendazo.sscm.ui.adapter.brand

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandMainOpBannerData
import com.rendazo.sscm.data.BrandMainOpBannerItemData
import app.ext.ErrorReporter
import imageloader.ImageLoader

class BrandMainOpBannerItemAdapter(private val viewType: Int) : BaseQuickAdapter<BrandMainOpBannerItemData, BaseViewHolder>(R.layout.item_brand_main_op_banner_item){

    /**
     * Called from a posted callback, because the parent's width is still 0 before layout. For
     * example, a 500px parent gives a maxWidth of 300px.
     */
    private fun setMaxWidthByParent(tvName: TextView) {
        val parentView = tvName.parent as View
        tvName.maxWidth = (parentView.width * 0.6).toInt()
    }

    /**
     * Joins the three parts with single spaces, turning null parts into empty strings, and styles
     * each part by offset. For example, pre "Raised" (6), mid "100M" (4) and suffix "round A" give
     * "Raised 100M round A". The pre color covers 0..6, the mid color and bold cover 7..11, and
     * the suffix color and bold cover 12..19.
     */
    private fun buildDescSpan(item: BrandMainOpBannerItemData): SpannableString {
        val descPre = item.descPre.orEmpty()
        val descMid = item.descMid.orEmpty()
        val descSuffix = item.descSuffix.orEmpty()
        val descBuilder = "$descPre $descMid $descSuffix"
        val descSpannable = SpannableString(descBuilder)
        // Only the prefix gets the first color. It is not bolded, unlike the other two parts.
        descSpannable.setSpan(ForegroundColorSpan(Color.parseColor("#676C84")), 0, descPre.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val midColor = ForegroundColorSpan(Color.parseColor("#FF8047"))
        val midBold = StyleSpan(Typeface.BOLD)
        descSpannable.setSpan(midColor, descPre.length + 1, descPre.length + 1 + descMid.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        descSpannable.setSpan(midBold, descPre.length + 1, descPre.length + 1 + descMid.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val sufColor = ForegroundColorSpan(Color.parseColor("#1D2233"))
        val sufBold = StyleSpan(Typeface.BOLD)
        descSpannable.setSpan(sufColor, descPre.length + 1 + descMid.length + 1, descBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        descSpannable.setSpan(sufBold, descPre.length + 1 + descMid.length + 1, descBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return descSpannable
    }
    override fun convert(holder: BaseViewHolder, item: BrandMainOpBannerItemData) {
        holder.setText(R.id.tv_name, item.brandName)
        holder.setText(R.id.tv_category, item.categoryStr)
        ImageLoader.loadImageWithRadius(holder.getView<ImageView>(R.id.iv_image), item.logoUrl)
        if (viewType == BrandMainOpBannerData.Type.RANK.type) {
            holder.setVisible(R.id.labels_view, true)
            holder.getView<LabelsView>(R.id.labels_view).setLabels(item.tags)
        } else {
            holder.setVisible(R.id.labels_view, false)
            if (viewType == BrandMainOpBannerData.Type.FINANCING_INFORMATION.type) {
                // Any exception thrown while building the spans is reported and the description is
                // cleared, so one bad item doesn't stop the list from binding.
                runCatching {
                    val spannable = buildDescSpan(item)
                    holder.setText(R.id.tv_desc, spannable)
                }.onFailure {
                    ErrorReporter.report(Throwable("BrandMainOpBannerItemAdapter getDescSpan error", it))
                    holder.setText(R.id.tv_desc, "")
                }
            } else {
                // Cleared explicitly so a recycled row doesn't keep an earlier item's description.
                holder.setText(R.id.tv_desc, "")
            }
        }
        // The divider shows under every row except the one at the last index of data.
        holder.setVisible(R.id.divider, holder.bindingAdapterPosition != data.size - 1)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // post defers the width calculation until the row has been laid out.
        tvName.post { setMaxWidthByParent(tvName) }
    }

}
