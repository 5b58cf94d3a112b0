/*
 * Builds SpannableStrings that make a substring clickable, dashed-underlined or highlighted, and
 * offers a text-width count and a phone-number check. Every span helper finds its target with
 * indexOf, so only the first occurrence is styled and a missing target leaves the text unchanged.
 * ClickSpan and HighlightSpan pass their colors through to BaseLinkSpan.
 */
package com.rendazo.sscm.util

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.annotation.ColorInt
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import span.BaseLinkSpan
import unnamed.DashedLineSpan
import java.util.regex.Pattern
import kotlin.math.ceil

object CommonUtil {
  /**
   * Returns a new string. For origin "Read the terms" and span "terms", start is 9, so the click
   * span covers indices 9 to 14.
   */
  fun clickableText(origin: String, span: String,
                    @ColorInt normalColor:Int,
                    @ColorInt pressedColor:Int,
                    callBack: (View) -> Unit): SpannableString {
    val spannableString = SpannableString(origin)
    val start = origin.indexOf(span)
    if (start < 0) return spannableString
    val clickSpan = ClickSpan(normalColor, pressedColor, callBack)
    // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins it, but text inserted at
    // its end does not.
    spannableString.setSpan(clickSpan, start, start + span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString
  }

  /**
   * Unlike clickableText, this changes the SpannableString it is given and returns that same
   * object.
   */
  fun getActionUnderlineSpannableString(origin: SpannableString, span: String,
                          @ColorInt lineColor:Int,
                          lineType:Int,
                          callBack: (View) -> Unit):SpannableString {
    val start = origin.indexOf(span)
    if (start < 0) return origin
    // The callback runs only when the span hands over a non-null view; a null view just returns
    // from the lambda.
    val dashedSpan = DashedLineSpan(start, start + span.length, lineColor, lineColor, lineType, lineType, lineColor, onClick = {
      callBack.invoke(it ?: return@DashedLineSpan)
    })
    origin.setSpan(dashedSpan, start, start + span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return origin
  }

  /** Same as [clickableText]. */
  fun createClickableText(origin: String, span: String, @ColorInt normalColor: Int, @ColorInt pressedColor: Int,
                          callBack: (View) -> Unit): SpannableString = clickableText(origin, span, normalColor, pressedColor, callBack)

  fun highlightAll(origin: String, highlightNormalColor: Int,
                   highlights:List<String>): SpannableString {
    val spannableString = SpannableString(origin)
    // Each entry is styled at its first occurrence, entries not found are skipped, and overlapping
    // entries each get their own span.
    highlights.forEach {
      val start = origin.indexOf(it)
      if (start > -1 ) {
        val end = start + it.length
        val normalBg = AppHelper.getColor(R.color.transparent)
        val highlightBg = AppHelper.getColor(R.color.transparent)
        spannableString.setSpan(HighlightSpan(highlightNormalColor, normalBg, highlightBg), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
    }
    return spannableString
  }

  /**
  * 计算文字的显示宽度, 汉字算两个字符, 其他的算一个, 结果向上取整
  */
          fun displayWidth(s: String): Double {
            var length = 0.0
            val len = s.length
            // Each character matching the range counts 2 and any other counts 1, so "ab中" gives 1
            // + 1 + 2 = 4.0.
            for (i in 0 until len) {
              val sub = s.substring(i, i + 1)
              val pattern = "[\u4e00-\u9fa5]"
              val regex = pattern.toRegex()
              if (regex.containsMatchIn(sub)) {
                length += 2
              } else {
                length += 1
              }
            }
            return ceil(length)
          }

          /**
           * Passes normalBg for both of BaseLinkSpan's first two colors and pressedBg for the last
           * two; a click forwards the view to callBack.
           */
          class ClickSpan(normalBg:Int, pressedBg:Int, private val callBack: (View) -> Unit):BaseLinkSpan(normalBg, normalBg, pressedBg,pressedBg) {
            override fun onSpanClick(view: View) {
              callBack.invoke(view)
            }
          }


          /**
           * Clicking does nothing, so this span only sets text and background colors.
           */
          class HighlightSpan(normalTextColor:Int, normalBg:Int, pressedBg:Int):BaseLinkSpan(normalTextColor, normalTextColor, normalBg, pressedBg) {
            override fun onSpanClick(view: View) {

            }
          }

          /**
           * Matches only exactly 11 digits starting with 1, so "12345678901" passes, while
           * "+8612345678901" and the empty string fail.
           */
          fun isPhoneNumber(num:String):Boolean {
            return Pattern.matches("^1\\d{10}$", num)
          }
}
