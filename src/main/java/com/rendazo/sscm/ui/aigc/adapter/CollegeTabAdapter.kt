/*
 * Turns a list of HomeVpData entries into full-size RecyclerView pages, where each entry's
 * itemType picks the page layout. setData swaps the list and redraws it. getItemViewType passes
 * itemType to onCreateViewHolder, which builds the page through createLayout and calls initData
 * when the page supports it. Binding does nothing, so a page's content depends only on its type.
 */
package com.rendazo.sscm.ui.aigc.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.ui.aigc.tabs.CollegeLayout
import com.rendazo.sscm.ui.aigc.tabs.QaLayout
import initializer.DataInitializer

class CollegeTabAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: List<HomeVpData> = emptyList()

    fun setData(list: List<HomeVpData>) {
        // The list is kept by reference, and notifyDataSetChanged makes every visible page be
        // rebuilt or rebound.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val context = parent.context
        // 按类型创建Layout, 没有对应类型时返回空view
        val view = createLayout(viewType, context)
        // initData runs once per created view and is never repeated on rebind.
        if (view is DataInitializer) {
            view.initData()
        }
        view?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A null layout from an unmatched type falls back to the empty container, so the holder
        // never wraps null.
        return BaseViewHolder(view ?: container)
    }

    /**
     * Left empty because each page fills itself in initData.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Only 0 and 1 map to layouts; for example, itemType 2 yields an empty page.
        return items[position].itemType
    }

    private fun createLayout(viewType: Int, context: Context): ViewGroup? {

        return if (viewType == 1) {
            QaLayout(context)
        } else if (viewType == 0) {
            CollegeLayout(context)
        }  else {
            null
        }

    }

    companion object
}
