/*
 * Shows conditional-input key-value items as removable tags for the V3 layout, setting only each
 * tag's name. A tap on the delete icon goes to a single registered listener with this adapter, the
 * row position and the view. The adapter does not remove the item, so the listener's owner must
 * update the data.
 */
package com.rendazo.sscm.ui.adapter.brand_intro

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.qiyukf.unicorn.R
import listeners.ViewClickListener

class BrandIntroV3ConditionalInputMultiTagAdapter :
    BaseQuickAdapter<ConditionalInputKeyValueData, BaseViewHolder>(R.layout.item_brand_intro_v3_conditional_input_multi_tag) {

    private var onDeleteButtonClickListener: OnDeleteButtonClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ConditionalInputKeyValueData) {
        holder.setText(R.id.tv_name, item.name)

        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The position comes from the holder at tap time so it follows the row after other
                // rows move. It is -1 when the row is no longer bound.
                onDeleteButtonClickListener?.onDeleteButtonClick(
                    this@BrandIntroV3ConditionalInputMultiTagAdapter,
                    holder.adapterPosition,
                    v
                )
            }
        })
    }

    fun setOnDeleteButtonClickListener(listener: OnDeleteButtonClickListener?) {
        this.onDeleteButtonClickListener = listener
    }

    interface OnDeleteButtonClickListener {
        fun onDeleteButtonClick(
            adapter: BrandIntroV3ConditionalInputMultiTagAdapter,
            position: Int,
            view: View
        )
    }
}
