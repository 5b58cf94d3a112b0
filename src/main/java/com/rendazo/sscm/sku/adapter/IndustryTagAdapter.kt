/*
 * Shows the chosen industry tags from the given list, each with a delete button. Taps are
 * forwarded with the row position to one listener, which must update the data itself.
 */
package com.rendazo.sscm.sku.adapter

import android.view.View
import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.sku.data.MultiLevelData
import listeners.ViewClickListener

class IndustryTagAdapter(list: MutableList<MultiLevelData>) :
    BaseQuickAdapter<MultiLevelData, BaseViewHolder>(
        LayoutRes.sku_brand_intro_rv_item_condition_input_multi_tag,
        list
    ) {

    private var onDeleteButtonClickListener: OnTagDeleteListener? = null

    override fun convert(holder: BaseViewHolder, item: MultiLevelData) {
        holder.setText(ViewIds.tv_name, item.name)
        // The listener is set again on every bind, and the position is read at tap time so it
        // follows later list changes.
        holder.getView<View>(ViewIds.iv_delete).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onDeleteButtonClickListener?.onDeleteClick(this@IndustryTagAdapter, holder.adapterPosition, v)
            }
        })
    }

    /**
     * Passing null turns off delete callbacks.
     */
    fun setOnDeleteButtonClickListener(onDeleteButtonClickListener: OnTagDeleteListener?) {
        this.onDeleteButtonClickListener = onDeleteButtonClickListener
    }

    fun interface OnTagDeleteListener {
        fun onDeleteClick(adapter: IndustryTagAdapter, position: Int, deleteButton: View)
    }
}
