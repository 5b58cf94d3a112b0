/*
 * Adapter for the banner library that shows each BrandIntroductionPageBannerData as a single
 * image. onCreateHolder inflates item_brand_banner, and the holder looks up iv_image once.
 * onBindView passes the item's url, a default drawable resource and that view to GlideImageLoader.
 * Its resources come from the com.qiyukf.unicorn R class.
 */
package com.rendazo.sscm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.youth.banner.adapter.BannerAdapter

class BrandBannerAdapter(datas: List<BrandIntroductionPageBannerData>) :
    BannerAdapter<BrandIntroductionPageBannerData, BrandBannerAdapter.Companion.BannerViewHolder>(datas) {

    override fun onBindView(
        holder: BannerViewHolder,
        data: BrandIntroductionPageBannerData?,
        position: Int,
        size: Int
    ) {
        // If the layout has no iv_image, nothing is loaded. A null data item passes a null url to
        // the loader.
        holder.imageView?.let { imageView ->
            GlideImageLoader.loadImage(
                holder.itemView.context,
                data?.url,
                R.drawable.ic_brand_introduction_page_banner_default,
                imageView,
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brand_banner, parent, false)
        return BannerViewHolder(view)
    }

    companion object {
        class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * This is resolved once per holder and reused each time the holder is bound.
             */
            val imageView: ImageView? = itemView.findViewById(R.id.iv_image)
        }

    }
}
