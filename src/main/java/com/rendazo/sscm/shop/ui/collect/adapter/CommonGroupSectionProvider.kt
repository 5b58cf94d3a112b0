/*
 * Renders a section of the common-group view type as a vertical list nested inside the outer
 * section row. Each bind builds a fresh CommonItemAdapter over the section's childList. Every row
 * tap goes to the SectionHeaderListener passed in, together with the section and that inner
 * adapter. The inner RecyclerView keeps a single divider across recycling.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callback.SectionHeaderListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import listeners.ItemClickListener
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds

class CommonGroupSectionProvider(val sectionListener: SectionHeaderListener) :
    BaseItemProvider<Section>() {
    override val itemViewType: Int
        get() = Section.ITEM_TYPE_COMMON_GROUP
    override val layoutId: Int
        get() = LayoutIds.shop_collect_common_group_section

    override fun convert(helper: BaseViewHolder, item: Section) {
        // A new adapter is made on every bind, so the inner list shows the childList of whichever
        // section this recycled row now holds.
        val adapter = CommonItemAdapter(item.childList as MutableList<Item>?)
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                sectionListener.onChildClick(item, position, adapter)
            }
        })

        val recyclerView = helper.getView<RecyclerView>(ViewIds.list_rv)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Row views are recycled, so without this check each bind would stack another divider onto
        // the same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, DrawableIds.shop_collect_group_divider)?.let {
                divider.setDrawable(it)
            }
            recyclerView.addItemDecoration(divider)
        }
        // This layout stands in for the rows whenever childList is empty or null.
        adapter.setEmptyView(LayoutIds.shop_collect_empty_text)
    }
}
