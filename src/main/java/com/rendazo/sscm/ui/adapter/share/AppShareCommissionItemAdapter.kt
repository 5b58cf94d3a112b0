/*
 * Renders each commission row as a single text: a prefix followed by a price, with only the price
 * part colored. The row's image is loaded from the item's tag.
 */
package com.rendazo.sscm.ui.adapter.share

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.AppShareCommissionItemInfoData
import imageloader.ImageLoader

class AppShareCommissionItemAdapter : BaseQuickAdapter<AppShareCommissionItemInfoData, BaseViewHolder>(com.rendazo.sscm.R.layout.item_component_app_share_commission) {
    override fun convert(holder: BaseViewHolder, item: AppShareCommissionItemInfoData) {
        val pre = item.pre ?: ""
        val price = item.price ?: ""
        val sp = SpannableString(pre + price)
        val s = ForegroundColorSpan(Color.parseColor("#FFFF5900"))
        // The span runs from pre.length to pre.length + price.length. For example, prefix "Earn "
        // (5 characters) and price "12" color characters 5 up to 7. Null parts become empty
        // strings, so the range is always valid.
        sp.setSpan(s, pre.length, pre.length + price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tv_content).text = sp
        ImageLoader.loadImage(context, item.tag, holder.getView<ImageView>(2131297489))
    }
}
