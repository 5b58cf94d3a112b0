/*
 * Renders a media-upload section as a title, a three-column grid of ImageItemAdapter cells, and
 * count info. Cell taps split by item type: type 2 goes to the SectionChildListener, other types
 * to the SectionHeaderListener. Remove taps always go to the SectionChildListener. A full bind
 * rebuilds the inner adapter. A single RefreshPayload bind only refreshes the count info and
 * rebinds the existing cells.
 */
package com.rendazo.sscm.shop.ui.collect.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.callback.SectionChildListener
import app.shop.callback.SectionHeaderListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.SpanBuilder
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import decoration.GridSpacingDecoration
import app.ext.dpToPx
import app.ext.spToPx
import listeners.ItemChildClickListener
import listeners.ItemClickListener
import app.res4.LayoutIds
import app.res4.ViewIds

class ImageSectionProvider(
    private val sectionListener: SectionHeaderListener,
    private val mediaSectionItemListener: SectionChildListener,
) : BaseItemProvider<Section>() {
    /**
     * One decoration instance is shared by every row this provider binds, which is why convert
     * removes it before adding it.
     */
    private val spacingDecoration = createSpacingDecoration()

    override val itemViewType: Int
        get() = Section.ITEM_TYPE_UPLOAD_MEDIA
    override val layoutId: Int
        get() = LayoutIds.shop_collect_image_section

    override fun convert(helper: BaseViewHolder, item: Section) {
        val nameTv = helper.getView<TextView>(ViewIds.name_tv)
        // Only the DOOR_PHOTO section styles the literal marker inside its name with a fixed
        // colour and a 13sp size; other sections show the plain name.
        if (item.code == Item.KeyCode.DOOR_PHOTO.value) {
            nameTv.text = SpanBuilder(item.name)
                .setForegroundColor("（招牌照）", 0xff676c84.toInt())
                .setAbsoluteSize("（招牌照）", 13.spToPx())
                .getSpannable()
        } else {
            nameTv.text = item.name
        }
        val adapter = ImageItemAdapter(item.childList as MutableList<Item>?)
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onImageClick(item, position, adapter)
            }
        })
        // Registering remove_iv routes taps on it to the child click listener below rather than
        // the item click listener.
        adapter.addChildClickViewIds(ViewIds.remove_iv)
        adapter.setOnItemChildClickListener(object : ItemChildClickListener {
            override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == ViewIds.remove_iv) {
                    onRemoveClick(item, position, adapter)
                }
            }
        })
        val recyclerView = helper.getView<RecyclerView>(ViewIds.list_rv)
        recyclerView.setHasFixedSize(true)
        //关闭默认动画
        recyclerView.setItemAnimator(null)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        // Removing first leaves exactly one copy of the shared decoration on a recycled
        // RecyclerView; adding alone would pile up one per bind.
        recyclerView.removeItemDecoration(spacingDecoration)
        recyclerView.addItemDecoration(spacingDecoration)
        bindCountInfo(item.childList as MutableList<Item>?, helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: Section, payloads: List<Any>) {
        // Several payloads at once fall back to a full bind.
        if (payloads.size > 1) {
            convert(helper, item)
            return
        } else {
            for (payload in payloads) {
                // This keeps the current inner adapter and its decoration, and only rebinds the
                // count info and every cell in place.
                if (payload is MediaSectionProvider.RefreshPayload) {
                    bindCountInfo(item.childList as MutableList<Item>?, helper, item)
                    val recyclerView = helper.getView<RecyclerView>(ViewIds.list_rv)
                    recyclerView.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
                }
            }
        }
    }

    private fun onRemoveClick(data: Section, position: Int, adapter: BaseQuickAdapter<*, *>) {
        mediaSectionItemListener.onSectionChildClick(data, position, adapter)
    }

    private fun onImageClick(data: Section, position: Int, adapter: BaseQuickAdapter<*, *>) {
        data.childList?.let {
            // position indexes the same childList the inner adapter was built on, so it picks the
            // tapped cell.
            val item = it[position]
            if (item.itemType == 2) {
                mediaSectionItemListener.onItemClick(data, item, adapter)
            } else {
                sectionListener.onChildClick(data, position, adapter)
            }
        }
    }

    private fun bindCountInfo(
        childList: MutableList<Item>?,
        holder: BaseViewHolder,
        section: Section
    ) {
        val size = childList?.size
        // With one child, msg_tv shows section.remark; with zero or several it is cleared. With
        // three children in a DOOR_PHOTO section tag_tv is visible; with one child, or in any
        // other section, it is hidden.
        val msg = if (size != null && size == 1) section.remark else null
        holder.setText(ViewIds.msg_tv, msg)
        holder.setVisible(
            ViewIds.tag_tv,
            size != null && size > 1 && section.code == Item.KeyCode.DOOR_PHOTO.value
        )
    }

    companion object {
        fun createSpacingDecoration() =
            GridSpacingDecoration(3, 10.dpToPx(), 10.dpToPx())
    }
}
