/*
 * Draws a single-choice grid of key labels where one cell gets bold blue text and a tinted,
 * outlined background. setSelectedPosition moves that highlight by redrawing only the old and new
 * cells, and getSelectedItem returns the item under it.
 */
package com.rendazo.sscm.dorlerio.ui.claim.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import app.ext.dpToPx
import app.res2.LayoutIds
import app.res2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.dorlerio.data.CMKeyValueData

class DorleRioClaimGatheringSingleGridAdapter : BaseQuickAdapter<CMKeyValueData, BaseViewHolder>(
    LayoutIds.ugcm_rv_item_claim_gathering_point_single_grid
) {

    /**
     * Starts at 0, so the first item is shown as selected before any call.
     */
    private var selectedPosition = 0
    private var lastSelectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: CMKeyValueData) {
        val mTvName = holder.getView<TextView>(ViewIds.tv_name)
        mTvName.text = item.key
        val solidDrawable = DrawableCreator.Builder()
            .setStrokeWidth(dpToPx(1).toFloat())
            .setCornersRadius(dpToPx(4).toFloat())
        // The style follows the holder's current position, so a cell rebound after a selection
        // change picks up the new state.
        if (selectedPosition == holder.adapterPosition) {
            mTvName.typeface = Typeface.DEFAULT_BOLD
            mTvName.setTextColor(Color.parseColor("#FF347FFF"))
            solidDrawable.setSolidColor(Color.parseColor("#1A347FFF"))
                .setStrokeColor(Color.parseColor("#FF347FFF"))
        } else {
            mTvName.typeface = Typeface.DEFAULT
            mTvName.setTextColor(Color.parseColor("#FF1D2233"))
            solidDrawable.setSolidColor(Color.parseColor("#FFF7F8FB"))
                .setStrokeColor(Color.parseColor("#FFE4E7ED"))
        }
        mTvName.background = solidDrawable.build()
    }

    fun getSelectedItem(): CMKeyValueData? {
        // Only a negative position yields null; getItem is called for any other index.
        if (selectedPosition < 0) {
            return null
        }
        return getItem(selectedPosition)
    }

    fun setSelectedPosition(position: Int) {
        // If the position is unchanged, nothing happens; otherwise, moving from 0 to 3 redraws
        // cell 3 and then cell 0, and lastSelectedPosition becomes 3.
        if (position == selectedPosition) {
            return
        }
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }
}
