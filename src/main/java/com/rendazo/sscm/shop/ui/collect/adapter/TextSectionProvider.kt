/*
 * Renders a Section of type ITEM_TYPE_TEXT as a header plus a two-column grid of TextItemAdapter
 * cards built from the section's childList. A tap on a card goes to the header listener's
 * onChildClick with the section, position and inner adapter. Header taps are handled by
 * BaseSectionProvider.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import decoration.GridSpacingDecoration
import app.ext.dpToPx
import app.res4.LayoutIds
import app.res4.ViewIds
import app.shop.callback.SectionHeaderListener

class TextSectionProvider(sectionListener: SectionHeaderListener) :
    BaseSectionProvider(sectionListener) {

    companion object {
        /**
         * The first argument, 2, matches the span count of the GridLayoutManager set in
         * convertSection. The other two are both 8 dp converted to pixels.
         */
        fun createDecoration(): GridSpacingDecoration {
            return GridSpacingDecoration(2, dpToPx(8), dpToPx(8))

        }
    }

    private val sectionListener: SectionHeaderListener = sectionListener

    override val itemViewType: Int = Section.ITEM_TYPE_TEXT

    override val layoutId: Int = LayoutIds.shop_collect_text_section

    private val spacingDecoration = createDecoration()

    override fun convert(helper: BaseViewHolder, item: Section) {
        convertSection(helper, item)
    }

    override fun convertSection(helper: BaseViewHolder, item: Section) {
        super.convertSection(helper, item)
        val itemAdapter = TextItemAdapter(item.childList as MutableList<Item>?)
        itemAdapter.setOnItemClickListener { a, _, p ->
            getSectionListener().onChildClick(item, p, a)
        }
        helper.getView<RecyclerView>(ViewIds.list_rv).let { rv ->
            rv.setHasFixedSize(true)
            rv.layoutManager =
                GridLayoutManager(context, 2)
            rv.adapter = itemAdapter
            // The shared decoration is removed first so that rebinding a recycled row does not add
            // its spacing twice.
            rv.removeItemDecoration(spacingDecoration)
            rv.addItemDecoration(spacingDecoration)
        }
        itemAdapter.setEmptyView(LayoutIds.shop_collect_empty_text)
    }

    override fun getSectionListener(): SectionHeaderListener {
        return sectionListener
    }

}
