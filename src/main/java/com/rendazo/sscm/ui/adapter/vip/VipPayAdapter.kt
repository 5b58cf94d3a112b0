/*
 * Binds a list of VIP purchase options and tracks a single chosen row. Rows of view type 1 show a
 * header title, and rows of type 2 show a plan with its name, prices, description, discount and
 * labels. setSelectedPosition stores the choice and asks the list to rebind the new and old rows.
 * convert then paints each type-2 row with the selected or normal background and label colors by
 * comparing its binding position with the stored one. getSelectedItem reads the stored position
 * back for the caller.
 */
package com.rendazo.sscm.ui.adapter.vip

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import app.ext.ErrorReporter
import app.ext.dpToPx
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.noober.background.drawable.DrawableCreator
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.R as AppR
import com.rendazo.sscm.data.AppVipPayModuleItemData

class VipPayAdapter : BaseMultiItemQuickAdapter<AppVipPayModuleItemData, BaseViewHolder>(), LoadMoreModule {

    /**
     * Adapter position of the chosen row, where -1 means nothing is chosen, so getSelectedItem
     * returns null until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    /**
     * Row chosen before the latest change, kept so that row can be rebound to its normal look.
     */
    private var previousPosition = -1

    init {
        addItemType(1, AppR.layout.item_vip_pay_header)
        addItemType(2, AppR.layout.item_vip_pay)
    }
    
    /**
     * Built once on first use and then shared by every selected row, as mNormalBgDrawable is by
     * every other row.
     */
    private val mSelectedBgDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#FFFFAC45"))
            .setSolidColor(Color.parseColor("#FFFFF2E1"))
            .build()
    }

    private val mNormalBgDrawable: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(5.dpToPx().toFloat())
            .setStrokeWidth(1.dpToPx().toFloat())
            .setStrokeColor(Color.parseColor("#FFE7E7E7"))
            .setSolidColor(Color.parseColor("#FFF7F8FB"))
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: AppVipPayModuleItemData) {
        // Any failure while binding is reported, wrapped with this adapter's name, instead of
        // being thrown, so the row keeps whatever was bound before the failure.
        try {
            when (holder.itemViewType) {
                1 -> {
                    holder.setText(AppR.id.tv_big_title, item.headerData?.bigTitle)
                    // The small title view is shown only when the header has non-empty small title
                    // text.
                    holder.setVisible(AppR.id.tv_small_title, !item.headerData?.smallTitle.isNullOrEmpty())
                    holder.setText(AppR.id.tv_small_title, item.headerData?.smallTitle)
                }

                2 -> {
                    holder.setText(AppR.id.tv_title, item.name)
                    holder.setText(AppR.id.tv_sub_title, item.goodsAlias)
                    holder.setText(AppR.id.tv_right_top_tag, item.goodsHighlight)
                    holder.setText(AppR.id.tv_price_pre, item.pricePre)
                    holder.setText(AppR.id.tv_price, item.payPrice)
                    holder.setText(R.id.tv_desc, item.goodsDesc)
                    holder.setVisible(AppR.id.tv_discount, !item.tag.isNullOrEmpty())
                    holder.setText(AppR.id.tv_discount, item.tag)
                    // Both branches set the background, label text color and label background, so
                    // a recycled row never keeps the other state's style.
                    if (holder.bindingAdapterPosition == selectedPosition) {
                        holder.getView<View>(R.id.cl_content).background = mSelectedBgDrawable
                        holder.getView<LabelsView>(AppR.id.lv_tag).setLabelTextColor(Color.parseColor("#FFFF5900"))
                        holder.getView<LabelsView>(AppR.id.lv_tag).setLabelBackgroundResource(AppR.drawable.ic_pay_tag_select)
                    } else {
                        holder.getView<View>(R.id.cl_content).background = mNormalBgDrawable
                        holder.getView<LabelsView>(AppR.id.lv_tag).setLabelTextColor(Color.parseColor("#FF999999"))
                        holder.getView<LabelsView>(AppR.id.lv_tag).setLabelBackgroundResource(AppR.drawable.ic_pay_tag_no_select)
                    }
                    try {
                        // A null label list becomes an empty one, which clears labels left from a
                        // recycled row, and a failure here is swallowed so it is never reported.
                        holder.getView<LabelsView>(AppR.id.lv_tag).setLabels(item.labels ?: ArrayList<String>())
                    } catch (ignore: Throwable) {

                    }
                    
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("VipPayAdapter convert error", e))
        }
    }

    fun getSelectedItem(): AppVipPayModuleItemData? {
        // The check is on adapter positions and also covers the -1 start value, which falls
        // outside the range.
        return if (selectedPosition in 0..itemCount - 1) {
            getItem(selectedPosition)
        } else {
            null
        }
    }

    fun setSelectedPosition(position: Int) {
        // Choosing the current row again returns early, so no rows are rebound.
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        // Example: with row 3 selected, setSelectedPosition(5) rebinds row 5 as selected and row 3
        // as normal, then records 5 as previous. The item type at the position is not checked
        // here.
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
        previousPosition = selectedPosition
    }
}
