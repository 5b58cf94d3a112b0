/*
 * Binds each HomeReportData to a row of the home report ranking: a 1-based rank number coloured by
 * position, the name, suitable industries, unlock count and report column name, with a dash for
 * any null field.
 */
package com.rendazo.sscm.dorlerio.ui.home.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.dorlerio.data.HomeReportData
import app.res2.LayoutIds
import app.res2.ViewIds

class ReportAdapter : BaseQuickAdapter<HomeReportData, BaseViewHolder>(LayoutIds.ugcm_rv_item_home_report) {

    // The first two ranks get highlight colours
    private fun rankColor(position: Int) = when (position) {
        // Takes the 0-based layout position, so the top row gets this colour and, for example,
        // position 5 falls to the else branch.
        0 -> Color.parseColor("#FFFE6405")
        1 -> Color.parseColor("#FFFF9E61")
        else -> Color.parseColor("#FF1D2233")
    }

    override fun convert(holder: BaseViewHolder, item: HomeReportData) {
        holder.setText(ViewIds.tv_name, item.name)
        (holder.getView<TextView>(ViewIds.tv_unlock)).paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        // layoutPosition is 0-based, so the first row reads "1.".
        holder.setText(ViewIds.tv_number, "${holder.layoutPosition + 1}.")
        holder.setTextColor(ViewIds.tv_number, rankColor(holder.layoutPosition))
        holder.setText(ViewIds.tv_name, item.name)
        holder.setText(ViewIds.tv_detail, "适合开店行业：${item.industry ?: "-"}")
        holder.setText(ViewIds.tv_unlock_num, "${item.viewCnt ?: "-"}人解锁查看")
        holder.setText(ViewIds.tv_unlock, item.reportColumn?.name ?: "-")
    }
}
