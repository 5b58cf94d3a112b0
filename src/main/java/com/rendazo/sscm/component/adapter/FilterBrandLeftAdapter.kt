/*
 * Draws the left column of a brand filter as a single-select list in which status 1 marks the
 * selected row, and it handles its own item clicks. A click moves status 1 to the tapped row, or
 * clears it if that row was already selected, and then redraws every row. Each bind finds the
 * selected index again, so the rows just above and below it get rounded corners.
 */
package com.rendazo.sscm.component.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.StatusWrapperData
import kotlin.math.abs

class FilterBrandLeftAdapter :
    BaseQuickAdapter<StatusWrapperData<FilterBrandItemData>, BaseViewHolder>(
        R.layout.component_item_brand_left_layout
    ), OnItemClickListener{
    private var dataList: List<StatusWrapperData<FilterBrandItemData>>? = null
    private var leftCallback: ((FilterBrandItemData) -> Unit)? = null
    private var selectCallback: ((FilterBrandItemData) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: StatusWrapperData<FilterBrandItemData>) {
        val itemData = item.data ?: return
        val selectItemPosition = data.indexOfFirst { it.status == 1 }
        val btLevel0 = holder.getView<TextView>(R.id.bt_level_0)
        btLevel0.text = item.data?.name

        if (item.status == 1 && !itemData.list.isNullOrEmpty()) {
            btLevel0.setTextColor(0xFF347FFF.toInt())
            btLevel0.setBackgroundColor(0xFFFFFFFF.toInt())
            btLevel0.background = ContextCompat.getDrawable(context, R.color.white)

            // Posted so it runs after the current bind; it fires again each time this row is
            // rebound.
            holder.itemView.post {
                selectCallback?.invoke(itemData)
            }
        } else {
            // Round the corners of the items next to the selected one
            if (selectItemPosition > 0 && holder.adapterPosition == selectItemPosition - 1) {
                btLevel0.background =
                    ContextCompat.getDrawable(context, R.drawable.component_item_bottom_radiu_bg)
            } else if (selectItemPosition >= 0 && selectItemPosition < data.size - 1 && holder.adapterPosition == selectItemPosition + 1) {
                btLevel0.background =
                    ContextCompat.getDrawable(context, R.drawable.component_item_top_radiu_bg)
            } else {
                btLevel0.background =
                    ContextCompat.getDrawable(context, R.drawable.component_item_bg)
            }
            btLevel0.setTextColor(0xFF121622.toInt())
        }
    }

    fun setDataList(list: List<StatusWrapperData<FilterBrandItemData>>?) {
        dataList = list
    }

    fun setLeftCallback(callback: ((FilterBrandItemData) -> Unit)?) {
        leftCallback = callback
    }

    /**
     * Both branches refresh the whole list because each neighbour's background depends on where
     * the selection is.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val selectItemPosition = data.indexOfFirst { it.status == 1 }
        if (selectItemPosition == position) {
            // abs(1 - 1) is 0, so this deselects the row, and no callback follows.
            data.getOrNull(position)?.status = abs((data.getOrNull(position)?.status ?: 0) - 1)
            notifyDataSetChanged()
        } else {
            data.getOrNull(position)?.status = 1
            // If nothing was selected before, the index is -1 and getOrNull gives null, so only
            // the new row changes.
            data.getOrNull(selectItemPosition)?.status = 0
            notifyDataSetChanged()
            data.getOrNull(position)?.data?.let {
                selectCallback?.invoke(it)
            }
        }
    }

    fun setSelectCallback(callback: ((FilterBrandItemData) -> Unit)?) {
        selectCallback = callback
    }

    companion object {
    }
}
