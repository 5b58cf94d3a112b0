/*
 * Lists service options as chips with single selection. The adapter keeps the selected index.
 * convert paints the selected chip with the select background and white text, and the rest with
 * the other background and black text. selectPosition repaints only the old and new rows. Callers
 * read back the index or the selected item's goods id.
 */
package com.rendazo.sscm.ui.adapter.data_compare

import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.AppHelper
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.QDV2Service
import app.ext.dpToPx

class DataCompareSkuAdapter : BaseQuickAdapter<QDV2Service, BaseViewHolder>(R.layout.item_data_compare_sku) {
    private var selectedPosition = -1
    private var previousPosition = -1
    /**
     * Built on first use and then reused for every selected row, instead of creating a drawable on
     * each bind.
     */
    private val selectBackgroundLazy = lazy {
        DrawableCreator.Builder()
            .setCornersRadius(4.dpToPx().toFloat())
            .setSolidColor("#FF347FFF".toColorInt())
            .build()
    }
    private val selectBackground by selectBackgroundLazy
    private val unSelectBackgroundLazy = lazy {
        DrawableCreator.Builder()
            .setCornersRadius(4.dpToPx().toFloat())
            .setSolidColor("#FFF7F8FB".toColorInt())
            .build()
    }
    private val unSelectBackground by unSelectBackgroundLazy

    override fun convert(holder: BaseViewHolder, item: QDV2Service) {
        holder.setText(R.id.tv_name, item.name)
        val position = holder.layoutPosition
        val bg = if (selectedPosition == position) {
            selectBackground
        } else {
            unSelectBackground
        }
        holder.itemView.background = bg
        val textColor = if (selectedPosition == position) {
            AppHelper.getColor(R.color.white)
        } else {
            AppHelper.getColor(R.color.black)
        }
        holder.setTextColor(R.id.tv_name, textColor)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getSelectedGoodsId(): String {
        // A negative index means nothing is selected, so no item is read.
        if (selectedPosition < 0) return ""
        return getItem(selectedPosition).goodsId.orEmpty()
    }

    fun selectPosition(position: Int) {
        // Reselecting the current index does nothing. Example: moving from 2 to 5 refreshes rows 2
        // and 5. Passing -1 clears the selection and refreshes only the old row.
        if (position != selectedPosition) {
            previousPosition = selectedPosition
            selectedPosition = position
            if (previousPosition >= 0) {
                notifyItemChanged(previousPosition)
            }
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition)
            }
        }
    }
}
