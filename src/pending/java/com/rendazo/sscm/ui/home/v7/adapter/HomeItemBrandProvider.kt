/*
 * Binds one home-feed card of view type 23 to the item_home_brand layout and handles taps on it.
 * convert ignores items whose payload is not HomeCardData. It then fills in text, images and
 * visibility from that data, hiding each part whose source field is empty. onClick records the
 * tap, opens the card's link if there is one, and posts the card type as a user action in a
 * coroutine.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.AppScopes
import com.rendazo.android.common.utils.PriceUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.help.ClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.home.repository.UserActionRepository
import com.rendazo.sscm.ui.main.MainActivity
import databinding.ItemHomeBrandBinding
import databinding.ItemHomeTagBinding
import databinding.ItemHomeTagFirstBinding
import extensions.jumpLink
import imageloader.ImageLoader
import kotlinx.coroutines.launch

class HomeItemBrandProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    override val itemViewType: Int = 23
    override val layoutId: Int = R.layout.item_home_brand
    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        val data = item.data as? HomeCardData ?: return
        val binding = ItemHomeBrandBinding.bind(helper.itemView)
        binding.tvName.text = data.name
        binding.tvTag1.text = data.baseField
        binding.tvTag1.visibility = if (data.baseField.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Item views are recycled, so tags added for a previous item must be removed before new
        // ones are inflated, or they would pile up.
        binding.flServiceTag.removeAllViews()

        ImageLoader.loadImageWithPlaceholder(binding.ivPic, data.backgroundUrl, R.drawable.placeholder_error_16x9)

        // The price group is shown only when the price is non-empty and PriceUtils also accepts
        // it.
        binding.groupPrice.visibility =
            if (data.price.isNullOrEmpty() || !PriceUtils.isValidPrice(data.price)) View.GONE else View.VISIBLE
        binding.tvPrice.text = data.price
        binding.ivVideo.visibility = if (data.isVideo) View.VISIBLE else View.GONE
        binding.tvUnit.text = data.unitType
        binding.tvOperationTips.text = data.operationTips
        binding.flowBottom.visibility = if (data.operationTips.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.flServiceTag.setMaxLines(2)
        binding.flServiceTag.visibility = if (data.tagList.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The first tag uses its own layout and every later tag uses the plain one, so three tags
        // give one first-style view and two plain views.
        data.tagList?.forEachIndexed { index, s ->
            val tv = if (index == 0) {
                ItemHomeTagFirstBinding.inflate(LayoutInflater.from(helper.itemView.context)).root
            } else {
                ItemHomeTagBinding.inflate(LayoutInflater.from(helper.itemView.context)).root
            }
            tv.text = s
            binding.flServiceTag.addView(tv)
        }

        binding.tvTips.text = data.tips
        binding.ivLabel.setImageResource(R.drawable.ic_wenhao_20)


        ImageLoader.loadImageWithRadius(binding.ivBrand, data.icon, true, 25)
        binding.ivBrand.visibility= if (data.icon.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }


    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        // Taps on items without HomeCardData do nothing, not even tracking.
        val item = (data.data as? HomeCardData) ?: return
        val pageId = MainActivity.pageId()
        ClickTracker.trackClick(pageId, item.link?.id, item.link)
        item.link?.let {
            jumpLink(it)
        }
        // saveUserAction is a suspend function, so it runs in a coroutine launched after tracking
        // and the link jump, and onClick does not wait for it.
        AppScopes.appScope().launch {
            UserActionRepository.saveUserAction(item.type)
        }
    }

}
