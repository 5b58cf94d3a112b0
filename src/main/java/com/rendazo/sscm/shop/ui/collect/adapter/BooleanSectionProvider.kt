/*
 * Binds a boolean Section row. It shows the section name, lays out the section's child options in
 * a three-column grid, and forwards option taps to the SectionHeaderListener with the section and
 * the position.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx
import app.shop.callback.SectionHeaderListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section

class BooleanSectionProvider(
    val sectionListener: SectionHeaderListener
) : BaseItemProvider<Section>() {

    override val itemViewType: Int
        get() = Section.ITEM_TYPE_BOOLEAN
    override val layoutId: Int
        get() = R.layout.shop_collect_boolean_section

    fun bindSection(helper: BaseViewHolder, item: Section) {
        val textView = helper.getView<TextView>(R.id.name_tv)
        CommonItemAdapter.setNameText(textView, item.name)

        // Each bind makes a fresh adapter over the section's child list, so recycled rows show
        // only the current section's options.
        val adapter = BooleanItemAdapter(item.childList as MutableList<Item>?)
        adapter.setOnItemClickListener(BooleanClickListener { adapter, view, position ->
            sectionListener.onChildClick(item, position, adapter)
        })

        val rv = helper.getView<RecyclerView>(R.id.list_rv)
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter

        // The spacing decoration is added only when the list has none, so rebinding a recycled row
        // keeps a single decoration. Its column count of 3 matches the grid.
        if (rv.itemDecorationCount <= 0) {
            val gridSpacingItemDecoration = GridSpacingItemDecoration(3, 10.dpToPx(), false)
            rv.addItemDecoration(gridSpacingItemDecoration)
        }

        // Shows the empty-text layout when the section has no options.
        adapter.setEmptyView(R.layout.shop_collect_empty_text)
    }

    override fun convert(helper: BaseViewHolder, item: Section) {
        bindSection(helper, item as Section)
    }
}
