/*
 * Binds coupon entries into fixed-height rows showing name, discount text and validity range, with
 * showType choosing which discount layout, if any, appears.
 */
package com.rendazo.sscm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.EventCouponData

class EventCouponAdapter(layoutResId: Int, private val itemHeight: Int) :
    BaseQuickAdapter<EventCouponData, BaseViewHolder>(layoutResId, null) {

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        // Full parent width and the constructor's itemHeight replace the size declared in the
        // layout file.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        return createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: EventCouponData) {
        val tvDiscount = holder.getView<TextView>(R.id.tv_discount)
        holder.setText(R.id.tv_name, data.couponName)
        holder.setText(R.id.tv_discount, data.couponDiscount)
        // Both layouts are hidden first because holders are recycled, so a row reused after
        // showType 1 would otherwise keep ll_discount visible. Type 3, or any value other than 1
        // or 2, shows neither.
        holder.setGone(R.id.ll_minus, true)
        holder.setGone(R.id.ll_discount, true)
        when(data.showType) {
            1 -> {
                holder.setGone(R.id.ll_discount, false)
                tvDiscount.textSize = 24f
            }
            2 -> {
                holder.setGone(R.id.ll_minus, false)
                tvDiscount.textSize = 24f
            }
            3 -> {
                tvDiscount.textSize = 18f
            }
        }
        holder.setText(R.id.tv_time, "有效期 ${data.validityStartTime}~${data.validityEndTime}")
    }
}
