/*
 * Binds shop rows into a load-more list, and each row shows a name, secondary text and a detail
 * button. The selected row gets a highlight background. Selection is kept as two positions:
 * setSelectedPosition stores the new one and asks both the new row and the previous row to rebind.
 * convert then picks each row's background by comparing its binding position with
 * selectedPosition. Pressing a row's detail button posts that row's link to LinkBus when one is
 * set.
 */
package com.rendazo.sscm.shop.ui.home.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.location.bus.LinkBus
import app.res4.LayoutIds
import app.res4.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.ShopData
import listeners.ViewClickListener
import android.view.View

class HomeShopListAdapter : BaseQuickAdapter<ShopData, BaseViewHolder>(LayoutIds.shop_rv_item_home_shop),
    LoadMoreModule {

    /**
     * -1 means no row is selected; no bound position equals it, so no row is highlighted.
     */
    private var selectedPosition = -1
    /**
     * Holds the row selected before the latest call, so that row can be rebound and lose its
     * highlight.
     */
    private var lastSelectedPosition = -1
    /**
     * A single drawable instance, reused by whichever row is currently selected.
     */
    private val highlightDrawable = ColorDrawable(Color.parseColor("#FFECF4FF"))

    override fun convert(holder: BaseViewHolder, item: ShopData) {
        // The divider is hidden only on the first row.
        holder.setVisible(ViewIds.v_line, holder.bindingAdapterPosition != 0)
        // A null or empty firstText falls back to a fixed placeholder label.
        holder.setText(
            ViewIds.tv_name,
            if (item.firstText.isNullOrEmpty()) "无招牌" else item.firstText
        )
        holder.setText(ViewIds.tv_second, item.secondText)
        holder.setText(ViewIds.btn_detail, item.buttonText)
        // A new listener is attached on every bind, so it captures this row's item and not an item
        // from an earlier use of the recycled holder.
        holder.getView<View>(ViewIds.btn_detail).setOnClickListener(DetailClickListener(item))
        // The background is assigned on every bind, including null, so a recycled view that was
        // highlighted before is cleared.
        holder.itemView.background =
            if (holder.bindingAdapterPosition == selectedPosition) highlightDrawable else null

    }

    class DetailClickListener(private val shopData: ShopData) : ViewClickListener {
        override fun onViewClick(v: View) {
            // When link is null, nothing is posted.
            shopData.link?.let {
                LinkBus.postLink(it)
            }
        }

    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    // Highlights the new row and refreshes the previously highlighted one
    fun setSelectedPosition(position: Int) {
        // Example: with row 1 selected, calling this with 3 rebinds rows 3 and 1, so row 3 gains
        // the highlight and row 1 loses it; lastSelectedPosition then becomes 3.
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
