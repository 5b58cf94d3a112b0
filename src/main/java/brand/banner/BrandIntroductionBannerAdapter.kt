/*
 * Supplies pages for a carousel built on the youth banner library, where each page shows one image
 * loaded from the item's url through ImageLoader. onCreateHolder inflates the page layout and
 * wraps it in a BannerViewHolder. onBindView passes the work to bindBanner.
 */
package brand.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader

class BrandIntroductionBannerAdapter(list: List<BrandIntroductionPageBannerData>?) :
    BannerAdapter<BrandIntroductionPageBannerData, BrandIntroductionBannerAdapter.Companion.BannerViewHolder>(
        list
    ) {

    companion object {
        class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Nullable because findViewById returns null when the inflated layout has no iv_image
             * view; in that case bindBanner loads nothing.
             */
            val imageView: ImageView? = itemView.findViewById(R.id.iv_image)
        }
    }

    fun bindBanner(
        holder: BannerViewHolder,
        data: BrandIntroductionPageBannerData?,
        position: Int,
        size: Int
    ) {
        holder.imageView?.let {
            ImageLoader.loadImageWithDrawables(
                holder.itemView.context,
                data?.url,
                2131230981,
                it
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Passing the parent with attachToRoot false gives the view the parent's layout params,
        // and the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            2131493205, parent, false
        )
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BrandIntroductionPageBannerData?,
        position: Int,
        size: Int
    ) {
        bindBanner(holder, data, position, size)
    }
}
