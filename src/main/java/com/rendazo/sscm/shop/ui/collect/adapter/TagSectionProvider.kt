/*
 * Renders a Section of type ITEM_TYPE_TAG as a header plus a wrapping list of tags. Each bind
 * builds a fresh TagItemAdapter over the section's childList and lays it out with
 * SafeFlexboxLayoutManager and shared spacing. Tag taps go to the header listener, and remove taps
 * go to TagSectionListener. Taps on the header's add view reach onAddTag through handleChildClick.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import decoration.FlexSpacingDecoration
import com.rendazo.sscm.shop.ui.collect.decoration.SafeFlexboxLayoutManager
import app.ext.dpToPx
import app.res4.LayoutIds
import app.res4.ViewIds
import app.shop.callback.SectionHeaderListener

class TagSectionProvider(sectionListener: SectionHeaderListener, tagSectionListener: TagSectionListener) :
    BaseSectionProvider(sectionListener) {

    private val sectionListener: SectionHeaderListener = sectionListener
    private val tagListener: TagSectionListener = tagSectionListener

    /**
     * The outer multi-type adapter picks this provider for sections whose item type equals this
     * value.
     */
    override val itemViewType: Int = Section.ITEM_TYPE_TAG

    override val layoutId: Int = LayoutIds.shop_collect_tag_section

    /**
     * One decoration instance is shared by every list this provider binds, which is why
     * convertSection removes it before adding it.
     */
    private val spacingDecoration = FlexSpacingDecoration(
        horizontalSpacing = dpToPx(5f),
        marginStart = dpToPx(10),
        marginEnd = dpToPx(16)
    )

    init {
        // This adds to the base registration of the name view, so both header views reach
        // handleChildClick.
        addChildClickViewIds(ViewIds.add_tv)

    }

    override fun convert(helper: BaseViewHolder, item: Section) {
        convertSection(helper, item)
    }

    override fun convertSection(helper: BaseViewHolder, item: Section) {
        super.convertSection(helper, item)

        // A new adapter per bind means the click lambdas below capture this exact section object.
        val itemAdapter = TagItemAdapter(item.childList as MutableList<Item>?)
        itemAdapter.addChildClickViewIds(ViewIds.remove_iv)
        itemAdapter.setOnItemClickListener { a, _, p ->
            getSectionListener().onChildClick(item, p, a)
        }
        itemAdapter.setOnItemChildClickListener { a, v, p ->
            when (v.id) {
                ViewIds.remove_iv -> {
                    tagListener.onRemoveTag(item, p, a)
                }
            }
        }
        helper.getView<RecyclerView>(ViewIds.list_rv).let { rv ->
            rv.layoutManager =
                SafeFlexboxLayoutManager(context)
            rv.adapter = itemAdapter
            // Removing first keeps repeated binds of a recycled row from stacking the same spacing
            // twice.
            rv.removeItemDecoration(spacingDecoration)
            rv.addItemDecoration(spacingDecoration)
            // The full refresh is posted, so it runs on a later main-thread turn rather than
            // inside the current bind.
            rv.post {
                itemAdapter.notifyDataSetChanged()
            }
        }
        itemAdapter.setEmptyView(LayoutIds.shop_collect_empty_text)
    }

    override fun getSectionListener(): SectionHeaderListener {
        return sectionListener
    }

    override fun handleChildClick(
        adapter: BaseViewHolder,
        view: View,
        data: Section,
        position: Int
    ) {
        // The base call handles the name view, and this override adds the add view.
        super.handleChildClick(adapter, view, data, position)
        when (view.id) {
            ViewIds.add_tv -> {
                tagListener.onAddTag(data)
            }
        }
    }


    /**
     * Implemented by the host to add a tag to a section, or to remove the tag at a position using
     * the inner adapter that shows it.
     */
    interface TagSectionListener {
        fun onAddTag(section: Section)
        fun onRemoveTag(section: Section, position: Int, adapter: BaseQuickAdapter<*, *>)
    }
}
