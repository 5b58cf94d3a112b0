/*
 * Binds a HomeCardData payload into the brand-shop service card and handles taps on that card.
 * convert fills the card's name, badge, image, price, tips and a row of tag views from that one
 * object. onClick records the card's link, then launches a coroutine that saves the card's type as
 * a user action. The provider is registered under view type 14, so the owning multi-type adapter
 * sends items of that type here.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.AppScopes
import com.rendazo.android.common.utils.PriceUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.HomeBrandShopServiceBinding
import com.rendazo.sscm.databinding.HomeCardTag1Binding
import com.rendazo.sscm.databinding.HomeCardTag2Binding
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.help.ClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.home.repository.UserActionRepository
import imageloader.ImageLoader
import kotlinx.coroutines.launch

class HomeItemBrandShopServiceProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    /**
     * The view type must be unique among the providers registered on the same adapter, because the
     * adapter chooses a provider by this value.
     */
    override val itemViewType: Int = 14
    override val layoutId: Int = R.layout.home_brand_shop_service

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        // Items with any other payload return early, so a recycled view keeps whatever the
        // previous bind left in it.
        if (item.data !is HomeCardData) return

        val data = item.data as HomeCardData
        // bind wraps the existing itemView and does not inflate a new one.
        val binding = HomeBrandShopServiceBinding.bind(helper.itemView)

        val serviceName = data.name
        binding.tvName.text = serviceName

        val tag1 = data.baseField
        binding.tvTag1.text = tag1
        // The badge is hidden for both null and "", so an empty label is never shown.
        binding.tvTag1.isVisible = !tag1.isNullOrEmpty()

        // 标签流式布局
        binding.flServiceTag.removeAllViews()

        ImageLoader.loadImageWithPlaceholder(binding.ivPic, data.backgroundUrl, R.drawable.bg_place_holder_137_102)

        // 价格
        val price = data.price
        // The price group is shown only when the price is non-empty and PriceUtils.check accepts
        // it. tvPrice is still given the raw value on the next line.
        binding.groupPrice.isVisible = !price.isNullOrEmpty() && PriceUtils.check(price)
        binding.tvPrice.text = data.price
        binding.ivVideo.isVisible = data.isVideo // 是否是视频
        binding.tvUnit.text = data.unitType

        binding.tvOperationTips.text = data.operationTips
        // The bottom area is hidden whenever operationTips is null or empty.
        binding.flowBottom.isVisible = !data.operationTips.isNullOrEmpty()

        // 标签
        binding.flServiceTag.maxLines = 2
        binding.flServiceTag.isVisible = !data.tagList.isNullOrEmpty()
        // Because the view holder is reused, the earlier removeAllViews stops tags from piling up
        // across binds. The first tag uses the Tag1 layout and the rest use Tag2. For example,
        // ["A","B","C"] gives A in Tag1 style, and B and C in Tag2 style.
        data.tagList?.forEachIndexed { index, tagText ->
            val tagView: TextView = if (index == 0) {
                HomeCardTag1Binding.inflate(LayoutInflater.from(helper.itemView.context)).root
            } else {
                HomeCardTag2Binding.inflate(LayoutInflater.from(helper.itemView.context)).root
            }
            tagView.text = tagText
            binding.flServiceTag.addView(tagView)
        }

        binding.tvTips.text = data.tips

        // Only types 2 and 3 change the type icon and the tips drawable. Any other type leaves
        // both untouched.
        when (data.type) {
            2 -> {
                binding.ivType.setImageResource(R.drawable.ic_2_0_icon_aftersales)
                // Puts the question icon at the start edge of the tips text.
                binding.tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    helper.itemView.context.getDrawable(R.drawable.ic_2_0_icon_question),
                    null,
                    null,
                    null
                )
            }

            3 -> {
                binding.ivType.setImageResource(R.drawable.ic_2_0_icon_reserve)
                // Clearing all four drawables removes a question icon left behind when a view last
                // bound as type 2 is reused for type 3.
                binding.tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        val cardData = data.data
        if (cardData is HomeCardData) {
            // 点击埋点
            ClickTracker.track(cardData.link, linkId = cardData.link?.id)
            // The save is launched as a coroutine, so onClick returns without waiting for it. The
            // tracking call above runs first.
            AppScopes.scope().launch {
                UserActionRepository.saveUserAction(cardData.type)
            }
        }
    }

}
