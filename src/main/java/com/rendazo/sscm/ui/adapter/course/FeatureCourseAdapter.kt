/*
 * Binds a featured-course card from brand config data. When a tag exists, the title gets a leading
 * tag badge: the badge is drawn as a TextView, turned into a bitmap and set as an image span over
 * a placeholder word. The price views then switch on whether the price string is exactly "0", and
 * the optional description and status labels hide when empty.
 */
package com.rendazo.sscm.ui.adapter.course

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import app.ext.ErrorReporter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.BrandConfigData
import com.rendazo.sscm.AppHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.util.ViewBitmapUtil
import imageloader.ImageLoader

class FeatureCourseAdapter : BaseQuickAdapter<BrandConfigData, BaseViewHolder>(R.layout.item_course_find),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BrandConfigData) {
        if(item.tag.isNullOrEmpty()){
            holder.getView<TextView>(R.id.tv_big_title).text = item.bigTitle
        } else {
            try {
                // The four characters of "icon" are the range that the ImageSpan over 0..4
                // replaces, so the prefix and the span end must stay in step.
                val spanStr = SpannableString("icon ${item.bigTitle}")
                // This badge view is not attached to any parent here. It exists only to be
                // rendered into a bitmap.
                val tvType = TextView(context)
                tvType.text = item.tag
                tvType.setTextColor(Color.parseColor("#8D5D22"))
                tvType.setBackgroundResource(R.drawable.shape_f7f5_10)
                tvType.setPadding(
                    AppHelper.getDimenPx(5),
                    AppHelper.getDimenPx(2),
                    AppHelper.getDimenPx(5),
                    AppHelper.getDimenPx(2)
                )
                tvType.textSize = 10f
                val bitmap = ViewBitmapUtil.viewToBitmap(tvType)
                val drawable = BitmapDrawable(bitmap)
                drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                spanStr.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.getView<TextView>(R.id.tv_big_title).text = spanStr
            } catch (throwable: Throwable) {
                holder.getView<TextView>(R.id.tv_big_title).text = item.bigTitle
                ErrorReporter.reportError(Throwable("FindCourseAdapter convert spanStr failed with data=$item", throwable))
            }
        }
        // Only the exact string "0" counts as free. A null price or "0.00" takes the paid branch
        // and shows both price labels.
        val isFree = item.price == "0"
        holder.setVisible(R.id.iv_lock, isFree)
        holder.setVisible(R.id.iv_ticket, isFree)
        holder.setVisible(R.id.tv_status, isFree)
        holder.setText(R.id.tv_course_tip, item.type)
        holder.setVisible(R.id.tv_course_price, !isFree)
        holder.setVisible(R.id.tv_course_real_price, !isFree)
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        ImageLoader.loadImageWithDrawables(ivImage.context, item.cover, R.drawable.icon_default_course, ivImage)
        holder.setText(R.id.tv_course_price, item.showPrice)
        holder.setText(R.id.tv_course_real_price, item.salePrice)
        holder.setVisible(
            R.id.tv_duration,
            !item.des.isNullOrEmpty()
        )
        holder.setText(R.id.tv_duration, item.des)
        holder.setVisible(
            R.id.tv_course_end,
            !item.statusStr.isNullOrEmpty()
        )
        holder.setText(R.id.tv_course_end, item.statusStr)
        // This adds strike-through to the flags already set on this paint.
        holder.getView<TextView>(R.id.tv_course_real_price).paint.apply {
            flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
