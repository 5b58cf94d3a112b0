/*
 * Lists coupons that can be claimed. Each coupon shows a value split into three text parts, a
 * validity time, a collapsible rule and a claim area. Claimed coupons get a different label and
 * price background and hide the selected mark. A tap on the price area sends the row position to a
 * callback set by the caller. The adapter never changes a coupon's status, so the caller must
 * update the data and rebind. Rule expansion lives only in the views and is not remembered.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.ReceiveCouponData
import listeners.ViewClickListener

class BrandIntroV3ReceiveCouponAdapter :
    BaseQuickAdapter<ReceiveCouponData, BaseViewHolder>(R.layout.item_brand_intro_v3_coupon_receive) {

    private var onUseClickListener: ((position: Int) -> Unit)? = null

    /**
     * The current visibility decides the direction: open shows the rule and turns the arrow to 180
     * degrees, and closed hides it and turns the arrow back to 0.
     */
    private fun toggleRule(holder: BaseViewHolder) {
        val tvRule = holder.getView<TextView>(R.id.tv_rule)
        val ivExpand = holder.getView<View>(R.id.iv_expand)

        if (tvRule.isVisible) {
            tvRule.isVisible = false
            ivExpand.rotation = 0f
        } else {
            tvRule.isVisible = true
            ivExpand.rotation = 180f
        }
    }

    override fun convert(holder: BaseViewHolder, data: ReceiveCouponData) {
        holder.setText(R.id.tv_title, data.couponName)
        holder.setText(R.id.tv_rule_title, data.ruleTitle)
        holder.setText(R.id.tv_rule, data.ruleDesc)
        // Every bind starts collapsed with the arrow reset. A recycled holder therefore never
        // carries an open rule into another coupon, and any rebind, such as after claiming, closes
        // an open rule.
        holder.setGone(R.id.tv_rule, true)
        holder.getView<View>(R.id.iv_expand).rotation = 0f
        holder.setText(R.id.tv_time, data.validityTime)
        holder.setText(R.id.tv_coupon_pre, data.pre)
        holder.setText(R.id.tv_coupon_middle, data.middle)
        holder.setText(R.id.tv_coupon_after, data.after)

        // Only the Received status counts as claimed. Any other status shows the claim label and
        // the active price background.
        val isUsed = data.status == ReceiveCouponData.Status.Received.value
        holder.setText(R.id.tv_use, if (isUsed) "已领取" else "领取")
        holder.setBackgroundResource(
            R.id.cl_price,
            if (isUsed) R.drawable.draw_bg_item_brand_intro_v3_coupon_price_unused else R.drawable.draw_bg_item_brand_intro_v3_coupon_price
        )
        holder.setGone(R.id.iv_selected, isUsed)

        // 领取
        holder.getView<View>(R.id.cl_price).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The position is read at tap time and can be -1 if the row is leaving the list.
                // The callback receives it unchanged.
                onUseClickListener?.invoke(holder.adapterPosition)
            }
        })

        // The header and the rule text both toggle the same holder, so a tap on the open text
        // collapses it.
        holder.getView<View>(R.id.cl_rule).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                toggleRule(holder)
            }
        })

        holder.getView<View>(R.id.tv_rule).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                toggleRule(holder)
            }
        })
    }

    /**
     * Passing null removes the callback, and taps on the price area then do nothing.
     */
    fun setOnUseClickListener(method: ((Int) -> Unit)?) {
        this.onUseClickListener = method
    }
}
