/*
 * Adapter for the first column of SWPickerView items that highlights one row at a time. select
 * stores the chosen position and asks the list to rebind the new and previous rows. convert then
 * compares each holder's adapter position with the stored one, painting the row white with app
 * blue text or gray with the main text color.
 */
package com.rendazo.sscm.sku.adapter

import android.graphics.Color
import app.common.ui.DrawableHelper as ResourceUtils
import app.res.LayoutRes
import app.res.ResColors
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.sku.view.SWPickerView

class SWPickerOption1Adapter : BaseQuickAdapter<SWPickerView.PickerItem, BaseViewHolder>(
    LayoutRes.sku_rv_item_picker_option1
) {

    private val mainTextColor by lazy {
        ResourceUtils.resolveColor(
            BaseApplication.getAppContext(),
            ResColors.main_text_color
        )
    }

    private val appColor by lazy {
        0xFF347FFF.toInt()
    }

    private val grayColor by lazy {
        Color.parseColor("#F8F8F9")
    }

    /**
     * Both start at -1, so no row is highlighted until select is first called.
     */
    private var selectedPosition = -1
    private var lastPosition = -1

    override fun convert(holder: BaseViewHolder, item: SWPickerView.PickerItem) {
        holder.setText(ViewIds.tv_name, item.text)
        holder.setBackgroundColor(
            ViewIds.cl_root,
            if (selectedPosition == holder.adapterPosition) Color.WHITE else grayColor
        )
        holder.setTextColor(
            ViewIds.tv_name,
            if (selectedPosition == holder.adapterPosition) appColor else mainTextColor
        )
    }

    // Refreshes the newly selected row and the previously selected one
    fun select(position: Int){
        // Picking the current selection again returns early and skips needless rebinds.
        if (position == selectedPosition){
            return
        }

        selectedPosition = position

        notifyItemChanged(position)
        notifyItemChanged(lastPosition)

        lastPosition = position

    }
}
