/*
 * Drives the left column of a linked brand-category picker. Each row is a StatusWrapperData, and
 * status 1 marks the one expanded row. An expanded row that has children lists them as tappable
 * sub-rows inside its container. Row taps go through onItemClick, which changes status values and
 * re-binds rows with notifyItemChanged, so convert is where the views are rebuilt. selectCallback
 * fires when a row becomes expanded, and clickCallback fires when a sub-row is tapped. The second
 * element of selectedPath lets a re-bound row tap its matching child again, which restores the
 * earlier choice.
 */
package com.rendazo.sscm.ui.brand

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.StatusWrapperData
import app.binding.TextItemBinding2
import listeners.ViewClickListener
import app.ext.dpToPx
import kotlin.math.abs

class LinkedLeftRvAdapter : BaseQuickAdapter<StatusWrapperData<BrandCategoryItemData>, BaseViewHolder>(R.layout.brand_manage_item_left), OnItemClickListener {
    /**
     * Only the element at index 1 is read here, as the id of the child to select again when an
     * expanded row is bound.
     */
    var selectedPath: List<BrandCategoryItemData>? = null

    var selectCallback: ((BrandCategoryItemData) -> Unit)? = null
    var clickCallback: ((BrandCategoryItemData) -> Unit)? = null

    override fun convert(
        holder: BaseViewHolder,
        item: StatusWrapperData<BrandCategoryItemData>
    ) {
        val data = item.data
        data ?: return
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = data.name
        val llChildContainer = holder.getView<LinearLayout>(R.id.ll_child_container)
        // A row with no children is drawn collapsed even when its status is 1.
        if (item.status == 1 && !data.list.isNullOrEmpty()) {
            tvName.setBackgroundColor(Color.parseColor("#F8F8F9"))
            tvName.setPadding(15.dpToPx(), 20.dpToPx(), 0, 5.dpToPx())
            // Posted, so the callback runs on a later message-loop pass and not while convert is
            // still binding.
            holder.itemView.post {
                selectCallback?.invoke(data)
            }
            // A recycled holder may still hold another row's sub-rows, so the container is emptied
            // before it is rebuilt.
            llChildContainer.removeAllViews()
            data.list?.forEachIndexed { index, child ->
                val bindingItem = TextItemBinding2.inflate(LayoutInflater.from(context))
                bindingItem.tvContent.text = child.name
                bindingItem.root.tag = index
                llChildContainer.addView(bindingItem.root)
                bindingItem.root.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        selectChildView(llChildContainer, index)
                        clickCallback?.invoke(child)
                    }
                })
            }
            val parentId = selectedPath?.getOrNull(1)?.id
            if (parentId != null) {
                // Example: with selectedPath = [P, C] and C at index 2 of data.list, index is 2,
                // and the posted callOnClick on the third sub-row selects it and fires
                // clickCallback with C.
                val index = data.list?.indexOfFirst { it.id == parentId }
                if (index != -1 && index != null) {
                    holder.itemView.post {
                        llChildContainer.getChildAt(index).callOnClick()
                    }
                }
            }
        } else {
            tvName.setBackgroundColor(Color.WHITE)
            tvName.setPadding(15.dpToPx(), 20.dpToPx(), 0, 20.dpToPx())
            llChildContainer.removeAllViews()
        }
    }

    /**
     * Clears the selected state on every child, then sets it on selectIndex, so only one sub-row
     * looks selected.
     */
    private fun selectChildView(parent: LinearLayout, selectIndex: Int) {
        for (i in 0..parent.childCount) {
            parent.getChildAt(i)?.isSelected = false
        }
        parent.getChildAt(selectIndex)?.isSelected = true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val expendPosition = data.indexOfFirst { it.status == 1 }
        // Tapping the row that is already expanded collapses it, because status 1 becomes abs(1 -
        // 1) = 0.
        if (expendPosition == position) {
            data.getOrNull(position)?.apply {
                // toggle between collapsed (0) and expanded (1)
                status = abs((status ?: 0) - 1)
            }
            notifyItemChanged(position)
        } else {
            // Tapping any other row expands it and collapses the old one. When no row is expanded,
            // expendPosition is -1 and getOrNull returns null, so no status is cleared.
            data.getOrNull(position)?.status = 1
            data.getOrNull(expendPosition)?.status = 0
            notifyItemChanged(expendPosition)
            notifyItemChanged(position)
            data.getOrNull(position)?.data?.let {
                selectCallback?.invoke(it)
            }
        }
    }
}
