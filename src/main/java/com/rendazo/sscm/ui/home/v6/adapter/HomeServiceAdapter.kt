/*
 * Binds service cards from HomeV6ServiceData, showing an image, title, price, unit, business name
 * and stage tag. The business name and stage tag are set on every bind but shown only when
 * non-empty, so a recycled card never keeps the previous item's values.
 */
package com.rendazo.sscm.ui.home.v6.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HomeV6ServiceData
import com.rendazo.sscm.databinding.ItemHomeServiceBinding
import imageloader.ImageLoader

class HomeServiceAdapter(): BaseQuickAdapter<HomeV6ServiceData, BaseViewHolder>(R.layout.item_home_service) {
    override fun convert(holder: BaseViewHolder, item: HomeV6ServiceData) {
        val binding = ItemHomeServiceBinding.bind(holder.itemView)
        ImageLoader.loadImage(binding.ivPic, item.introduceImages)
        binding.tvTitle.text = item.stdQuestionName
        binding.tvPrice.text = item.price
        binding.tvUnit.text = item.unitType
        binding.tvBusinessName.text = item.businessName
        // GONE is used rather than INVISIBLE, so an empty business name takes no space in the
        // card.
        binding.tvBusinessName.visibility = if (item.businessName.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvStageTag.text = item.stageTag
        binding.tvStageTag.visibility = if (item.stageTag.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
