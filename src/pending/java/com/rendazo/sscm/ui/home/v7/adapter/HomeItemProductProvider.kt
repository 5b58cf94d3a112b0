/*
 * Item provider for view type 21 in a multi-type list, which draws a product card from a
 * HomeCardData payload. convert fills in the picture, name and price row. onClick passes the
 * card's link to ClickTracker, then records the card type through UserActionRepository in a
 * coroutine.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.AppScopes
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.help.ClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.home.repository.UserActionRepository
import databinding.HomeItemProductBinding
import imageloader.ImageLoader
import kotlinx.coroutines.launch

class HomeItemProductProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    override val itemViewType: Int = 21
    override val layoutId: Int = 2131493253

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        // A wrapper of this view type that carries any other payload leaves the recycled view
        // untouched, so the view keeps whatever an earlier bind set.
        if (item.data !is HomeCardData) {
            return
        }
        val binding = HomeItemProductBinding.bind(helper.itemView)
        val data = item.data as HomeCardData
        ImageLoader.loadImageWithPlaceholder(binding.ivPic, data.backgroundUrl, 2131231008)
        binding.tvName.text = data.name
        // The price row is hidden only when both price and priceIntroduce are null or empty. For
        // example, a price of "" with an introduction present still shows the row, with empty
        // price text.
        val hidePrice = data.price.isNullOrEmpty() && data.priceIntroduce.isNullOrEmpty()
        binding.flowPrice.isVisible = !hidePrice
        binding.tvPrice.text = data.price
        binding.tvPriceIntroduce.text = data.priceIntroduce
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        if (data.data is HomeCardData) {
            (data.data as HomeCardData).let { bean -> ClickTracker.handleLinkClick(bean.link, bean.link?.id) }
            // The save runs in a coroutine launched on the scope returned by AppScopes.scope(), so
            // the click handler returns without waiting for it.
            AppScopes.scope().launch {
                UserActionRepository.saveUserAction((data.data as HomeCardData).type)
            }
        }
    }
}
