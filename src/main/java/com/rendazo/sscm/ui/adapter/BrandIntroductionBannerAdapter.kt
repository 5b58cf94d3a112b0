/*
 * Shows banner entries as images in a carousel. onCreateHolder inflates one item layout per page
 * and wraps it in a BannerViewHolder. onBindView then loads each entry's url into that holder's
 * image view, with a default drawable as placeholder.
 */
package com.rendazo.sscm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.R as AppR
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader

class BrandIntroductionBannerAdapter(list: List<BrandIntroductionPageBannerData>) :
    BannerAdapter<BrandIntroductionPageBannerData, BrandIntroductionBannerAdapter.Companion.BannerViewHolder>(
        list
    ) {

    companion object {
        class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looked up once per holder, so each bind reuses the view instead of searching the
             * layout again.
             */
            val imageView = itemView.findViewById<ImageView>(R.id.iv_image)
        }
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BrandIntroductionPageBannerData?,
        position: Int,
        size: Int
    ) {
        // Nothing loads if the layout has no such image view. A null entry passes a null url on to
        // the loader.
        holder.imageView?.let { image ->
            ImageLoader.loadImageWithDrawables(
                holder.itemView.context,
                data?.url,
                placeholder = AppR.drawable.bg_default,
                imageView = image
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(AppR.layout.item_brand_introduction_page_banner, parent, false)
        return BannerViewHolder(itemView)
    }
}
