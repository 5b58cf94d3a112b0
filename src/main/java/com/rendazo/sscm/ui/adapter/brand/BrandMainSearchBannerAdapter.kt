/*
 * Supplies the pages of a text-only rotating search-hint banner. onCreateHolder inflates the hint
 * layout for every view type, and onBindView passes each item to convertItem, which only sets the
 * hint text. The position and size arguments don't change what is shown.
 */
package com.rendazo.sscm.ui.adapter.brand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandMainSearchBannerItemData
import com.youth.banner.adapter.BannerAdapter

class BrandMainSearchBannerAdapter(list: List<BrandMainSearchBannerItemData>) :
    BannerAdapter<BrandMainSearchBannerItemData, BrandMainSearchBannerAdapter.Companion.BannerViewHolder>(list) {

    fun convertItem(viewHolder: BannerViewHolder, item: BrandMainSearchBannerItemData, i: Int, size: Int) {
        viewHolder.text.text = item.text
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand_main_search_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: BrandMainSearchBannerItemData, position: Int, size: Int) {
        convertItem(holder, data, position, size)
    }

    companion object {
        /**
         * The TextView is looked up once when the holder is created, so each bind only assigns
         * text.
         */
        class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val text = itemView.findViewById<TextView>(R.id.tv_search)
        }
    }
}
