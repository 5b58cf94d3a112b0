/*
 * Lists coupons that can be applied, with one selected at a time shown by a check icon, and a rule
 * text that each row can expand. toggleRule updates both the views and the set of expanded
 * positions, and convert restores the views from that set on every bind. As a result, the open
 * state survives scrolling and view recycling. The selection starts at 0 and moves through
 * setSelectedPosition, which rebinds only the old and new rows. getSelectedItem and
 * getSelectedPosition read the selection back.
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

class BrandIntroV3UseCouponAdapter :
    BaseQuickAdapter<ReceiveCouponData, BaseViewHolder>(R.layout.item_brand_intro_v3_coupon_use) {

    /**
     * Starts at 0, so the first coupon is checked at first. lastSelectedPosition tracks the
     * previous selection so that row can be redrawn unchecked.
     */
    private var selectedPosition = 0
    private var lastSelectedPosition = 0

    /**
     * Positions whose rules are currently expanded.
     */
    private val expandedPositions = mutableSetOf<Int>()

    /**
     * 展开｜收起使用规则
     */
    private fun toggleRule(holder: BaseViewHolder) {
        val tvRule = holder.getView<TextView>(R.id.tv_rule)
        val ivExpand = holder.getView<View>(R.id.iv_expand)

        // The view's visibility decides the direction, so the set and the views must stay in step.
        // convert sets the visibility from the set before any tap can arrive.
        if (tvRule.isVisible) {
            tvRule.isVisible = false
            ivExpand.rotation = 0f
            // The keys are adapter positions, so an expanded state belongs to a position rather
            // than to a coupon object.
            expandedPositions.remove(holder.adapterPosition)
        } else {
            tvRule.isVisible = true
            ivExpand.rotation = 180f
            expandedPositions.add(holder.adapterPosition)
        }
    }


    override fun convert(holder: BaseViewHolder, data: ReceiveCouponData) {
        holder.setText(R.id.tv_title, data.couponName)
        holder.setText(R.id.tv_rule_title, data.ruleTitle)
        holder.setText(R.id.tv_rule, data.ruleDesc)
        holder.setText(R.id.tv_time, data.validityTime)
        holder.setText(R.id.tv_coupon_pre, data.pre)
        holder.setText(R.id.tv_coupon_middle, data.middle)
        holder.setText(R.id.tv_coupon_after, data.after)

        // The check icon is chosen on every bind, so setSelectedPosition only has to notify the
        // affected rows.
        holder.setImageResource(
            R.id.iv_selected,
            if (selectedPosition == holder.adapterPosition) R.drawable.ic_v3_payway_selected else R.drawable.ic_v3_payway_unselected
        )

        // Reading the set on each bind reopens rows that scroll back into view and closes recycled
        // holders that were open for another position. After row 2 is expanded, a holder rebound
        // to row 5 shows collapsed, and row 2 reopens when it returns.
        val expanded = holder.adapterPosition in expandedPositions
        holder.getView<TextView>(R.id.tv_rule).isVisible = expanded
        holder.getView<View>(R.id.iv_expand).rotation = if (expanded) 180f else 0f

        // Header and rule text both toggle; the expanded state is kept per position.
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

    fun getSelectedItem(): ReceiveCouponData? {
        // Uses until, so the valid positions are 0 to itemCount - 1. An empty list returns null.
        if (selectedPosition in 0 until itemCount) {
            return getItem(selectedPosition)
        }
        return null
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        // Reselecting the current position skips the refresh. Moving from 1 to 3 rebinds rows 3
        // and 1 and records 3 as the last position.
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
