/*
 * Binds a media-only section. A full bind runs the base provider's convertSection, then builds a
 * MediaItemAdapter over the section's childList inside a four-column list_rv grid. Item taps are
 * split by type between the child and header listeners, and remove_iv taps go to
 * onSectionChildClick. RefreshPayload and createDecoration also serve MediaAndTextSectionProvider,
 * so changing either affects both section kinds.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callback.SectionChildListener
import app.shop.callback.SectionHeaderListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import decoration.GridSpacingDecoration
import app.ext.dpToPx

class MediaSectionProvider(
    private val sectionListener: SectionHeaderListener,
    private val mediaSectionItemListener: SectionChildListener
) :
    BaseSectionProvider(sectionListener) {

    override fun getSectionListener(): SectionHeaderListener = sectionListener

    override val itemViewType: Int = Section.ITEM_TYPE_MEDIA

    override val layoutId: Int = R.layout.shop_collect_media_section

    private val mediaItemDecoration = createDecoration()

    override fun convert(holder: BaseViewHolder, item: Section) {
        super.convertSection(holder, item)
        convertSection(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: Section, payloads: List<Any>) {
        bindPayloads(holder, item, payloads)
    }

    override fun convertSection(holder: BaseViewHolder, section: Section) {
        val itemAdapter = MediaItemAdapter(section.childList as MutableList<Item>?)
        itemAdapter.setOnItemClickListener { adapter, _, position ->
            handleItemClick(section, position, adapter)
        }
        itemAdapter.addChildClickViewIds(R.id.remove_iv)
        itemAdapter.setOnItemChildClickListener { adapter, v, position ->
            if (v.id == R.id.remove_iv) {
                handleRemoveClick(section, position, adapter)
            }
        }
        holder.getView<RecyclerView>(R.id.list_rv).let {
            it.setHasFixedSize(true)
            // With no item animator, the range-change refresh from bindPayloads rebinds cells in
            // place instead of animating each change.
            it.itemAnimator = null
            it.adapter = itemAdapter
            it.layoutManager = GridLayoutManager(it.context, 4)
            // The provider owns one decoration instance, so it is removed before being added; this
            // avoids doubled spacing when a recycled holder is bound again.
            it.removeItemDecoration(mediaItemDecoration)
            it.addItemDecoration(mediaItemDecoration)
        }
    }

    private fun handleItemClick(section: Section, position: Int, adapter: BaseQuickAdapter<*, *>) {
        // A null childList ends the click silently.
        val item = section.childList?.let {
            it[position]
        } ?: return
        // A type-2 tile passes the Item itself to onItemClick; other tiles pass only their
        // position to the header listener.
        if (item.itemType == 2) {
            mediaSectionItemListener.onItemClick(section, item, adapter)
            return
        }
        sectionListener.onChildClick(section, position, adapter)
    }

    private fun handleRemoveClick(section: Section, position: Int, adapter: BaseQuickAdapter<*, *>) {
        mediaSectionItemListener.onSectionChildClick(section, position, adapter)
    }

    private fun bindPayloads(holder: BaseViewHolder, section: Section, payloads: List<Any>) {
        // A single RefreshPayload notifies every cell of the grid's existing adapter without
        // rebuilding it, while more than one payload rebuilds the whole section.
        if (payloads.size > 1) {
            convert(holder, section)
            return
        }
        payloads.forEach {
            when (it) {
                is RefreshPayload -> {
                    holder.getView<RecyclerView>(R.id.list_rv).adapter?.run {
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
        }
    }

    // Payload that refreshes only the media items of a bound section
    class RefreshPayload {
        companion object {
            /**
             * One shared instance, so callers can post the same object as the payload each time.
             */
            val instance: RefreshPayload = RefreshPayload()
        }
    }

    companion object {
        /**
         * Four spans with two 5 dp spacing values, matching the four columns of the media grids.
         */
        fun createDecoration(): GridSpacingDecoration {
            return GridSpacingDecoration(4, 5.dpToPx(), 5.dpToPx())
        }
    }
}
