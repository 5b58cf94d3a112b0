/*
 * Binds one brand search-result card with the brand name, logo, optional category subtitle, shop
 * counts, city shop count, join-heat header and ranking tag. Each optional field sets both its
 * text and the visibility of its views, so a recycled row hides or overwrites what the previous
 * item showed. LoadMoreModule lets the hosting list attach paging at the end of the data.
 */
package com.rendazo.sscm.ui.adapter.brand

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.SpanBuilder
import com.qiyukf.unicorn.R
import com.rendazo.sscm.data.BrandCardInfoData
import com.rendazo.sscm.databinding.RecycleItemBrandSearchResultBinding
import imageloader.ImageLoader

class BrandInfoCardRvAdapter : BaseQuickAdapter<BrandCardInfoData, BaseViewHolder>(R.layout.recycle_item_brand_search_result), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BrandCardInfoData) {
        // The binding is made from the holder's existing view on every bind. bind only looks up
        // child views and inflates nothing.
        val binding: RecycleItemBrandSearchResultBinding = RecycleItemBrandSearchResultBinding.bind(holder.itemView)
        binding.brandNameText.text = item.brandName
        // The same drawable is passed as placeholder and error, so a missing or failing logo shows
        // the default brand icon.
        ImageLoader.loadImageWithPlaceholderAndError(
            binding.avatarImage,
            item.logoUrl,
            R.drawable.brand_default_icon,
            R.drawable.brand_default_icon,
        )
        binding.subtitleText.text = item.categoryTagsL3Name
        binding.subtitleText.visibility =
            if (item.categoryTagsL3Name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null or empty count shows "-", so the column is never left blank.
        binding.shopCountText.text = if (item.shopCount.isNullOrEmpty()) "-" else item.shopCount.toString()
        // Without an added-shop count, the text falls back to "-" and the icon is hidden. The else
        // branch restores the icon for recycled rows.
        if (item.addShopCount.isNullOrEmpty()) {
            binding.addShopCountText.text = "-"
            binding.addShopIcon.visibility = View.GONE
        } else {
            binding.addShopCountText.text = item.addShopCount.toString()
            binding.addShopIcon.visibility = View.VISIBLE
        }
        // INVISIBLE rather than GONE keeps the city block's space, so the other columns don't
        // shift between rows with and without a city count.
        if (item.cityShopCount.isNullOrEmpty()) {
            binding.cityShopLayout.visibility = View.INVISIBLE
            binding.cityShopDivider.visibility = View.INVISIBLE
        } else {
            binding.cityShopLayout.visibility = View.VISIBLE
            binding.cityShopDivider.visibility = View.VISIBLE
            binding.cityShopCountText.text = item.cityShopCount.toString()
        }
        // The whole header collapses when there is no join-heat text.
        if (item.joinHeat.isNullOrEmpty()) {
            binding.headerLayout.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            binding.descriptionText.text = item.joinHeat
        }
        // Visibility depends only on rankingTag being null. The span below is built either way,
        // from the tag text and the highLight value paired with a bold StyleSpan.
        binding.flowRank.visibility = if (item.rankingTag == null) View.GONE else View.VISIBLE
        item.rankingTag.let {
            binding.rankTagText.text = SpanBuilder(it?.tag)
                .setStyle(it?.highLight, StyleSpan(Typeface.BOLD))
                .getSpannable()
        }
    }

}
