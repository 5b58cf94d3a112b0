/*
 * Shows hot-recommend entries as text rows and marks one chosen row with primary-colored text
 * while the rest stay dark gray. setSelectedPosition stores the choice and redraws only the new
 * and the previous row, and convert then compares each row's adapter position with it.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.data.HotRecommendData
import app.permission.ColorResolver as ColorUtils

class BusinessHotRecommendAdapter : BaseQuickAdapter<HotRecommendData, BaseViewHolder>(
    R.layout.item_business_hot_recommend
) {
    /**
     * -1 means nothing is chosen yet, so every row first binds with gray text.
     */
    private var  selectedPosition = -1
    private var lastPosition = -1
    private val mMainTextColor by lazy {
        Color.parseColor("#333333")
    }
    private val mAppColor by lazy {
        ColorUtils.resolveColor( BaseApplication.getAppContext(), com.mobile.auth.R.color.colorPrimary)
    }


    override fun convert(holder: BaseViewHolder, item: HotRecommendData) {
        holder.setText(R.id.tv_name,item.text)
        holder.setTextColor(R.id.tv_name, if (selectedPosition == holder.adapterPosition) mAppColor else mMainTextColor)
    }

    fun setSelectedPosition(position: Int) {
        if (position == this.selectedPosition) return
        this.selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastPosition)
        lastPosition = position
    }

}
