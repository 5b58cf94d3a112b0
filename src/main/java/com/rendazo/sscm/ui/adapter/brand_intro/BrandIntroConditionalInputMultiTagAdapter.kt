/*
 * Shows each conditional-input key-value item as a tag row that displays only its name and has a
 * delete icon. A tap on the icon is passed to the one listener the caller registers, along with
 * the adapter, the row position and the tapped view. The adapter never removes the item itself, so
 * the caller must change the list after it is told.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.qiyukf.unicorn.R
import listeners.ViewClickListener

class BrandIntroConditionalInputMultiTagAdapter :
    BaseQuickAdapter<ConditionalInputKeyValueData, BaseViewHolder>(R.layout.item_brand_intro_conditional_input_multi_tag) {

    private var onDeleteButtonClickListener: OnDeleteButtonClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ConditionalInputKeyValueData) {
        holder.setText(R.id.tv_name, item.name)

        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The position is read from the holder when the tap happens, not when the row is
                // bound, so it matches the row's current place. It can be -1 if the row is leaving
                // the list.
                onDeleteButtonClickListener?.onDeleteButtonClick(
                    this@BrandIntroConditionalInputMultiTagAdapter,
                    holder.adapterPosition,
                    v
                )
            }
        })
    }

    /**
     * Passing null detaches the listener, and later taps then do nothing.
     */
    fun setOnDeleteButtonClickListener(listener: OnDeleteButtonClickListener?) {
        this.onDeleteButtonClickListener = listener
    }

    interface OnDeleteButtonClickListener {
        fun onDeleteButtonClick(
            adapter: BrandIntroConditionalInputMultiTagAdapter,
            position: Int,
            view: View
        )
    }
}
