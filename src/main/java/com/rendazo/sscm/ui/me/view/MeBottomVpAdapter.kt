/*
 * Builds one full-size page view per item type for a RecyclerView-backed pager, picking the layout
 * from each HomeVpData's itemType. A page's data setup runs once, when its holder is created, and
 * binding does nothing, so each page fills itself rather than being filled by the adapter.
 */
package com.rendazo.sscm.ui.me.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.HomeVpData
import initializer.DataInitializer

class MeBottomVpAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var items = mutableListOf<HomeVpData>()

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        LogUtils.log("MeBottomVPAdapter onCreateViewHolder viewType = $type")
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Fallback container, kept when createView returns null for an unknown type.
        var layout: ViewGroup = FrameLayout(parent.context).apply {
            layoutParams = params
        }
        // Type 2, for example, yields MeV3CommunityCollectLayout, which gets initData here before
        // being returned; type 5 yields null, so the empty FrameLayout stays.
        layout = createView(type, parent.context)?.apply {
            if (this is DataInitializer) this.initData()
            layoutParams = params
        } ?: layout
        return BaseViewHolder(layout)
    }

    private fun createView(type: Int, context: Context): ViewGroup? = when (type) {
        1 -> MeV3CommunityPublishLayout(type, context)
        2 -> MeV3CommunityCollectLayout(type, context)
        3 -> MeV3CommunityLikeLayout(type, context)
        else -> null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every page.
     */
    fun setData(l: MutableList<HomeVpData>) {
        items = l
        notifyDataSetChanged()
    }

    companion object
}
