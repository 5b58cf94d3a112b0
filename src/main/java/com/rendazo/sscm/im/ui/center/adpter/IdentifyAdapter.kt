/*
 * Shows a single-selection list of ImIdentify rows. The selected row gets a light-blue rounded
 * background and blue text; every other row gets white with black text. setSelectedPosition stores
 * the new index and notifies both the old row and the new one, and convert repaints each by
 * comparing its layoutPosition with the selection. Both backgrounds are built lazily, once, and
 * shared by all rows.
 */
package com.rendazo.sscm.im.ui.center.adpter

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.ext.dpToPx
import app.ext.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.sscm.im.ColorIds
import com.rendazo.sscm.im.Id
import com.rendazo.sscm.im.ImLayout
import com.rendazo.sscm.im.data.ImIdentify

class IdentifyAdapter : BaseQuickAdapter<ImIdentify, BaseViewHolder>(ImLayout.im_rv_item_identify) {

    /**
     * A value of -1 means nothing is selected, and getSelectedItem then returns null.
     */
    private var selectedPosition = -1
    /**
     * Readable from outside but set only here; it holds the selection that was active before the
     * latest change, or -1 if there was none.
     */
    var previousPosition = -1
        private set

    private val selectBackground: Drawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(dpToPx(2.5).toFloat())
            .setSolidColor(Color.parseColor("#DFEDFF"))
            .build()
    }

    private val unSelectBackground: Drawable by lazy {
        DrawableCreator.Builder().setCornersRadius(dpToPx(2.5).toFloat()).setSolidColor(getColor(ColorIds.white)).build()
    }

    override fun convert(holder: BaseViewHolder, item: ImIdentify) {
        val pos = holder.layoutPosition
        val background = if (selectedPosition == pos) selectBackground else unSelectBackground
        val color = if (selectedPosition == pos) Color.parseColor("#347FFF") else getColor(ColorIds.black)
        holder.itemView.background = background
        holder.setTextColor(Id.tv_name, color)
        holder.setText(Id.tv_name, item.refName)
    }

    fun getSelectedItem(): ImIdentify? {
        return if (selectedPosition < 0) {
            null
        } else {
            getItem(selectedPosition)
        }
    }

    /**
     * Passing the current position does nothing, so previousPosition is not overwritten. For
     * example, selecting 2 and then 5 sets previous to 2 and refreshes rows 2 and 5. Passing -1
     * clears the selection and refreshes only the old row.
     */
    fun setSelectedPosition(position: Int) {
        if (position != selectedPosition) {
            previousPosition = selectedPosition
            selectedPosition = position
            if (previousPosition >= 0) {
                notifyItemChanged(previousPosition)
            }
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition)
            }
        }
    }
}
