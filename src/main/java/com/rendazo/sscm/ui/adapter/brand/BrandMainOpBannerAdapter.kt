/*
 * Feeds a carousel on the brand main page in which each page is either a plain image banner or a
 * titled card holding a nested vertical list of brands. getItemViewType turns the page's type into
 * the view type, and onCreateHolder passes that value into BannerViewHolder. There it fixes how
 * the nested BrandMainOpBannerItemAdapter draws its rows. onBindView hands each page to
 * convertItem, which sets the title, the background and the nested rows. A tap on a nested row
 * that has a link logs a click event, then posts the link on the "link" LiveEventBus channel.
 */
package com.rendazo.sscm.ui.adapter.brand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.R
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.data.BrandMainOpBannerData
import com.rendazo.sscm.data.BrandMainOpBannerItemData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader
import listeners.OnItemClickListener2

class BrandMainOpBannerAdapter(list: List<BrandMainOpBannerData>) :
    BannerAdapter<BrandMainOpBannerData, BrandMainOpBannerAdapter.Companion.BannerViewHolder>(list) {

    /**
     * getRealPosition maps the carousel position back to an index in the data list before the type
     * is read. A null type is treated as BANNER.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(getRealPosition(position)).type ?: BrandMainOpBannerData.Type.BANNER.type
    }

    /**
     * i is the data index and is used to look the page up again. Banner pages get an empty title,
     * all other types get the page name.
     */
    fun convertItem(viewHolder: BannerViewHolder, item: BrandMainOpBannerData, i: Int, size: Int) {
        if (getData(i).type == BrandMainOpBannerData.Type.BANNER.type) {
            viewHolder.title.text = ""
        } else {
            viewHolder.title.text = item.name
        }
        ImageLoader.loadImageWithRadius(viewHolder.cover, item.backgroundUrl)
        // Banner pages hide the nested list. Other types fill it with setList, which replaces the
        // rows a recycled holder showed before.
        if (item.type == BrandMainOpBannerData.Type.BANNER.type) {
            viewHolder.list.visibility = View.GONE
        } else {
            viewHolder.list.visibility = View.VISIBLE
            viewHolder.adapter.setList(item.list)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand_main_op_banner, parent, false)
        return BannerViewHolder(view, viewType)
    }

    override fun onBindView(holder: BannerViewHolder, data: BrandMainOpBannerData, position: Int, size: Int) {
        convertItem(holder, data, position, size)
    }

    companion object {
        /**
         * viewType is fixed when the holder is created. RecyclerView reuses holders only within
         * the same view type, so the nested adapter's mode always matches the pages it shows.
         */
        class BannerViewHolder(itemView: View, private val viewType: Int) : RecyclerView.ViewHolder(itemView) {
            private val rootView = itemView
            val cover = itemView.findViewById<ImageView>(R.id.iv_cover)
            val title = itemView.findViewById<TextView>(R.id.tv_title)
            val list = itemView.findViewById<RecyclerView>(R.id.rv_list)
            val adapter = BrandMainOpBannerItemAdapter(viewType)

            init {
                adapter.setOnItemClickListener(object : OnItemClickListener2 {
                    override fun onItemClicked(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // position belongs to the nested adapter, so the row is read from that
                        // adapter and not from the banner data.
                        val itemData: BrandMainOpBannerItemData = adapter.getItem(position)
                        val link = itemData.link
                        // Rows without a link ignore the tap, and nothing is logged for them.
                        if (link != null) {
                            ClickEventManager.upload("10646", itemData.brandCode, "6460300", "6460303")
                            LiveEventBus.get<LinkData>("link").post(link)
                        }
                    }
                })
                list.adapter = adapter
                // Each nested list gets its own vertical LinearLayoutManager. setHasFixedSize
                // tells RecyclerView that adapter changes don't resize the list view itself.
                list.layoutManager = LinearLayoutManager(itemView.context)
                list.setHasFixedSize(true)
            }
        }

    }
}
