/*
 * Renders a shop listing HomeCardData entry as view type 6 in the same way as the plain card
 * provider, adding monthly rent, area and an authentication badge. The binding's views are filled
 * under different names: the title goes into tagText, the user name into statusText, the city into
 * titleText, the like or read icon into iconSecond, the count into nameText and the cover into
 * iconFirst. The cover's height is scaled from the stored cover size to a half-screen column
 * width, and the cover is loaded with Glide with only its top corners rounded. Like-icon taps go
 * to the activity's HomeV7ViewModel, and card taps track and post the card's link.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ProfileHeaderBinding
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.home.v7.HomeV7ViewModel
import com.rendazo.sscm.ui.main.MainActivity
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import com.bumptech.glide.Glide
import imageloader.ImageLoader
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

internal class HomeItemShopCardProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    /**
     * Half of what remains after 30dp is taken from ScreenUtils.getScreenWidth(), matching the card provider's column
     * width.
     */
    private val imageMaxWidth = (ScreenUtils.getScreenWidth() - AppHelper.getDimenPx(30)) / 2

    /**
     * WRAP_CONTENT is negative, so only a computed cover height above zero passes.
     */
    private fun hasValidHeight(size: Size): Boolean = size.height > 0

    private fun loadCoverImage(data: HomeCardData, imageSize: Size, iconFirst: ImageView) {
        // Any failure while building or starting the Glide request is reported instead of breaking
        // the bind.
        try {
            val builder = Glide.with(context)
                .load(data.minCoverUrl)
                .transform(
                    GranularRoundedCorners(
                        AppHelper.getDimenPx(5).toFloat(),
                        AppHelper.getDimenPx(5).toFloat(),
                        0f,
                        0f
                    )
                )
            if (hasValidHeight(imageSize)) {
                builder.override(imageSize.width, imageSize.height)
            }
            builder
                .into(iconFirst)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("HomeItemCardProvider loadImage error", e))
        }
    }

    private fun applyCoverSize(data: HomeCardData, iconFirst: ImageView): Size {
        val layoutParams = iconFirst.layoutParams
        val coverWidth = data.coverWidth
        val coverHeight = data.coverHeight
        val size = if (coverWidth != null && coverWidth > 0 && coverHeight != null && coverHeight > 0) {
            // Integer math, multiplying before dividing: a width of 495 with a 1000x750 cover
            // gives 371, because the fraction of 371.25 is dropped.
            Size(ViewGroup.LayoutParams.MATCH_PARENT, imageMaxWidth * coverHeight / coverWidth)
        } else {
            // Missing or non-positive cover sizes let the view size itself to the loaded image.
            Size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        layoutParams.width = size.width
        layoutParams.height = size.height
        return size
    }

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        // Entries of other types return without touching the views, so a reused row keeps its
        // previous content.
        if (item.data !is HomeCardData) return
        val data = item.data as HomeCardData
        val binding = ProfileHeaderBinding.bind(helper.itemView)
        binding.run {
            tagText.text = data.title
            statusText.text = data.userName
            titleText.text = data.city
            // Cards that support likes show the like state and like count, with a null isLike
            // shown as not liked; others show the read icon and read count, with null as 0.
            if (data.hasLike()) {
                iconSecond.setImageResource(
                    if (data.isLike == true) R.drawable.icon_like
                    else R.drawable.icon_like_cancle
                )
                nameText.text = data.likeNum.toString()
            } else {
                iconSecond.setImageResource(R.drawable.icon_read)
                nameText.text = (data.readNum ?: 0L).toString()
            }
            ImageLoader.loadImageWithDrawables(context, data.userAvatar, R.drawable.ic_avatar_new_placeholder, avatarImage)
        }
        // A null rent shows "-".
        helper.setText(R.id.header_price_text, data.shopMonthlyRent ?: "-")
        // An area of 120 shows "｜ 120㎡"; a null area shows "｜ -㎡".
        helper.setText(R.id.item_keyword_text, "｜ ${data.shopArea ?: "-"}㎡")
        // Only an isAuthenticate of exactly 1 shows the badge; any other value hides it.
        helper.setVisible(R.id.item_icon_authentication, data.isAuthenticate == 1)
        // A type of 2 shows the certification icon; any other value hides it.
        val iconCertification = data.type == 2
        helper.setVisible(R.id.item_icon_certification, iconCertification)
        val hasCity = data.city?.isNotEmpty() == true
        // A null or empty city hides the city icon; the text set above stays.
        if (hasCity) {
            helper.setVisible(R.id.item_icon_city, true)
            binding.titleText.text = data.city
        } else {
            helper.setVisible(R.id.item_icon_city, false)
        }
        val iconFirst = binding.iconFirst
        val imageSize = applyCoverSize(data, iconFirst)
        loadCoverImage(data, imageSize, iconFirst)
    }

    /**
     * Must differ from the other providers' types in the same adapter; the plain card provider
     * uses 4.
     */
    override val itemViewType: Int = 6

    override val layoutId: Int = R.layout.home_v7_adapter_item_shop_card

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        val cardData = data.data as? HomeCardData
        if (cardData != null) {
            LogUtils.log("HomeItemCardProvider onChildClick: $position, view=$view, data=$data")
            when (view.id) {
                R.id.item_image_like -> {
                    // Only cards that support likes reach the view model, together with the
                    // adapter position.
                    if (cardData.hasLike()) {
                        viewModel.likeCard(cardData, position)
                    }
                }
            }
        }
    }

    /**
     * Resolved on first use against the hosting activity, so this provider shares that activity's
     * HomeV7ViewModel; a context that is not an AppCompatActivity fails the cast.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(HomeV7ViewModel::class.java)
    }

    init {
        // Without this registration, taps on the like icon never reach onChildClick.
        addChildClickViewIds(R.id.item_image_like)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: MultiEntityWrapper<Any>, position: Int) {
        if (data.data is HomeCardData) {
            val cardData = data.data as HomeCardData
            // Tracking runs even when link is null; the link event is posted only when a link
            // exists.
            LinkClickTracker.uploadLinkTrack(
                MainActivity.pageId,
                cardData.link?.id,
                cardData.link)
            cardData.link?.postLinkEvent()
        }
    }
}
