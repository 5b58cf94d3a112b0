/*
 * Binds menu entries to rows of the me_main_menu_item layout: a Glide-loaded icon, a title and an
 * optional count badge. Callers append entries through addItems, and the list library then calls
 * convert for each row it shows.
 */
package com.rendazo.sscm.ui.adapter.me

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MeMainMenuItemData
import com.bumptech.glide.Glide as ImageRequests

class MeV2MainMenuRvAdapter : BaseQuickAdapter<MeMainMenuItemData, BaseViewHolder>(R.layout.me_main_menu_item) {

    /**
     * A null or empty list is ignored. Otherwise each entry is appended in order with addData, so
     * existing rows stay and repeated entries are added again.
     */
    fun addItems(items: List<MeMainMenuItemData>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        for (i in items) {
            addData(i)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MeMainMenuItemData) {
        ImageRequests.with(context)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_title, item.title)
        val numContainer = holder.getView<FrameLayout>(R.id.rl_num_container)
        // The badge is only shown for a non-empty, non-zero count
        if (!item.num.isNullOrEmpty() && item.num != "0") {
            numContainer.visibility = View.VISIBLE
            holder.getView<AppCompatTextView>(R.id.tv_num).text = item.num
        } else {
            // The badge is hidden explicitly because row views are recycled. A row that once
            // showed a count would otherwise keep it.
            numContainer.visibility = View.GONE
        }
    }
}
