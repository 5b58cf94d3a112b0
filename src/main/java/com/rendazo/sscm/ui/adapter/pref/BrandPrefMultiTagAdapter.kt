/*
 * Shows chosen brands as tags, each with a delete button, and reports delete taps to a listener
 * set by the owner. The adapter removes nothing itself; the listener gets the adapter, the row
 * position and the tapped view.
 */
package com.rendazo.sscm.ui.adapter.pref

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandData
import listeners.ViewClickListener

class BrandPrefMultiTagAdapter : BaseQuickAdapter<BrandData, BaseViewHolder>(R.layout.adapter_brand_pref_checked_item) {

    override fun convert(holder: BaseViewHolder, item: BrandData) {
        // Brands with code "0000" get no delete button, so they cannot be removed by tapping.
        holder.setGone(R.id.iv_delete, item.code == "0000")
        holder.setText(R.id.tv_name, item.name)
        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : ViewClickListener {

            override fun onViewClick(v: View) {
                // The position is read at tap time, not at bind time. With no listener set, taps
                // do nothing.
                deleteListener?.onDeleteButtonClick(this@BrandPrefMultiTagAdapter, holder.adapterPosition, v)
            }
        })
    }

    interface OnDeleteButtonClickListener{
        fun onDeleteButtonClick(adapter: BrandPrefMultiTagAdapter, position: Int, view: View)
    }

    private var deleteListener: OnDeleteButtonClickListener? = null

    fun setOnDeleteButtonClickListener(onDeleteButtonClickListener: OnDeleteButtonClickListener?) {
        deleteListener = onDeleteButtonClickListener
    }

}
