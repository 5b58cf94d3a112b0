/*
 * Renders the lease-info section, built on BaseSectionProvider, as a vertical list of name/value
 * rows taken from the section's selfRespList2. Tapping any row or the box_layout view leads to
 * editLeaseInfo. That method passes the section to the LeaseInfoListener unless ClickFilter
 * reports a fast click for its key.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callback.SectionHeaderListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import decoration.FlexSpacingDecoration
import app.ext.dpToPx
import listeners.ClickFilter
import listeners.ItemClickListener
import app.res4.LayoutIds
import app.res4.ViewIds

class LeaseInfoSectionProvider(
    private val sectionListener: SectionHeaderListener,
    private val leaseInfoListener: LeaseInfoListener
) :  BaseSectionProvider(sectionListener) {

    /**
     * Hands the base class the same listener it received in the constructor.
     */
    override fun getSectionListener(): SectionHeaderListener = sectionListener

    interface LeaseInfoListener {
        fun onEditLeaseInfo(section: Section)
    }

    /**
     * One decoration instance is shared across binds, and the count check in convert adds it only
     * once per RecyclerView.
     */
    private val dividerDecoration = FlexSpacingDecoration(top = 15.dpToPx())

    override val itemViewType: Int
        get() = Section.ITEM_TYPE_LEASE_INFO
    override val layoutId: Int
        get() = LayoutIds.shop_collect_lease_info_section

    init {
        // Registering box_layout routes taps on it to onChildClick.
        addChildClickViewIds(ViewIds.box_layout)
    }

    override fun convert(helper: BaseViewHolder, item: Section) {
        // Runs the base class's convertSection before the nested list is set up.
        super.convertSection(helper, item)
        // Rows come from selfRespList2, not childList, and a fresh adapter is built on each bind.
        val adapter = LeaseInfoItemAdapter(item.selfRespList2 as MutableList<Item>?)
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                editLeaseInfo(item)
            }
        })

        val recyclerView = helper.getView<RecyclerView>(ViewIds.list_rv)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(dividerDecoration)
        }
        adapter.setEmptyView(LayoutIds.shop_collect_empty_text)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Section, position: Int) {
        // Base handling runs before the box_layout case.
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            ViewIds.box_layout -> {
                editLeaseInfo(data)
            }
        }
    }

    private fun editLeaseInfo(data: Section) {
        // Row taps and box_layout taps pass the same key to ClickFilter, so both are filtered
        // together.
        if (!ClickFilter.isFastClick("ModifyLeaseInfo")) {
            leaseInfoListener.onEditLeaseInfo(data)
        }
    }
}
