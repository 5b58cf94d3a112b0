/*
 * Renders a home-feed row of view type 2 as a nested five-column grid of column entries, and
 * reports a link when one entry is tapped. convert hands off to bindGridOperations, which builds a
 * fresh grid layout manager and item adapter on every bind. navigate then passes the tapped
 * entry's link to the tracker.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ItemGridOperationBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.R
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import listeners.OnItemClickListener2

class HomeGridOperationProvider() : BaseItemProvider<MultiEntityWrapper<Any>>() {

    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_grid_operation

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        bindGridOperations(helper, item)
    }


    private fun bindGridOperations(
        helper: BaseViewHolder,
        item: MultiEntityWrapper<*>
    ) {
        val datas = item.data
        // A payload that is not a list returns before the view is touched. The cast below assumes
        // the list is an ArrayList of ColumnData.
        if (datas !is List<*>) return

        val list = item.data as ArrayList<ColumnData>
        if (list.isEmpty())
            return
        val binding = ItemGridOperationBinding.bind(helper.itemView)
        // Five columns per row, so ten entries fill two rows.
        val layoutManager = GridLayoutManager(context, 5)
        val adapter1 = HomeGridOperationItemAdapter(list)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter1
        binding.recyclerView.setHasFixedSize(true)
        // The position indexes adapter1's own data, which is the inner grid and not the outer
        // feed.
        adapter1.setOnItemClickListener(OnItemClickListener2 { _, _, position ->
            navigate(adapter1.data[position].link)
        })
    }

    private fun navigate(data: LinkData?) {
        LinkClickTracker.trackHomeLinkClick(data, null, true)
    }


}
