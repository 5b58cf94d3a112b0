/*
 * Fills the right column of the brand filter with two row types: type 0 is one tappable label
 * prefixed with 全部 ("all"), and type 1 is a group with an optional title and a wrapping grid of
 * BrandChildTagAdapter tags. The last element of selectedItems decides, by id, which label or tag
 * is highlighted. A tap replaces selectedItems with a one-item list for type 0, or with a
 * group-and-tag pair for type 1, and then passes that same list to selectCallback.
 */
package com.rendazo.sscm.component.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.rendazo.sscm.component.R
import com.rendazo.sscm.component.data.FilterBrandItemData
import com.rendazo.sscm.component.data.MultiEntityWrapper
import com.rendazo.sscm.component.data.StatusWrapperData
import app.ui.decoration.ListSpacingDecoration
import app.ext.dpToPx
import app.ext.getColor

class FilterBrandRightAdapter :
    BaseMultiItemQuickAdapter<MultiEntityWrapper<FilterBrandItemData>, BaseViewHolder>() {
    private var selectedItems: List<FilterBrandItemData?>? = null
    private var selectCallback: ((List<FilterBrandItemData?>) -> Unit)? = null

    init {
        addItemType(0, R.layout.component_item_brand_single_layout)
        addItemType(1, R.layout.component_item_brand_right_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiEntityWrapper<FilterBrandItemData>) {
        when (item.itemType) {
            0 -> {
                // The !! runs only when selectedItems is non-null, because ?. skips the argument
                // otherwise; an empty list gives getOrNull(-1), which is null.
                val selected = item.data?.id == selectedItems?.getOrNull(selectedItems!!.size - 1)?.id
                val tvName = holder.getView<TextView>(R.id.tv_name)
                tvName.text = "全部${item.data?.name}"
                // The prefixed label is stored back as nameAppend, the field BrandChildTagAdapter
                // shows in preference to name.
                item.data?.nameAppend = tvName.text.toString()
                tvName.isSelected = selected
                tvName.setTextColor(getColor(if (selected) R.color.white else R.color.main_text_color))
                // The tap resets the text color but not isSelected, so the highlight only moves on
                // a later bind.
                tvName.setOnClickListener {
                    tvName.setTextColor(getColor(R.color.main_text_color))
                    item.data?.let {
                        selectedItems = listOf(it)
                        selectCallback?.invoke(listOf(it))
                    }
                }
            }
        }

        when (item.itemType) {
            1 -> {
                // The title shows only for a group with an id and a non-empty code; the same test
                // below decides whether an extra "all" tag is added.
                if (item.data?.id != null && !item.data?.code.isNullOrEmpty()) {
                    holder.getView<TextView>(R.id.tv_name).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_name).text = item.data?.name
                } else {
                    holder.getView<TextView>(R.id.tv_name).visibility = View.GONE
                }
                val rv = holder.getView<RecyclerView>(R.id.rv_child)

                rv.layoutManager = FlexboxLayoutManager(holder.itemView.context, FlexDirection.ROW)

                // Recycled rows keep their decorations, so this check stops the spacing from
                // stacking up on every bind.
                if (rv.itemDecorationCount <= 0) {
                    rv.addItemDecoration(
                        ListSpacingDecoration(left = 10.dpToPx(), right = 0.dpToPx(), bottom = 10.dpToPx())
                    )
                }

                val childAdapter = BrandChildTagAdapter().apply {
                    rv.adapter = this
                }
                val allName = "全部"
                val list3 = mutableListOf<StatusWrapperData<FilterBrandItemData>>()
                // Example: with selectedItems = [brand A, model B], selectId is B's id, so only
                // B's tag gets status 1.
                val selectId = selectedItems?.getOrNull(selectedItems!!.size - 1)?.id
                item.data?.let { wrapperData ->
                    wrapperData.let { mainData ->
                        if (mainData.id != null && !mainData.code.isNullOrEmpty()) {
                            StatusWrapperData(
                                if (mainData.id == selectId) {
                                    1
                                } else {
                                    0
                                }, mainData.copy().apply {
                                    nameAppend = allName
                                }
                            ).let { list3.add(it) }
                        }
                        // A group whose list is null or empty adds no tags.
                        list3.addAll(ArrayList(mainData.list?.map {
                            StatusWrapperData(
                                if (it.id == selectId) {
                                    1
                                } else {
                                    0
                                }, it
                            )
                        }.orEmpty()))
                        childAdapter.setNewInstance(list3)
                    }
                }

                // Only the tapped tag is set to 1 and redrawn; the other tags keep their status
                // until the row is bound again and rebuilt from selectedItems.
                childAdapter.setOnItemClickListener { _, _, i ->
                    val childCurrentItem = childAdapter.data.getOrNull(i)
                    childCurrentItem?.status = 1
                    childAdapter.notifyItemChanged(i)
                    childAdapter.data.getOrNull(i)?.data?.let {
                        selectedItems = listOf(item.data, it)
                        selectCallback?.invoke(listOf(item.data, it))
                    }
                }
            }
        }

        (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin =
            if (holder.adapterPosition == data.size - 1) {
                // Only the last row gets a 10dp bottom margin; the other rows are reset to 0
                // because a recycled view keeps its previous margin.
                10.dpToPx()
            } else {
                0
            }
    }

    fun setSelectedItems(list: List<FilterBrandItemData?>?) {
        selectedItems = list
    }

    fun setSelectCallback(callback: ((List<FilterBrandItemData?>) -> Unit)?) {
        selectCallback = callback
    }
}
