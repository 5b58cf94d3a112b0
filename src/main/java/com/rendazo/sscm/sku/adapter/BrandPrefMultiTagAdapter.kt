/*
 * Shows brand tags with a delete button and forwards each delete tap to one listener. The listener
 * gets this adapter, the tapped row's position and the button, so removing the tag from the data
 * is left to the caller.
 */
package com.rendazo.sscm.sku.adapter

import android.view.View
import app.res.LayoutRes
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.sku.data.BrandData
import listeners.ViewClickListener

class BrandPrefMultiTagAdapter :
    BaseQuickAdapter<BrandData, BaseViewHolder>(LayoutRes.sku_brand_intro_rv_item_condition_input_multi_tag) {

    private var onDeleteButtonClickListener: OnBrandTagDeleteListener? = null

    override fun convert(holder: BaseViewHolder, item: BrandData) {
        // The delete button is hidden for the tag whose code is "0000", so that tag cannot be
        // removed from here.
        holder.setGone(ViewIds.iv_delete, item.code == "0000")
        holder.setText(ViewIds.tv_name, item.name)
        // A new click listener is set on every bind, and the position is read when the tap
        // happens, so it reflects later moves.
        holder.getView<View>(ViewIds.iv_delete).setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onDeleteButtonClickListener?.onDeleteClick(this@BrandPrefMultiTagAdapter, holder.adapterPosition, v)
            }
        })
    }

    /**
     * Passing null turns off delete callbacks.
     */
    fun setOnDeleteButtonClickListener(onDeleteButtonClickListener: OnBrandTagDeleteListener?) {
        this.onDeleteButtonClickListener = onDeleteButtonClickListener
    }

    fun interface OnBrandTagDeleteListener {
        fun onDeleteClick(adapter: BrandPrefMultiTagAdapter, position: Int, deleteButton: View)
    }
}
