/*
 * Supplies the home tab pages as whole views. itemType 0, 1 and 2 build RecommendLayout,
 * NewlyLayout and NearlyLayout, and any other value builds an empty FrameLayout. Each page fills
 * its parent and runs initData once in onCreateViewHolder. Nothing happens at bind time, so
 * setData only changes the page count and type order, and a page created earlier keeps its own
 * content.
 */
package com.rendazo.sscm.ui.aigc.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.data.HomeVpData
import com.rendazo.sscm.ui.aigc.tabs.NearlyLayout
import com.rendazo.sscm.ui.aigc.tabs.NewlyLayout
import com.rendazo.sscm.ui.aigc.tabs.RecommendLayout
import initializer.DataInitializer

class HomeTabAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: List<HomeVpData> = mutableListOf()


    /**
     * Triggers a full refresh. Because nothing is bound, only the count and the per-position types
     * matter.
     */
    fun setData(newItems: List<HomeVpData>) {
        items = newItems
        notifyDataSetChanged()
    }


    /**
     * RecyclerView reuses holders only between positions with the same type, so each type always
     * maps to the same layout class.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val emptyView = FrameLayout(parent.context).apply {
            layoutParams = params
        }
        // initData is called only on layouts implementing DataInitializer, and only here when the
        // holder is first made.
        val vg = createLayout(viewType, parent.context)?.apply {
            (this as? DataInitializer)?.initData()
            layoutParams = params
        }
        return BaseViewHolder(vg ?: emptyView)
    }

    private fun createLayout(viewType: Int, context: Context): ViewGroup? {
        return when (viewType) {
            0 -> RecommendLayout(context)
            1 -> NewlyLayout(context)
            2 -> NearlyLayout(context)
            else -> null
        }
    }

    /**
     * Empty: the pages fill themselves through initData, so position and holder go unused.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = items.size



    companion object {

    }
}
