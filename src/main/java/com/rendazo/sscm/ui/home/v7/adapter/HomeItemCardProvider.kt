/*
 * Renders a HomeCardData entry in a multi-type list as view type 4: title, user name, city, like
 * or read count, avatar, certification and city icons, and a cover. The cover's height is scaled
 * from the card's stored cover size to a half-screen column width, and the cover is loaded with
 * Glide with only its top two corners rounded. Taps on the like icon go to the hosting activity's
 * HomeV7ViewModel.likeCard. Taps on the card record a link click with LinkClickTracker and then
 * post the card's link event. Entries whose data is not a HomeCardData are neither bound nor acted
 * on.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ItemCardBinding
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

internal class HomeItemCardProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    /**
     * Cover width for a two-column grid: half of what remains after 30dp is taken from ScreenUtils.getScreenWidth().
     * Example: 1080 and 90px give 495.
     */
    private val imageMaxWidth = (ScreenUtils.getScreenWidth() - AppHelper.getDimenPx(30)) / 2

    /**
     * WRAP_CONTENT is negative, so only a height computed in applyCoverSize that is above zero
     * passes.
     */
    private fun hasValidHeight(size: Size): Boolean = size.height > 0

    private fun loadCoverImage(data: HomeCardData, imageSize: Size, imageCover: ImageView) {
        try {
            // Any failure while building or starting the Glide request is reported instead of
            // breaking the bind.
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
                .into(imageCover)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("HomeItemCardProvider loadImage error", e))
        }
    }

    private fun applyCoverSize(data: HomeCardData, imageCover: ImageView): Size {
        val layoutParams = imageCover.layoutParams
        val coverWidth = data.coverWidth
        val coverHeight = data.coverHeight
        val size = if (coverWidth != null && coverWidth > 0 && coverHeight != null && coverHeight > 0) {
            // Scales the stored aspect ratio to the column width in integer math, multiplying
            // before dividing: a width of 495 with an 800x1200 cover gives 742.
            Size(ViewGroup.LayoutParams.MATCH_PARENT, imageMaxWidth * coverHeight / coverWidth)
        } else {
            // Missing or non-positive cover sizes let the view size itself to the loaded image.
            Size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Writes into the view's existing params object rather than assigning a new one.
        layoutParams.width = size.width
        layoutParams.height = size.height
        return size
    }

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        // Entries of other types return without touching the views, so a reused row keeps its
        // previous content.
        if (item.data !is HomeCardData) return
        val data = item.data as HomeCardData
        val binding = ItemCardBinding.bind(helper.itemView)
        binding.run {
            titleText.text = data.title
            userNameText.text = data.userName
            cityText.text = data.city
            // Cards that support likes show the like state and like count; others show the read
            // icon and read count, with a null readNum shown as 0. A null isLike shows the
            // not-liked icon.
            if (data.hasLike()) {
                likeIcon.setImageResource(
                    if (data.isLike == true) R.drawable.icon_like
                    else R.drawable.icon_like_cancle
                )
                likeNumText.text = data.likeNum.toString()
            } else {
                likeIcon.setImageResource(R.drawable.icon_read)
                likeNumText.text = (data.readNum ?: 0L).toString()
            }
            ImageLoader.loadImageWithDrawables(context, data.userAvatar, R.drawable.ic_avatar_new_placeholder, avatarImage)
        }
        // A type of 2 shows the certification icon; any other value hides it.
        val iconCertification = data.type == 2
        helper.setVisible(R.id.item_icon_certification, iconCertification)
        val hasCity = data.city?.isNotEmpty() == true
        // A null or empty city hides the city icon; the text already set above is left as it is.
        if (hasCity) {
            helper.setVisible(R.id.item_icon_city, true)
            binding.cityText.text = data.city
        } else {
            helper.setVisible(R.id.item_icon_city, false)
        }
        val imageCover = binding.coverImage
        val imageSize = applyCoverSize(data, imageCover)
        loadCoverImage(data, imageSize, imageCover)
    }

    /**
     * Must differ from every other provider's type in the same multi-type adapter; the shop card
     * provider uses 6.
     */
    override val itemViewType: Int = 4

    override val layoutId: Int = R.layout.home_v7_adapter_item_card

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
                    // Only cards that support likes reach the view model, which also receives the
                    // adapter position.
                    if (cardData.hasLike()) {
                        viewModel.likeCard(cardData, position)
                    }
                }
            }
        }
    }

    /**
     * Resolved on first use against the hosting activity, so the provider shares that activity's
     * HomeV7ViewModel; a context that is not an AppCompatActivity fails the cast.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(HomeV7ViewModel::class.java)
    }

    init {
        // Registering the like icon is what routes its taps to onChildClick.
        addChildClickViewIds(R.id.item_image_like)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: MultiEntityWrapper<Any>, position: Int) {
        if (data.data is HomeCardData) {
            val cardData = data.data as HomeCardData
            // The click is tracked even when link is null, while the link event is posted only
            // when a link exists.
            LinkClickTracker.uploadLinkTrack(
                MainActivity.pageId,
                cardData.link?.id,
                cardData.link)
            cardData.link?.postLinkEvent()
        }
    }
}
