/*
 * Shows portrait preference options under section headers and lets the user pick any number of
 * them. The owner calls toggleSelection with a tapped position, which flips that position in
 * selectedPositions and asks for the row to be redrawn. convert then sets the text colour and
 * background from whether the row's position is in the set, while headers get no selection
 * styling.
 */
package com.rendazo.sscm.ui.adapter.pref

import android.graphics.Color
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.entity.PortraitPrefSectionEntity

class PortraitPrefAdapter :
    BaseSectionQuickAdapter<PortraitPrefSectionEntity, BaseViewHolder>(R.layout.adapter_portrait_select_section_head, R.layout.adapter_portrait_select_item) {

    /**
     * Selection is kept by adapter position, which counts section headers too, not by item. This
     * is the live set, so later toggles show up in it.
     */
    val selectedPositions = mutableSetOf<Int>()

    /**
     * Both colours are parsed once, on first use, and reused on every bind.
     */
    private val mSelectedTextColor by lazy { Color.parseColor("#FFFF5900") }
    private val mNormalTextColor by lazy { Color.parseColor("#FF333333") }

    /**
     * The set is emptied without any redraw, so the caller must refresh the list for highlighted
     * rows to clear.
     */
    fun clearSelection() {
        selectedPositions.clear()
    }

    override fun convert(holder: BaseViewHolder, item: PortraitPrefSectionEntity) {
        holder.setText(R.id.tv_content, item.keyValueData.name)
        val isSelected = selectedPositions.contains(holder.adapterPosition)
        holder.setTextColor(R.id.tv_content, if (isSelected) mSelectedTextColor else mNormalTextColor)
        holder.setBackgroundResource(R.id.cl_root, if (isSelected) R.drawable.bg_white_blue_8dp_stroke else R.drawable.bg_white_8dp)
    }

    override fun convertHeader(holder: BaseViewHolder, item: PortraitPrefSectionEntity) {
        holder.setText(R.id.tv_section_title, item.keyValueData.name)
    }

    fun toggleSelection(position: Int) {
        // Positions outside 0 to itemCount - 1 are ignored; with 10 rows, both 10 and -1 do
        // nothing. A header's position is accepted and stored like any other.
        if (position >= 0 && position <= itemCount - 1) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else {
                selectedPositions.add(position)
            }
            notifyItemChanged(position)
        }
    }
}
