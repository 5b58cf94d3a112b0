package com.rendazo.sscm.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.rendazo.sscm.ui.view.video.BannerVideoView
import com.youth.banner.adapter.BannerAdapter

/**
 * 混合类型的 Banner adapter，支持 image 和 video 两种布局。
 */
class MixedBannerAdapter(datas: List<BrandIntroductionPageBannerData>) :
    BannerAdapter<BrandIntroductionPageBannerData, MixedBannerAdapter.Companion.MixedBannerViewHolder>(
        datas
    ) {

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO = 2

        class MixedBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView? = itemView.findViewById(R.id.iv_image)
            val videoView: BannerVideoView? = itemView.findViewById(R.id.pb_view)
            val textView: TextView? = itemView.findViewById(R.id.banner_indicator)
        }
    }

    /**
     * Only an exact "video" type is a video item. Any other value, including null, is shown as an
     * image.
     */
    private fun resolveViewType(item: BrandIntroductionPageBannerData): Int {
        return if (item.type == "video") TYPE_VIDEO else TYPE_IMAGE
    }

    /**
     * The banner's adapter position (looping adds a page at each end) is mapped to its index in
     * mDatas, whose item's type picks the layout. An empty or null list, or an index outside mDatas,
     * falls back to the superclass type.
     */
    override fun getItemViewType(position: Int): Int {
        val items = mDatas
        if (items.isNullOrEmpty()) {
            return super.getItemViewType(position)
        }
        val index = getRealPosition(position)
        if (index !in items.indices) {
            return super.getItemViewType(position)
        }
        return resolveViewType(items[index])
    }

    /**
     * Each view type inflates its own layout. The holder looks up all three views, so any view a
     * layout lacks stays null.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MixedBannerViewHolder {
        val layoutId = if (viewType == TYPE_VIDEO) {
            R.layout.item_brand_video_banner
        } else {
            R.layout.item_brand_image_banner
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return MixedBannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: MixedBannerViewHolder,
        data: BrandIntroductionPageBannerData?,
        position: Int,
        size: Int
    ) {
        // The indicator is 1-based: position 0 of 5 items shows "1/5". It is set before the type
        // branch, so it is filled even when neither branch runs.
        holder.textView?.text = "${position + 1}/$size"
        // The holder's own type (its layout) picks the binding; position here is already the index
        // in mDatas. A fallback type that is neither TYPE_IMAGE nor TYPE_VIDEO binds no media.
        when (holder.itemViewType) {
            TYPE_IMAGE -> bindImage(holder = holder, data = data)
            TYPE_VIDEO -> bindVideo(holder = holder, data = data)
        }
    }

    private fun bindImage(
        holder: MixedBannerViewHolder,
        data: BrandIntroductionPageBannerData?
    ) {
        holder.imageView?.let { imageView ->
            GlideImageLoader.loadImage(
                holder.itemView.context,
                data?.url,
                R.drawable.ic_brand_introduction_page_banner_default,
                imageView,
            )
        }
    }

    private fun bindVideo(
        holder: MixedBannerViewHolder,
        data: BrandIntroductionPageBannerData?
    ) {
        // Both urls come from the same item: cover as the poster and url as the video source.
        holder.videoView?.let { videoView ->
            videoView.coverUrl = data?.cover
            videoView.videoUrl = data?.url
        }
    }
}
