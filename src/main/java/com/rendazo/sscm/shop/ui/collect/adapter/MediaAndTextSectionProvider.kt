/*
 * Binds a section with two grids, each fed by its own list on the Section: a two-column text grid
 * and a four-column media grid. A full bind runs the base provider's convertSection first, then
 * this override. The override builds fresh TextItemAdapter and MediaItemAdapter instances and
 * attaches them to text_rv and media_rv. Text taps go to the header listener, media taps are split
 * by item type between the two other listeners, and remove taps go to the child listener. A lone
 * RefreshPayload rebinds only the media cells.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callback.SectionChildListener
import app.shop.callback.SectionClickListener
import app.shop.callback.SectionHeaderListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section

class MediaAndTextSectionProvider(
    private val sectionListener: SectionHeaderListener,
    private val mediaSectionItemListener: SectionChildListener,
    private val mediaAndTextSectionListener: SectionClickListener
) :
    BaseSectionProvider(sectionListener) {

    override fun getSectionListener(): SectionHeaderListener = sectionListener

    override val itemViewType: Int = Section.ITEM_TYPE_MEDIA_AND_TEXT

    override val layoutId: Int = R.layout.shop_collect_media_and_text_section

    init {
        // Registers name_tv with the provider so a tap on it is reported as a child click of the
        // section row.
        addChildClickViewIds(R.id.name_tv)
    }

    override fun convert(holder: BaseViewHolder, item: Section) {
        super.convertSection(holder, item)
        convertSection(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: Section, payloads: List<Any>) {
        bindPayloads(holder, item, payloads)
    }

    override fun convertSection(holder: BaseViewHolder, section: Section) {
        // Text cells come from childList while media cells come from selfRespList2, so the two
        // grids never share items; an empty childList shows the shop_collect_empty_text layout.
        val textItemAdapter = TextItemAdapter(section.childList as MutableList<Item>?)
        textItemAdapter.setOnItemClickListener { adapter, _, position ->
            sectionListener.onChildClick(section, position, adapter)
        }
        holder.getView<RecyclerView>(R.id.text_rv).run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@MediaAndTextSectionProvider.context, 2)
            adapter = textItemAdapter
            // A recycled holder's RecyclerView keeps its decorations, so the shared instance is
            // removed before being added again; this keeps the spacing from stacking on every
            // rebind.
            removeItemDecoration(textItemDecoration)
            addItemDecoration(textItemDecoration)
            textItemAdapter.setEmptyView(R.layout.shop_collect_empty_text)
        }

        val mediaItemAdapter = MediaItemAdapter(section.selfRespList2 as MutableList<Item>?)
        mediaItemAdapter.addChildClickViewIds(R.id.remove_iv)
        mediaItemAdapter.setOnItemClickListener { adapter, _, position ->
            handleItemClick(section, position, adapter)
        }
        mediaItemAdapter.setOnItemChildClickListener { adapter, v, position ->
            if (v.id == R.id.remove_iv) {
                handleRemoveClick(section, position, adapter)
            }
        }
        holder.getView<RecyclerView>(R.id.media_rv).run {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = mediaItemAdapter
            layoutManager = GridLayoutManager(context, 4)
            removeItemDecoration(mediaItemDecoration)
            addItemDecoration(mediaItemDecoration)
        }
    }

    private fun handleItemClick(section: Section, position: Int, adapter: BaseQuickAdapter<*, *>) {
        val item = section.selfRespList2?.let {
            it[position]
        } ?: return
        // An item of type 2 uses the shop_collect_media_add layout and hands the Item itself to
        // onItemClick; any other media tile reports only its position through onSectionClick.
        if (item.itemType == 2) {
            mediaSectionItemListener.onItemClick(section, item, adapter)
            return
        }
        mediaAndTextSectionListener.onSectionClick(section, position, adapter)
    }

    private fun handleRemoveClick(section: Section, position: Int, adapter: BaseQuickAdapter<*, *>) {
        mediaSectionItemListener.onSectionChildClick(section, position, adapter)
    }

    private fun bindPayloads(holder: BaseViewHolder, section: Section, payloads: List<Any>) {
        // Two or more payloads fall back to a full convert. A single RefreshPayload with, for
        // example, five media cells calls notifyItemRangeChanged(0, 5) on the media adapter only
        // and leaves the text grid untouched.
        if (payloads.size > 1) {
            convert(holder, section)
            return
        }
        payloads.forEach {
            when (it) {
                is MediaSectionProvider.RefreshPayload -> {
                    holder.getView<RecyclerView>(R.id.media_rv).adapter?.run {
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
        }
    }

    private val mediaItemDecoration = MediaSectionProvider.createDecoration()
    private val textItemDecoration = TextSectionProvider.createDecoration()

}
