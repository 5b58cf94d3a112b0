/*
 * Binds a text-area Section. After the base section binding, it lists the section's child Items in
 * a vertical RecyclerView and forwards row clicks to the SectionHeaderListener with the section
 * and the position.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx
import app.shop.callback.SectionHeaderListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import decoration.FlexSpacingDecoration

class AreaSectionProvider(private val sectionListener: SectionHeaderListener) :
    BaseSectionProvider(sectionListener) {

    override fun getSectionListener(): SectionHeaderListener = sectionListener
    override val itemViewType: Int
        get() = Section.ITEM_TYPE_TEXT_AREA
    override val layoutId: Int
        get() = R.layout.shop_collect_text_section
    /**
     * One decoration per provider, shared by every section row it binds.
     */
    private val itemDecoration = FlexSpacingDecoration(top = 8.dpToPx())

    override fun convert(helper: BaseViewHolder, item: Section) {
        convertSection(helper, item)
    }

    override fun convertSection(helper: BaseViewHolder, item: Section) {
        super.convertSection(helper, item)
        // A new adapter is built on each bind, so a recycled row never shows the previous
        // section's items.
        val adapter = AreaItemAdapter(item.childList as MutableList<Item>?)
        adapter.setOnItemClickListener(AreaClickListener { adapter, view, position ->
            sectionListener.onChildClick(item, position, adapter)
        })
        val rv = helper.getView<RecyclerView>(R.id.list_rv)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        // Removing before adding keeps exactly one copy of the shared decoration when a recycled
        // row is bound again; adding alone would stack the spacing.
        rv.removeItemDecoration(itemDecoration)
        rv.addItemDecoration(itemDecoration)
        adapter.setEmptyView(R.layout.shop_collect_empty_text)
    }

}
