/*
 * Feeds a banner whose every page is a list of menu items shown in a four-column grid. Each page
 * view holds a RecyclerView; on every bind a new inner adapter is created, filled with that page's
 * items and given a click listener. Taps then go through ItemClickListener, which posts the tapped
 * item's link.
 */
package com.rendazo.sscm.ui.adapter.me

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.MeToolMenuItemData
import com.youth.banner.adapter.BannerAdapter
import app.binding.RecyclerBinding
import imageloader.ImageLoader

/**
 * Each element of mData is one banner page, so a list of three item lists gives three pages.
 */
class MeV2BannerAdapter(mData: List<MutableList<MeToolMenuItemData>>?) :
    BannerAdapter<MutableList<MeToolMenuItemData>, BaseViewHolder>(mData) {

    private lateinit var viewBinding: RecyclerBinding

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // Only the most recently inflated binding is kept; bindRecyclerItems binds to the holder
        // passed in and uses this field only when no holder is given.
        viewBinding = RecyclerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return BaseViewHolder(viewBinding.root)
    }

    override fun onBindView(holder: BaseViewHolder?, data: MutableList<MeToolMenuItemData>?, position: Int, size: Int) {
        bindRecyclerItems(holder, data, position, size)
    }

    /**
     * Builds the page grid from scratch on each call: a new four-column layout manager and a new
     * inner adapter replace whatever the RecyclerView had, so recycled pages never show stale
     * items.
     */
    fun bindRecyclerItems(
        holder: BaseViewHolder?,
        items: MutableList<MeToolMenuItemData>?,
        position: Int,
        size: Int
    ) {
        // A given holder is re-bound to its own view; only a null holder falls back to the stored
        // binding.
        val rv = (holder?.let { RecyclerBinding.bind(it.itemView) } ?: viewBinding).recyclerView
        rv.layoutManager = GridLayoutManager(rv.context, 4)
        val adapter = MeV2BannerRvAdapter()
        rv.adapter = adapter
        adapter.setNewInstance(items)
        // The listener keeps a reference to this inner adapter so taps read from this page's
        // items.
        adapter.setOnItemClickListener(ItemClickListener(adapter))
    }

    class MeV2BannerRvAdapter : BaseQuickAdapter<MeToolMenuItemData, BaseViewHolder>(R.layout.item_me_v2_banner_rv) {

        override fun convert(holder: BaseViewHolder, item: MeToolMenuItemData) {
            with(ImageLoader) {
                holder.getView<ImageView>(R.id.iv_icon).loadImageWithRadius(item.icon)
            }
            holder.getView<TextView>(R.id.tv_name).text = item.name
        }
    }
}
