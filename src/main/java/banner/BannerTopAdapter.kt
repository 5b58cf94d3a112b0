package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.BannerData
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader

/**
 * Banner pages inflated from layoutId; each page's picture goes into the ImageView imageViewId.
 * The list is read as it stands, so refilling it and notifying the banner shows the new pictures.
 */
class BannerTopAdapter(private val layoutId: Int, private val imageViewId: Int, data: List<BannerData>?) :
    BannerAdapter<BannerData, BaseViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindView(holder: BaseViewHolder, data: BannerData?, position: Int, size: Int) {
        holder.getViewOrNull<ImageView>(imageViewId)?.let {
            with(ImageLoader) { it.loadImageWithRadius(data?.pictureUrl) }
        }
    }
}
