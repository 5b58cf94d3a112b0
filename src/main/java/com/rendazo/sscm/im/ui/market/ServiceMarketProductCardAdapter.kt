/*
 * Binds product cards into list rows and tracks which rows the user has picked, keyed by adapter
 * position in one shared set. toggleSelection flips a position in that set and redraws the list.
 * convert reads the set to choose each row's status icon, and getSelectedItems maps the set back
 * to items. LoadMoreModule adds load-more support to the adapter.
 */
package com.rendazo.sscm.im.ui.market

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.im.DrawableIds
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.data.ServiceMarketProductCardData
import imageloader.ImageLoader

class ServiceMarketProductCardAdapter :
    BaseQuickAdapter<ServiceMarketProductCardData, BaseViewHolder>(ImLayout.im_rv_item_service_market_card),
    LoadMoreModule {

    // Adapter positions of the cards the user has selected
    private val selectedPositions = HashSet<Int>()

    /**
     * Adds the position if it is absent and removes it if present, so a second tap on a row clears
     * it. Every row is redrawn because only convert applies the selection icon.
     */
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ServiceMarketProductCardData) {
        holder.run {
            // adapterPosition is the same kind of index that toggleSelection stores, so the icon
            // matches the set.
            val selected = selectedPositions.contains(adapterPosition)
            getView<ImageView>(Id.iv_status).setImageResource(if (selected) DrawableIds.im_icon_send_card_selected else DrawableIds.im_icon_send_card_normal)
            // phasedPayment is nullable, and only true shows the label, so both null and false
            // hide it.
            setVisible(Id.tv_phased_payment, item.phasedPayment == true)
            setText(Id.tv_title, item.brandName)
            // Prefix and price are joined with no separator; for example "from " and "99" give
            // "from 99".
            setText(Id.tv_price, "${item.brandPricePre}${item.brandPrice}")
            ImageLoader.loadImageWithDrawables(
                context,
                item.brandIcon,
                DrawableIds.im_bg_e9eaeb_round_5dp,
                getView(Id.iv_image)
            )
        }
    }

    /**
     * Returns null rather than an empty list when nothing is selected. Items come out in the
     * HashSet's iteration order, not in list order.
     */
    fun getSelectedItems(): List<ServiceMarketProductCardData>? {
        if (selectedPositions.isEmpty()) return null
        val selectedItems = mutableListOf<ServiceMarketProductCardData>()
        for (selectedPosition in selectedPositions) {
            selectedItems.add(getItem(selectedPosition))
        }
        return selectedItems
    }

}
