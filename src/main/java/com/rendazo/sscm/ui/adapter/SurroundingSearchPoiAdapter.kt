/*
 * Binds PoiItems to search-result rows and colors the first match of the current keyword in each
 * title. Callers set keyword before rows bind, and rows bound earlier keep their old highlight.
 * The address line is built as in the history adapter, and the divider is hidden on the first row.
 */
package com.rendazo.sscm.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import app.permission.ColorResolver as ResourceUtil

class SurroundingSearchPoiAdapter(
    @LayoutRes private val layoutRes: Int
) : BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutRes), LoadMoreModule {
    /**
     * A null or empty keyword turns highlighting off, so titles are set as plain text.
     */
    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        val position = holder.layoutPosition
        // The null and empty checks run first, so the `!!` and contains calls only see a non-empty
        // keyword and title. The match is case-sensitive.
        if (keyword.isNullOrEmpty() || item.title.isNullOrEmpty() || !item.title.contains(keyword!!)) {
            holder.setText(R.id.tv_name, item.title)
        } else {
            // Highlight the first occurrence of the keyword in the title
            val spannableString = SpannableString(item.title)
            // Because contains succeeded, start is at least 0. For the title "abab" and the
            // keyword "ab", start is 0 and end is 2, so only the first "ab" is colored.
            val start = item.title.indexOf(keyword!!)
            val end = start + keyword!!.length
            spannableString.setSpan(
                ForegroundColorSpan(
                    ResourceUtil.getColor(holder.itemView.context, R.color.colorPrimary)
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.getView<TextView>(R.id.tv_name).text = spannableString
        }
        // The first row has no divider above it, and every later row shows one.
        holder.setVisible(R.id.divider, position != 0)
            .setText(
                R.id.tv_address,
                "${if (item.distance == -1) "" else "${item.distance}m | "}${item.provinceName ?: ""}${item.cityName?.takeIf { !item.snippet.contains(item.cityName) } ?: ""}${item.snippet}"
            )
    }
}
