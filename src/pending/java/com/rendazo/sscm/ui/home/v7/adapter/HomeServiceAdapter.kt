/*
 * Binds each service entry into a card that shows an image loaded from introduceImages, the
 * question name, the price, the unit type, the business name and a stage tag.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.data.HomeV6ServiceData
import databinding.HomeServiceItemBinding
import imageloader.ImageLoader

class HomeServiceAdapter : BaseQuickAdapter<HomeV6ServiceData, BaseViewHolder>(
    2131493474
) {
    override fun convert(holder: BaseViewHolder, item: HomeV6ServiceData) {
        val binding = HomeServiceItemBinding.bind(holder.itemView)
        ImageLoader.loadImage(binding.ivPic, item.introduceImages)
        binding.tvStdQuestionName.text = item.stdQuestionName
        binding.tvPrice.text = item.price
        binding.tvUnitType.text = item.unitType
        binding.tvBusinessName.text = item.businessName
        // The business name and stage tag views are hidden when their text is null or empty. The
        // other text views stay visible even when they are empty.
        binding.tvBusinessName.isVisible = !item.businessName.isNullOrEmpty()
        binding.tvStageTag.text = item.stageTag
        binding.tvStageTag.isVisible = !item.stageTag.isNullOrEmpty()
    }
}
