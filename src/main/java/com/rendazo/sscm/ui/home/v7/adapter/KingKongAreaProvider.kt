/*
 * Renders view type 0 as an optional title strip above a five-column icon grid. bindAreaList reads
 * the payload as a list of TopItemData and shows the strip only when the first entry has a name.
 * It merges the column lists of the first two entries into one grid adapter. A tap on a grid cell
 * reports that cell's link tagged with its position, while a tap on the row reports the first
 * entry's link.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FlowListBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.TopItemData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import listeners.OnItemClickListener2

class KingKongAreaProvider() : BaseItemProvider<MultiEntityWrapper<Any>>() {

    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.flow_list
    private val spanCount: Int = 5

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        bindAreaList(helper, item)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        handleAreaClick(helper, view, data, position)
    }

    private fun bindAreaList(
        helper: BaseViewHolder,
        item: MultiEntityWrapper<*>
    ) {
        val columData = item.data
        if (columData !is ArrayList<*>)
            return
        // This cast is unchecked; the elements are used as TopItemData below.
        val dataList = columData as ArrayList<TopItemData>
        if (dataList.isEmpty())
            return
        val binding = FlowListBinding2.bind(helper.itemView)
        val title = dataList[0].name
        // The first entry's name drives the strip. When it is null or empty the whole flow view is
        // hidden; otherwise the fixed label and that name are shown.
        if (title.isNullOrEmpty()) {
            binding.flow.visibility = View.GONE
        } else {
            binding.flow.visibility = View.VISIBLE
            binding.tvTitle.text = "更多"
            binding.tvTitleDesc.text = dataList[0].name
        }
        val columnData = ArrayList<ColumnData>()
        // Entries after the second are ignored. For example, 5 and 7 columns make one grid of 12
        // cells, which is three rows at five per row.
        val data1 = dataList.getOrNull(0)
        data1?.columnList?.let {
            columnData.addAll(it)
        }
        dataList.getOrNull(1)?.columnList?.let {
            columnData.addAll(it)
        }
        val adapter1 = HomeGrid1RvAdapter(columnData)
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter1
        // With no item animator, rebinding the grid does not animate its cells.
        binding.recyclerView.itemAnimator = null
        // Type 1 selects the "main:" tag prefix in setAdapterClick.
        setAdapterClick(adapter1, 1)
    }

    private fun setAdapterClick(adapter: BaseQuickAdapter<*, *>, type: Int) {
        adapter.setOnItemClickListener(OnItemClickListener2 { _, _, position ->
            if (adapter.data.getOrNull(position) == null)
                return@OnItemClickListener2
            val columnData = adapter.data[position] as ColumnData
            // The tag starts with "main:" for type 1 and "sub:" otherwise, followed by the cell
            // position.
            LinkClickTracker.trackHomeLinkClick(columnData.link, (if (type == 1) "main:" else "sub:") + "$position\"", true)
        })
    }

    private fun handleAreaClick(
        helper: BaseViewHolder,
        v: View,
        item: MultiEntityWrapper<*>,
        pos: Int
    ) {
        when (val columData = item.data) {
            is ArrayList<*> -> {
                val dataList = columData as ArrayList<TopItemData>
                // Only the first entry's link is reported; an empty list reports nothing.
                val firstLink = dataList.getOrNull(0)
                firstLink?.let {
                    LinkClickTracker.trackHomeLinkClick(it.link, null, true)
                }
            }
        }
    }
}
