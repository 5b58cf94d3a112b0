/*
 * Shows trip-time options as a single-choice radio list. selectPosition stores the chosen row
 * index and redraws only the old and new rows. convert picks the checked or unchecked radio icon
 * by comparing each row's layout position with that index. getSelectedItem maps the index back to
 * data.
 */
package com.rendazo.sscm.ui.adapter.query_data

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.TripTimeData

class QDTripTypeAdapter : BaseQuickAdapter<TripTimeData, BaseViewHolder>(R.layout.item_component_radio_left) {

    /**
     * NO_POSITION (-1) means nothing is selected, which is the starting state.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var previousPosition = RecyclerView.NO_POSITION

    override fun convert(holder: BaseViewHolder, item: TripTimeData) {
        val position = holder.layoutPosition
        // checked / unchecked radio icon
        holder.setImageResource(
            R.id.iv_radio, if (selectedPosition == position) {
                2131231293
            } else {
                2131231295
            }
        )
        holder.setText(R.id.tv_title, item.name)
    }

    fun getSelectedItem(): TripTimeData? {
        val itemCount = itemCount
        // Returns null for the unselected -1 and for an index that no longer falls within the
        // current item count.
        return if (selectedPosition in 0 until itemCount) {
            getItem(selectedPosition)
        } else {
            null
        }
    }

    fun selectPosition(position: Int) {
        if (position == selectedPosition) return
        previousPosition = selectedPosition
        selectedPosition = position
        // For example, moving from row 2 to row 5 redraws rows 2 and 5, while moving from -1 to 0
        // redraws only row 0.
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition)
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }

}
