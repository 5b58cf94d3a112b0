/*
 * Shows name-value options as rows. The chosen row gets a white background and a primary-colored
 * name, and the others get a transparent background and a dark gray name. setSelectedPosition
 * keeps the index and rebinds only the newly and the previously chosen rows, and convert compares
 * that index with each holder's adapter position.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.entity.NameValueEntity
import app.permission.ColorResolver as ColorUtils

class DigBusinessOptionsAdapter : BaseQuickAdapter<NameValueEntity, BaseViewHolder>(
    R.layout.item_dig_business_options
) {
    private var  selectedPosition = -1
    private var lastPosition = -1
    private val mMainTextColor by lazy {
        Color.parseColor("#333333")
    }
    private val mAppColor by lazy {
        // Resolved once, on first access, from the application context and then cached by lazy.
        ColorUtils.resolveColor( BaseApplication.getAppContext(), com.mobile.auth.R.color.colorPrimary)
    }


    override fun convert(holder: BaseViewHolder, item: NameValueEntity) {
        holder.setText(R.id.tv_name,item.name)
        holder.setBackgroundColor(R.id.cl_root, if (selectedPosition == holder.adapterPosition) Color.WHITE else Color.TRANSPARENT  )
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
