/*
 * Binds shop card data to item rows and keeps a set of selected adapter positions, drawing a
 * selected or normal status icon on each row from that set. Replacing the whole list through
 * setList or setNewInstance clears the selections, and getSelectedItems maps the stored positions
 * back to items.
 */
package com.rendazo.sscm.im.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.im.R
import com.rendazo.sscm.im.data.ShopProductCardData
import imageloader.ImageLoader

class ShopProductCardAdapter :
    BaseQuickAdapter<ShopProductCardData, BaseViewHolder>(R.layout.im_rv_item_shop_brand_card),
    LoadMoreModule {

    /**
     * Stores positions, not items, so a set cannot hold the same row twice.
     */
    private val selectedPositions = hashSetOf<Int>()

    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        // Rebinds every row so that each status icon matches the set after the toggle.
        notifyDataSetChanged()
    }

    override fun setList(list: Collection<ShopProductCardData>?) {
        selectedPositions.clear()
        super.setList(list)
    }

    override fun setNewInstance(list: MutableList<ShopProductCardData>?) {
        selectedPositions.clear()
        super.setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: ShopProductCardData) {
        // The selection state is looked up by the holder's current adapter position.
        val isSelected = selectedPositions.contains(holder.adapterPosition)
        holder.getView<ImageView>(R.id.iv_status).setImageResource(
            if (isSelected) {
                R.drawable.im_icon_send_card_selected
            } else {
                R.drawable.im_icon_send_card_normal
            }
        )
        ImageLoader.loadImageWithDrawables(
            context,
            item.image,
            R.drawable.im_bg_e9eaeb_round_5dp,
            holder.getView<ImageView>(R.id.iv_image)
        )
        holder.setText(R.id.tv_title, item.firstText)
        holder.setText(R.id.tv_second_text, item.secondText)
        holder.setText(R.id.tv_third_text_left, item.thirdLeftText)
        holder.setText(R.id.tv_third_text_right, item.thirdRightText)
        holder.setText(R.id.tv_location, item.fourthText)
    }

    fun getSelectedItems(): List<ShopProductCardData>? {
        // Returns null rather than an empty list when nothing is selected, and callers test for
        // null. The order follows the hash set, not the row order.
        return if (selectedPositions.isEmpty()) null else selectedPositions.map { this.getItem(it) }
    }
}
