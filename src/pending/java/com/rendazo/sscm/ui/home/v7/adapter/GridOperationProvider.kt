/*
 * Renders a home-feed card of grid shortcuts. The payload list is shown in a nested five-column
 * RecyclerView, and tapping an entry records a tracked click on that entry's link.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import click.OnItemClickListener2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import databinding.GridOperationBinding

class GridOperationProvider :
    BaseItemProvider<MultiEntityWrapper<Any>>() {
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.grid_operation

    /**
     * Every grid tap goes through the link tracker with the entry's link data.
     */
    private fun openLink(data: LinkData) {
        LinkTracker.trackClick(data)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MultiEntityWrapper<Any>
    ) {
        // Non-list payloads and empty lists return early, leaving the view as it was.
        if (item.data !is List<*>) return
        val list = item.data as ArrayList<ColumnData>
        if (list.isEmpty()) return
        val binding = GridOperationBinding.bind(helper.itemView)
        // Five columns lay out 8 entries as one row of 5 and one of 3.
        val layoutManager = GridLayoutManager(context, 5)
        val gridAdapter = HomeGridOperationItemAdapter(list)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = gridAdapter
        // Tells the RecyclerView that changes to the adapter contents do not change its own size.
        binding.recyclerView.setHasFixedSize(true)
        gridAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // The clicked position indexes the adapter's own data list, which is the list
                // passed in above.
                openLink(gridAdapter.data[i].link)
            }

        })
    }

}
