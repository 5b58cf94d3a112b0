/*
 * Feeds a carousel that mixes image and video pages. getItemViewType maps each entry to 1 (image)
 * or 2 (video), and onCreateHolder inflates the layout for that type. onBindView writes the page
 * counter, then fills either the image view or the video view. One holder class serves both
 * layouts, so its view fields are nullable and each bind touches only the views its type uses.
 */
package com.rendazo.sscm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qiyukf.unicorn.R
import com.qiyukf.unicorn.R as AppR
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.rendazo.sscm.ui.view.video.BannerVideoView
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader

class BrandIntroductionVideoBannerAdapter(list: List<BrandIntroductionPageBannerData>) :
    BannerAdapter<BrandIntroductionPageBannerData, BrandIntroductionVideoBannerAdapter.Companion.VideoBannerViewHolder>(
        list
    ) {

    private fun resolveViewType(data: BrandIntroductionPageBannerData): Int {
        // Only the exact string "video" selects 2; any other type, including null, gives 1.
        return if (data.type == "video") 2 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Empty data or an out-of-range position falls back to the base adapter's type instead of
        // indexing mDatas.
        if (mDatas.isNullOrEmpty() || position < 0 || position >= mDatas.size) {
            return super.getItemViewType(position)
        }
        return resolveViewType(mDatas[position])
    }

    companion object {
        class VideoBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Nullable lookups: a layout without one of these ids yields null, and the ?. calls in
             * onBindView then skip that view.
             */
            val imageView = itemView.findViewById<ImageView?>(R.id.iv_image)
            val videoView = itemView.findViewById<BannerVideoView?>(AppR.id.video_view)
            val indexText = itemView.findViewById<TextView?>(AppR.id.tv_index)
        }
    }

    override fun onBindView(
        holder: VideoBannerViewHolder,
        data: BrandIntroductionPageBannerData?,
        position: Int,
        size: Int
    ) {
        // The counter is 1-based: position 0 of 5 entries shows "1/5".
        holder.indexText?.text = "${position + 1}/${size}"

        // The type is derived again from the position, so the bind picks the view that fits this
        // entry's kind. Any type other than 1 or 2 binds nothing beyond the counter.
        when (getItemViewType(position)) {
            1 -> {
                holder.imageView?.let { imageView ->
                    ImageLoader.loadImageWithDrawables(
                        holder.itemView.context,
                        data?.url,
                        placeholder = AppR.drawable.bg_default,
                        imageView = imageView
                    )
                }
            }
            2 -> {
                holder.videoView?.apply {
                    // For video entries url is the video and cover the still image, while image
                    // entries use url as the picture itself.
                    coverUrl = data?.cover
                    videoUrl = data?.url
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VideoBannerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            if (viewType == 2) {
                AppR.layout.item_brand_introduction_video_banner
            } else {
                AppR.layout.item_brand_introduction_image_banner
            }, parent, false
        )
        return VideoBannerViewHolder(itemView)
    }
}
