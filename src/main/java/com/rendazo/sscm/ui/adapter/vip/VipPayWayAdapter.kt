/*
 * Binds payment-method rows, each with a name and an icon that loads with a logo placeholder, and
 * keeps exactly one row marked as chosen. setSelectedPosition records the choice and rebinds the
 * old and new rows. convert gives the chosen row the blue-bordered background and shows its right
 * icon, while every other row gets a gray border. getSelectedItem returns the chosen entry.
 */
package com.rendazo.sscm.ui.adapter.vip

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ext.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.R as AppR
import com.rendazo.sscm.data.PayWayData
import imageloader.ImageLoader

class VipPayWayAdapter : BaseQuickAdapter<PayWayData, BaseViewHolder>(AppR.layout.item_vip_pay_way) {

    /**
     * Starts at 0, so the first method is chosen by default without any call, and previousPosition
     * matches it so the first change clears that row.
     */
    private var selectedPosition = 0
    private var previousPosition = 0

    private val mSelectedBgDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(20.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#347FFF"))
            .setSolidColor(Color.WHITE)
            .build()
    }

    private val mNormalBgDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(20.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#E4E7ED"))
            .setSolidColor(Color.WHITE)
            .build()
    }


    override fun convert(holder: BaseViewHolder, item: PayWayData) {
        // Comparing the live binding position is what lets the rebinds triggered by
        // setSelectedPosition move the highlight.
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.getView<View>(R.id.cl_root).background = mSelectedBgDrawable
            holder.setVisible(AppR.id.right_icon, true)
        } else {
            holder.getView<View>(R.id.cl_root).background = mNormalBgDrawable
            holder.setVisible(AppR.id.right_icon, false)
        }
        holder.setText(R.id.tv_name, item.name)
        // The logo drawable serves as the placeholder for the method's icon.
        ImageLoader.loadImageWithPlaceholder(
            holder.getView<ImageView>(R.id.iv_image),
            item.icon, AppR.drawable.logo
        )

    }

    fun getSelectedItem(): PayWayData? {
        // On an empty list the range 0..-1 is empty, so the default position 0 yields null.
        return if (selectedPosition in 0..itemCount - 1) {
            getItem(selectedPosition)
        } else {
            null
        }
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        // Example: starting from 0, setSelectedPosition(2) rebinds rows 2 and 0 and then records 2
        // as previous.
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
        previousPosition = selectedPosition
    }
}
