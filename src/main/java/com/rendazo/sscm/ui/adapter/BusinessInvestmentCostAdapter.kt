/*
 * Shows investment-cost options as text rows. The chosen row gets the selected background drawable
 * and primary-colored text, and every other row gets the plain drawable and dark gray text.
 * setSelectedPosition records the choice and asks for a rebind of just the new and the previous
 * row, and convert reads the stored index while binding.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.data.InvestmentCostData
import app.permission.ColorResolver as ColorUtils

class BusinessInvestmentCostAdapter : BaseQuickAdapter<InvestmentCostData, BaseViewHolder>(
    R.layout.item_business_investment_cost
) {
    private var  selectedPosition = -1
    private var lastPosition = -1
    private val mMainTextColor by lazy {
        Color.parseColor("#333333")
    }
    private val mAppColor by lazy {
        ColorUtils.resolveColor( BaseApplication.getAppContext(), com.mobile.auth.R.color.colorPrimary)
    }


    override fun convert(holder: BaseViewHolder, item: InvestmentCostData) {
        holder.setText(R.id.tv_name,item.text)
        holder.setBackgroundResource(R.id.cl_root, if (selectedPosition == holder.adapterPosition) R.drawable.shape_business_investment_select else R.drawable.shape_business_investment  )
        holder.setTextColor(R.id.tv_name, if (selectedPosition == holder.adapterPosition) mAppColor else mMainTextColor)
    }

    fun setSelectedPosition(position: Int) {
        // Picking the row that is already chosen returns early, so a repeat tap triggers no
        // redraw.
        if (position == this.selectedPosition) return
        this.selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastPosition)
        lastPosition = position
    }

}
