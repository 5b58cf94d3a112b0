/*
 * Shows two kinds of cards in one paged list. Both kinds get a title, a confirm-button label and a
 * click handler that forwards to the registered send listener. Type 2 service cards show a date, a
 * note, an input list and a status-dependent colour and icon. Every other type shows a
 * description, a price and a picture. The listener is stored in a field set through
 * setOnSendButtonClickListener and read when the button is clicked.
 */
package com.rendazo.sscm.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.common.ui.DrawableHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.ServiceProductCardData
import com.rendazo.sscm.ui.view.ServiceProductReportInputView
import imageloader.ImageLoader
import listeners.ViewClickListener

class ServiceProductCardAdapter: BaseMultiItemQuickAdapter<ServiceProductCardData, BaseViewHolder>(),
    LoadMoreModule{
    /**
     * The item's type selects the layout: 1 for the product card and 2 for the service card.
     */
    init {
        // 添加不同的布局类型
        addItemType(1, R.layout.item_service_product_card)
        addItemType(2, R.layout.item_service_card)
    }

    override fun convert(holder: BaseViewHolder, item: ServiceProductCardData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_confirm, item.sendBtnText)
        // Type 2 fills the service fields, and any other view type falls back to the product
        // fields.
        when (holder.itemViewType) {
            2 -> {
                holder.setText(R.id.tv_date, item.createdTime)
                holder.setText(R.id.tv_network_product_preparing, item.note)
                val inputView = holder.getView<ServiceProductReportInputView>(R.id.serviceProductReportInputView)
                // The safe call skips the input list when the view is not found.
                inputView?.setInput(item.inputList)

                // Statuses 2 and 3 share the primary colour and the same icon. Any other status
                // shows the note in orange with a warning icon.
                when (item.status) {
                    3 -> {
                        val color = DrawableHelper.resolveColor(holder.itemView.context, R.color.colorPrimary)
                        holder.setTextColor(R.id.tv_network_product_preparing, color)
                        holder.setImageResource(R.id.iv_status, R.drawable.icon_service_status3)
                    }
                    2 -> {
                        val color = DrawableHelper.resolveColor(holder.itemView.context, R.color.colorPrimary)
                        holder.setTextColor(R.id.tv_network_product_preparing, color)
                        holder.setImageResource(R.id.iv_status, R.drawable.icon_service_status3)
                    }
                    else -> {
                        holder.setTextColor(R.id.tv_network_product_preparing,  Color.parseColor("#F58958"))
                        holder.setImageResource(R.id.iv_status, R.drawable.icon_service_status_warning)
                    }
                }
            }
            else -> {
                holder.setText(R.id.tv_desc, item.desc)
                holder.setText(R.id.tv_price, item.price)
                val ivImage = holder.getView<ImageView>(R.id.iv_image)
                // A missing or failed picture falls back to the default store icon.
                ImageLoader.loadImageWithDrawables(holder.itemView.context, item.picture, R.drawable.store_icon_default, ivImage)
            }
        }

        // The listener is set again on every bind, so a recycled row reports its current item.
        // adapterPosition is read at click time, and nothing happens while no listener is set.
        holder.getView<View>(R.id.tv_confirm).setOnClickListener(object: ViewClickListener {
            override fun onViewClick(v: View) {
                sendClickListener?.onSendClick(v, holder.adapterPosition, item)
            }
        })
    }

    /**
     * 发送按钮点击监听器
     */
    interface OnSendButtonClickListener {
        /**
         * 发送按钮点击回调
         * @param view 被点击的View
         * @param position 位置
         * @param data 对应的数据
         */
        fun onSendClick(view: View, position: Int, data: ServiceProductCardData)
    }

    /**
     * Starts null, so confirm clicks are dropped until a listener is registered.
     */
    private var sendClickListener: OnSendButtonClickListener? = null

    /**
     * 设置发送按钮点击监听器
     */
    fun setOnSendButtonClickListener(onSendButtonClickListener: OnSendButtonClickListener?) {
        // Passing null removes the listener.
        this.sendClickListener = onSendButtonClickListener
    }
}
