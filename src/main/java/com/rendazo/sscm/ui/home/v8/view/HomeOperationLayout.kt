/*
 * Shows a five-column grid of operation entries built from a list of ColumnData. Each bindData
 * call creates a fresh adapter over a copy of the list and passes each tapped item's link to
 * LinkClickTracker.
 */
package com.rendazo.sscm.ui.home.v8.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ItemGridOperationBinding
import app.ext.getLayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.ui.home.v7.adapter.HomeGridOperationItemAdapter
import listeners.OnItemClickListener2

class HomeOperationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ItemGridOperationBinding

    init {
        val view = context.getLayoutInflater().inflate(R.layout.item_grid_operation, this, false)
        binding = ItemGridOperationBinding.bind(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Passes the link, which may be null, to LinkClickTracker.trackLinkClick without a position
     * label.
     */
    private fun openLink(link: LinkData?) {
        LinkClickTracker.trackLinkClick(link)
    }

    fun bindData(data: List<ColumnData>) {
        // Five spans per row, so 7 items lay out as a full row of five and a second row of two.
        val layoutManger = GridLayoutManager(context, 5)
        // toMutableList copies the list, so later changes to the caller's list do not reach the
        // adapter.
        val adapter = HomeGridOperationItemAdapter(data.toMutableList())
        binding.container.layoutManager = layoutManger
        binding.container.adapter = adapter
        binding.container.setHasFixedSize(true)
        adapter.setOnItemClickListener(object :
            OnItemClickListener2 {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // This indexes without a bounds check and casts to ColumnData, so the position
                // must still be valid in the adapter's data.
                val selectItem = adapter.data[position] as ColumnData
                openLink(selectItem.link)
            }
        })
    }

}
