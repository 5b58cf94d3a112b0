/*
 * Drives the right column of the linked brand-category picker as a list with two item types. A
 * type 0 row shows a single 全部 tag for a category. A type 1 row shows a section title, with its
 * child categories laid out as wrapping tags in a nested list. convert decides which tag is
 * highlighted by comparing ids with the id of the last element of selectedPath. A tap on a 全部 tag
 * or on a nested tag replaces selectedPath with a path of one or two elements and passes that same
 * list to selectCallback.
 */
package com.rendazo.sscm.ui.brand

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.qiyukf.unicorn.R
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.StatusWrapperData
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import ralreno.SpacingItemDecoration
import app.ext.dpToPx

class LinkedRightRvAdapter :
    BaseMultiItemQuickAdapter<MultiEntityWrapper<BrandCategoryItemData>, BaseViewHolder>(null) {
    /**
     * 选中项的路径
     */
    var selectedPath: List<BrandCategoryItemData?>? = null

    var selectCallback: ((List<BrandCategoryItemData?>) -> Unit)? = null

    /**
     * Handles a tap on the 全部 tag of a type 0 row: that row's data alone becomes the path and is
     * reported to selectCallback.
     */
    private fun onAllClick(
        item: MultiEntityWrapper<BrandCategoryItemData>,
        adapter: LinkedRightRvAdapter,
        it: TextView,
    ) {
        it.setTextColor(AppHelper.getColor(R.color.main_text_color))
        item.data?.let {
            adapter.selectedPath = listOf(it)
            adapter.selectCallback?.invoke(listOf(it))
        }
    }

    private fun onChildItemClick(
        childAdapter: ChildTagAdapter,
        adapter: LinkedRightRvAdapter,
        item: MultiEntityWrapper<BrandCategoryItemData>,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        // Sets the tapped tag's status to 1 and re-binds only that tag, then makes the path
        // [section, tag]. For the leading 全部 tag, the second element is the section's copy, which
        // has the same id.
        childAdapter.data.getOrNull(i)?.status = 1
        childAdapter.notifyItemChanged(i)
        childAdapter.data.getOrNull(i)?.data?.apply {
            adapter.selectedPath = listOf(item.data, this@apply)
            adapter.selectCallback?.invoke(listOf(item.data, this@apply))
        }
    }


    init {
        // Type 0 uses the tag layout and type 1 uses the section layout; each MultiEntityWrapper's
        // itemType picks between them.
        addItemType(0, R.layout.brand_manage_item_tag)
        addItemType(1, R.layout.brand_manage_item_right)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiEntityWrapper<BrandCategoryItemData>
    ) {
        if (item.itemType == 0) {
            // selected is true when this row's id equals the id of the path's last element. For
            // example, path [A] highlights the 全部 tag for A, but path [A, B] does not.
            val selected =
                item.data?.id == selectedPath?.getOrNull(selectedPath!!.size - 1)?.id
            val t = holder.getView<TextView>(R.id.tv_name)
            t.text = "全部${item.data?.name}"
            // The shown label is written back into the data, so a name X stores 全部X in nameAppend.
            item.data?.nameAppend = t.text.toString()
            t.isSelected = selected
            t.setTextColor(
                AppHelper.getColor(
                    if (selected) R.color.white else R.color.main_text_color
                )
            )
            t.setOnClickListener {
                onAllClick(item, this, t)
            }
        }
        if (item.itemType == 1) {
            holder.getView<TextView>(R.id.tv_name).text = item.data?.name
            val rvTag = holder.getView<RecyclerView>(R.id.rv_tags)
            val fblm = FlexboxLayoutManager(holder.itemView.context, FlexDirection.ROW)
            rvTag.layoutManager = fblm
            // Holders are reused, so the spacing decoration is added only once instead of stacking
            // on every bind.
            if (rvTag.itemDecorationCount <= 0) {
                rvTag.addItemDecoration(
                    SpacingItemDecoration(
                        right = 0.dpToPx(),
                        bottom = 0.dpToPx(),
                        top = 10.dpToPx()
                    )
                )
            }
            // A new child adapter and tag list are built on each bind from the current
            // selectedPath.
            val childAdapter = ChildTagAdapter()
            rvTag.adapter = childAdapter
            val list = mutableListOf<StatusWrapperData<BrandCategoryItemData>>()
            val selected =
                item.data?.id == selectedPath?.getOrNull(selectedPath!!.size - 1)?.id
            item.data?.apply {
                // The leading tag is made from the section's copy() with nameAppend set to 全部. It
                // is marked when the section itself is the last element of the path.
                list.add(
                    StatusWrapperData(
                        status = if (selected) 1 else 0,
                        data = this.copy().apply { nameAppend = "全部" })
                )
                // Each child tag gets status 1 only if its id matches the last element of the
                // path. For example, path [A, B] marks B inside section A.
                list.addAll(this.list!!.map {
                    StatusWrapperData(
                        status = if (it.id == selectedPath?.getOrNull(selectedPath!!.size - 1)?.id) 1 else 0,
                        it
                    )
                })
                childAdapter.setNewInstance(list)
            }

            childAdapter.setOnItemClickListener { baseAdapter, view, i ->
                onChildItemClick(childAdapter, this, item, baseAdapter, view, i)
            }
        }
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin =
            if (holder.absoluteAdapterPosition == data.size - 1) {
                // Only the last row gets a 10dp bottom margin. Every other row is set back to 0,
                // because holders move between positions.
                10.dpToPx()
            } else {
                0
            }
    }
}
