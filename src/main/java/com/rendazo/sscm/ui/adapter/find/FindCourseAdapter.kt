/*
 * Binds course cards whose title can carry a leading tag badge drawn as an inline image. The badge
 * comes from a TextView styled in code, turned into a bitmap and placed over a placeholder word at
 * the front of the title. Whether the price views or the type views show depends on the price
 * string. The strike-through is applied to the sale price view and images load with a default
 * picture.
 */
package com.rendazo.sscm.ui.adapter.find

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.BrandConfigData
import com.qiyukf.unicorn.R
import app.ext.dp
import com.rendazo.sscm.util.ViewBitmapUtil
import app.ext.reportError
import imageloader.ImageLoader

class FindCourseAdapter : BaseQuickAdapter<BrandConfigData, BaseViewHolder>(R.layout.item_feature_course), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BrandConfigData) {
        // With no tag the title is plain text and no bitmap is built.
        if (item.tag.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tv_title).text = item.bigTitle
        } else {
            try {
                val prefix: String = "icon"
                // The placeholder word and a space go in front of the title. For example, title
                // "Basics" becomes "icon Basics", and the first four characters are then covered
                // by the badge image.
                val spanStr = SpannableString("$prefix ${item.bigTitle}")
                val view = TextView(context)
                view.text = item.tag
                view.setTextColor(Color.parseColor("#8D5D22"))
                view.setBackgroundResource(R.drawable.bg_normal_yellow)
                view.setPadding(5.dp, 2.dp, 5.dp, 2.dp)
                view.textSize = 10f
                // The off-screen TextView is rendered to a bitmap; its bounds are set to the
                // bitmap size so the span draws the badge at its natural width and height.
                val bitmap = ViewBitmapUtil.viewToBitmap(view)
                val drawable = BitmapDrawable(bitmap)
                drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                val span = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                // The span covers exactly the length of the placeholder word, so the following
                // space stays as a gap before the title.
                spanStr.setSpan(span, 0, prefix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.getView<TextView>(R.id.tv_title).text = spanStr
            } catch (e: Throwable) {
                // If building the badge throws, the row falls back to the plain title and the
                // failure is reported.
                holder.getView<TextView>(R.id.tv_title).text = item.bigTitle
                reportError(Throwable("FindCourseAdapter convert spanStr failed with data=$item", e))
            }
        }
        // The name is inverted in meaning: true only when the price string is exactly "0", which
        // shows the type, foreground and admin views and hides both price views. A value like
        // "0.00" counts as non-zero.
        val showPrice = item.price == "0"
        holder.setVisible(R.id.item_type, showPrice)
        holder.setVisible(R.id.item_foreground, showPrice)
        holder.setVisible(R.id.tv_admin, showPrice)
        holder.setText(R.id.tv_type, item.type)
        // The divider is hidden only when this holder's position equals the last index of
        // itemCount.
        holder.setVisible(R.id.view_line, holder.adapterPosition != itemCount - 1)
        holder.setVisible(R.id.item_price, !showPrice)
        holder.setVisible(R.id.item_price3, !showPrice)
        val ivCover = holder.getView<ImageView>(R.id.iv_image)
        ImageLoader.loadImageWithDrawables(ivCover.context, item.cover, R.drawable.pic_default, ivCover)
        holder.setText(R.id.item_price, item.showPrice)
        holder.setText(R.id.item_price3, item.salePrice)
        holder.setVisible(R.id.item_label_count, !item.des.isNullOrEmpty())
        holder.setText(R.id.item_label_count, item.des)
        holder.setVisible(R.id.tv_status, !item.statusStr.isNullOrEmpty())
        holder.setText(R.id.tv_status, item.statusStr)
        val tvSalePrice = holder.getView<TextView>(R.id.item_price3)
        // OR-ing the flag keeps any other paint flags and leaves repeated binds unchanged.
        tvSalePrice.paintFlags = tvSalePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
