/*
 * Binds intent product cards into list rows and tracks which rows the user has picked. Clicks
 * toggle a position in a set, and each toggle redraws all rows so that convert can show the
 * selected or normal icon for each one. getSelectedItems maps the stored positions back to items
 * for sending, and setList empties the selection before replacing the data.
 */
package com.rendazo.sscm.im.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.im.DrawableIds
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.data.IntentProductCardData
import imageloader.ImageLoader

class IntentProductCardAdapter : BaseQuickAdapter<IntentProductCardData, BaseViewHolder>(
    ImLayout.im_rv_item_intent_brand_card,
), LoadMoreModule {
    /**
     * Selection is stored as positions, not items, so replacing the data through setList clears it.
     */
    private val selectedPositions = HashSet<Int>()

    override fun setList(list: Collection<IntentProductCardData>?) {
        // Cleared first so that old positions cannot point at different items in the new list.
        selectedPositions.clear()
        super.setList(list)
    }

    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        // Redraws every row rather than one, since convert reads the set for each bound row.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: IntentProductCardData) {
        // Uses the holder's current adapter position, which matches the positions that
        // toggleSelection stores.
        val isSelected = selectedPositions.contains(holder.adapterPosition)
        holder.getView<ImageView>(Id.iv_status).setImageResource(
            if (isSelected) {
                DrawableIds.im_icon_send_card_selected
            } else {
                DrawableIds.im_icon_send_card_normal
            }
        )
        ImageLoader.loadImageWithDrawables(
            context,
            item.icon,
            DrawableIds.im_bg_e9eaeb_round_5dp,
            holder.getView(Id.iv_image)
        )
        holder.setText(Id.tv_title, item.title)
        holder.setText(Id.tv_left_top, item.leftContent)
        holder.setText(Id.tv_left_bottom, item.leftContentTitle)
        holder.setText(Id.tv_middle_top, item.middleContent)
        holder.setText(Id.tv_middle_bottom, item.middleContentTitle)
        holder.setText(Id.tv_right_top, item.rightContent)
        holder.setText(Id.tv_right_bottom, item.rightContentTitle)
        holder.setText(Id.tv_location, item.bottomTags)
    }

    fun getSelectedItems(): List<IntentProductCardData>? {
        // Returns null rather than an empty list when nothing is picked, and callers treat null as
        // the no-selection signal.
        if(selectedPositions.isEmpty()){
            return null
        }
        val result = ArrayList<IntentProductCardData>()
        // Items come out in the set's iteration order, not in the order they were clicked.
        selectedPositions.forEach {
            result.add(getItem(it))
        }
        return result
    }


}
