/*
 * Binds a news card: an image, a name, a free or VIP badge, and body text with listed phrases
 * colored. Taps record the card link and launch a coroutine that saves the card's type as a user
 * action. View type 20 routes news items to this provider.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.AppScopes
import com.rendazo.android.common.utils.HighlightText
import com.rendazo.sscm.R
import com.rendazo.sscm.databinding.HomeNewsBinding
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.help.ClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.ui.home.repository.UserActionRepository
import imageloader.ImageLoader
import kotlinx.coroutines.launch

class HomeItemNewsProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {
    override val itemViewType: Int = 20
    override val layoutId: Int = R.layout.home_news

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        if (item.data !is HomeCardData) return

        val data = item.data as HomeCardData

        val binding = HomeNewsBinding.bind(helper.itemView)
        ImageLoader.loadImageWithPlaceholder(binding.ivPic, data.backgroundUrl, R.drawable.bg_place_holder_137_102)
        binding.tvName.text = data.name
        binding.ivFree.isVisible = data.isFree
        // Exactly one of the two badges is visible: free when isFree is true, VIP otherwise.
        binding.ivVip.isGone = data.isFree
        if (data.isFree) {
            // The badge image URL is the first tagList entry. A null or empty list passes null to
            // the loader.
            ImageLoader.loadImage(binding.ivFree, data.tagList?.getOrNull(0))
        } else {
            ImageLoader.loadImage(binding.ivVip, data.tagList?.getOrNull(0))
        }
        // Every entry in highLightList is colored #F76430, and build() produces the text shown.
        val textHighlight = HighlightText(data.baseField).apply {
            data.highLightList?.forEach {
                highlight(it, Color.parseColor("#F76430"))
            }
        }
        binding.tvContent.text = textHighlight.build()
    }


    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {

        val cardData = data.data
        // Non-HomeCardData payloads are ignored, so no tracking or save happens for them.
        if (cardData !is HomeCardData) return
        ClickTracker.track(cardData.link)
        AppScopes.scope().launch {
            UserActionRepository.saveUserAction(cardData.type)
        }
    }
}
