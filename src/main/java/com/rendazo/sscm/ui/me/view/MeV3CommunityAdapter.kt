/*
 * Binds each PageItemData into a card of a two-column staggered grid, filling in the title, user,
 * city, avatar, shop rent and area for type 5, a certification badge for type 2, the like state
 * and count, an audit marker, the read count and a cover image. In convert, applyImageSize runs
 * first and sizes the cover view to the card width while keeping the cover's aspect ratio. Its
 * Size then goes to loadImage, which passes that height to Glide only when it is a real pixel
 * value. onViewAttachedToWindow sets each card's margins by its column, and the like area is
 * registered as a child click so the host's child click listener receives it.
 */
package com.rendazo.sscm.ui.me.view

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ProfileHeaderBinding3
import app.ext.ErrorReporter
import app.media.util.CountFormatter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import app.ext.dp
import com.rendazo.sscm.data.PageItemData
import imageloader.ImageLoader as ImageHelper
import imageloader.ImageLoader
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners as RoundedCornersTransform

class MeV3CommunityAdapter : BaseQuickAdapter<PageItemData, BaseViewHolder>(R.layout.item_me_v3_community), LoadMoreModule {
    /**
     * Half the screen width after 30dp of margins, which is the 10+5 on each column set in
     * onViewAttachedToWindow; for example, a 1080 px screen at density 3 gives (1080 - 90) / 2 =
     * 495 px.
     */
    private val cardWidth = (ScreenUtils.getScreenWidth() - 30.dp) / 2
    init {
        // Without this registration, taps on the like area would not reach
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.me_v3_community_collect_like)
    }

    /**
     * A WRAP_CONTENT height (-2) counts as no height, so Glide is not given an override size.
     */
    private fun hasHeight(size: Size): Boolean {
        return size.height > 0
    }

    private fun loadImage(
        item: PageItemData,
        size: Size,
        image: ImageView,
    ) {
        // Any failure while building or starting the request is reported and does not fail the
        // bind.
        try {
            val requestManager =
                com.bumptech.glide.Glide.with(context)
            val builder =
                requestManager.load(item.minCoverUrl).transform(
                    RoundedCornersTransform(
                        5.dp.toFloat(),
                        5.dp.toFloat(),
                        0f,
                        0f,
                    )
                )
            // Only a computed pixel height from applyImageSize passes this check.
            if (hasHeight(size)) {
                builder.override(size.width, size.height)
            }
            builder.into(image)
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("HomeItemCardProvider loadImage error", throwable))
        }
    }

    // Scales the image height to the card width using the cover's aspect ratio
    private fun applyImageSize(
        cardData: PageItemData,
        image: ImageView,
    ): Size {
        val layoutParams: ViewGroup.LayoutParams = image.layoutParams
        var size: Size
        if (cardData.coverWidth != null && cardData.coverWidth > 0 &&
            cardData.coverHeight != null && cardData.coverHeight > 0
        ) {
            // The height keeps the cover's aspect ratio, and the integer math truncates: card 500,
            // cover 800x1200 gives 500*1200/800 = 750.
            size = Size(ViewGroup.LayoutParams.MATCH_PARENT, (cardWidth * cardData.coverHeight / cardData.coverWidth))
        } else {
            // WRAP_CONTENT is used when either cover dimension is missing or not positive.
            size = Size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The existing LayoutParams object is changed directly, so the new size applies to the
        // view's next layout.
        layoutParams.width = size.width
        layoutParams.height = size.height
        return size
    }

    override fun convert(holder: BaseViewHolder, item: PageItemData) {
        // The binding is recreated on each bind, so views from recycled holders are reached again.
        val binding = ProfileHeaderBinding3.bind(holder.itemView)
        binding.detailText.text = item.title
        binding.footerText.text = item.userName
        binding.valueText.text = item.city
        ImageHelper.loadImageWithDrawables(context, item.userAvatar, R.drawable.ic_app_icon, binding.ivAvatar)
        // Holders are recycled, so the else branch has to hide the shop views that an earlier
        // type-5 item may have shown.
        when {
            item.type == 5 -> {
                holder.setGone(R.id.me_v3_community_item_shop_price, false)
                // A null rent or area is shown as "-".
                holder.setText(R.id.me_v3_community_item_price, "${item.shopMonthlyRent ?: "-"}")
                holder.setText(R.id.me_v3_community_item_rent, "｜ ${item.shopArea ?: "-"}㎡")
                // setVisible switches between VISIBLE and INVISIBLE, so the badge keeps its space
                // when hidden.
                holder.setVisible(R.id.me_v3_community_item_shop_authenticate,item.isAuthenticate == 1)
            }
            else -> {
                holder.setGone(R.id.me_v3_community_item_shop_price, true)
                holder.setGone(R.id.me_v3_community_item_shop_authenticate,true)
            }
        }

        // The badge shows only for type 2 and is INVISIBLE otherwise.
        holder.setVisible(R.id.me_v3_community_item_certification,item.type == 2)

        if(!item.city.isNullOrEmpty()){
            holder.setVisible(R.id.me_v3_community_item_location,true)
            binding.valueText.text = item.city
        }else{
            holder.setVisible(R.id.me_v3_community_item_location,false)
        }

        //点赞
        holder.setBackgroundResource(R.id.me_v3_community_item_like, if(item.isLike == true) R.drawable.ic_like_selected else R.drawable.ic_like_normal)
        holder.getView<AppCompatTextView>(R.id.me_v3_community_collect_like_text).let {
            // A null likeNum counts as 0, and a count of 0 hides the text completely.
            it.visibility = if((item.likeNum ?: 0L)>0L) View.VISIBLE else View.GONE
            it.text = CountFormatter.formatCountOrZero(item.likeNum)
        }

        // The illegal marker is shown only when auditStatus is 3.
        holder.setGone(R.id.me_v3_community_item_illegal,item.auditStatus != 3)

        //浏览数
        binding.hintText.text = CountFormatter.formatCountOrZero(item.readNum)
        // The size must be computed before loadImage, which uses it to decide on the Glide
        // override.
        val size = applyImageSize(item, binding.ivImage)
        loadImage(item, size, binding.ivImage)
    }

    // Gives the left and right column different outer and inner margins
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val p: StaggeredGridLayoutManager.LayoutParams = layoutParams
            // The left span gets the 10dp outer margin and the right span its mirror, so the two
            // 5dp inner margins make a 10dp gap between columns.
            if (p.spanIndex == 0) {
                p.leftMargin = 10.dp
                p.rightMargin = 5.dp
            } else if (p.spanIndex == 1) {
                p.rightMargin = 10.dp
                p.leftMargin = 5.dp
            }
        }

    }

}
