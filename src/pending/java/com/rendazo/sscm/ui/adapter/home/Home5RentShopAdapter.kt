/*
 * Binds rental shop cards that have three titled value columns, a bottom title and a tag line. The
 * left and middle values pass through styleUnitSymbols, which sets the ㎡ and ￥ signs to a size of
 * DensityUtils.toPx(10) pixels. The tag line joins bottomFirstTag and bottomTagList, then bolds
 * and darkens the first tag. All of convert runs in one try block, so an exception is reported and
 * the fields after the failing step keep whatever the holder showed before.
 */
package com.rendazo.sscm.ui.adapter.home

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.SpanTextBuilder
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.data.RentShopData
import app.ext.ErrorReporter as CrashReporter
import utils.DensityUtils

class Home5RentShopAdapter : BaseQuickAdapter<RentShopData, BaseViewHolder>(R.layout.item_home_5_rent_shop), LoadMoreModule {

    private fun styleUnitSymbols(s: String?): SpannableString? {
        // Null or empty input returns null, which setText shows as no text.
        if (s.isNullOrEmpty()) return null
        val span = SpannableString(s)
        // indexOf finds only the first occurrence, so in "20㎡/30㎡" only the first ㎡ is resized.
        var index = s.indexOf("㎡")
        if (index != -1) {
            span.setSpan(
                AbsoluteSizeSpan(DensityUtils.toPx(10)),
                index,
                index + 1,
                Spanned.SPAN_MARK_MARK
            )
        }
        index = s.indexOf("￥")
        if (index != -1) {
            span.setSpan(
                AbsoluteSizeSpan(DensityUtils.toPx(10)),
                index,
                index + 1,
                Spanned.SPAN_MARK_MARK
            )
        }
        return span
    }

    override fun convert(holder: BaseViewHolder, item: RentShopData) {
        try {
            holder.setText(R.id.mTvLeft, styleUnitSymbols(item.leftContent))
            holder.setText(R.id.mTvMiddle, styleUnitSymbols(item.middleContent))
            holder.setText(R.id.mTvRight, item.rightContent)
            holder.setText(R.id.mTvLeftTitle, item.leftContentTitle)
            holder.setText(R.id.mTvMiddleTitle, item.middleContentTitle)
            holder.setText(R.id.mTvRightTitle, item.rightContentTitle)
            holder.setText(R.id.mTvBottomTitle, item.bottomTitle)
            val firstTag = item.bottomFirstTag
            val unJoinTag = StringBuilder()
            // With firstTag "A" and the list ["x","y"], the result is "A  |  x、y". Without
            // firstTag it is "x、y". The "  |  " separator is added only when both parts exist.
            if (firstTag?.isNotEmpty() == true) {//第一个tag
                unJoinTag.append(firstTag)
            }
            item.bottomTagList?.takeIf { it.isNotEmpty() }?.let {
                if (firstTag?.isNotEmpty() == true) {//第一个tag
                    unJoinTag.append("  |  ")
                }
                it.forEachIndexed { i, tag ->
                    unJoinTag.append(tag)
                    // The 、 mark goes between tags but not after the last one, so a one-tag list
                    // adds no mark.
                    if (i < it.size - 1) unJoinTag.append("、")
                }
            }
            // The bold style and the 0xFF1D2233 colour target the firstTag text, so the
            // bottomTagList part keeps the view's own style.
            holder.setText(R.id.mTvTag, SpanTextBuilder(unJoinTag.toString()).applySpan(firstTag, StyleSpan(Typeface.BOLD)).applyColor(firstTag, 0xFF1D2233.toInt()).build())
        }catch (e:Throwable){
            CrashReporter.report(Throwable("Home5RentShopAdapter convert error", e))
        }
    }
}
