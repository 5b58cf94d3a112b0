/*
 * Shows each live comment in one TextView as the user name, two spaces, then the content, with
 * only the name tinted by a foreground color span. A null name or null content becomes an empty
 * string. If anything throws while binding, a fixed message is sent to ErrorReporter and the row's
 * text is not updated.
 */
package com.rendazo.sscm.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.live.data.LiveCommentData

import app.ext.ErrorReporter
import app.res3.LiveIds
import app.res3.LiveLayouts

class LiveCommentAdapter :
    BaseQuickAdapter<LiveCommentData, BaseViewHolder>(LiveLayouts.live_rv_item_comment) {
    override fun convert(holder: BaseViewHolder, item: LiveCommentData) {
        try {
            val leftText = item.userName ?: ""
            val rightText = item.content ?: ""
            // For name "Ann" and content "hi" the text is "Ann  hi", and the span below covers
            // indices 0 to 3, just "Ann".
            val spannableString = SpannableString(leftText + "  " + rightText)
            // When the name is empty, the span has zero length and nothing is tinted.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFCE8F")),
                0,
                leftText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.getView<TextView>(LiveIds.tv_comment).text = spannableString
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("LiveCommentAdapter setText error"))
        }
    }
}
