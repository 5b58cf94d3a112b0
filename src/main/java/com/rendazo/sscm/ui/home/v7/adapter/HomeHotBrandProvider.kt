/*
 * Renders one home-feed card type as a cover image above an auto-scrolling banner of brand rows.
 * The card's brand list is split into groups of three, and each group becomes one banner page
 * built by the nested adapter. That adapter fills a page with one row per brand and gives each row
 * a listener that opens the brand's link. A click on the card itself records a tracked click on
 * the card link, and detaching the view stops the banner.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import click.ViewClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import app.ext.dpToPx
import com.rendazo.sscm.entity.CardListData
import com.rendazo.sscm.entity.HomeCardBrandItemData
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.help.LinkTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.youth.banner.adapter.BannerAdapter
import databinding.BrandItemBinding
import databinding.BrandListBinding
import databinding.HomeHotBrandBinding
import imageloader.ImageLoader
import utils.DensityUtils
import app.ext.ErrorReporter

class HomeHotBrandProvider :
    BaseItemProvider<MultiEntityWrapper<Any>>() {
    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.home_hot_brand
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MultiEntityWrapper<Any>
    ) {
        // Items whose payload is not a HomeCardData are skipped without touching the view.
        val data = item.data as? HomeCardData ?: return
        // The row view was already inflated from layoutId, so it is only bound here.
        val binding = HomeHotBrandBinding.bind(helper.itemView)
        ImageLoader.loadImageWithPlaceholder(binding.ivPic, data.minCoverUrl, R.drawable.home_hot_brand_small)
        // Each banner page shows three brands
        val allList = arrayListOf<HomeCardBrandItemData>()
        // Chunking by three turns 7 brands into pages of 3, 3 and 1; a null list yields no pages
        // and an empty banner.
        data.list?.chunked(3)?.forEach {
            allList.add(HomeCardBrandItemData(it))
        }
        bindBanner(binding, allList)
    }

    private fun bindBanner(binding: HomeHotBrandBinding, list: List<HomeCardBrandItemData>) {
        // A fresh adapter is set on every convert, so rebinding replaces all pages.
        val adapter = BrandBannerAdapter(list)
        binding.banner.setAdapter(adapter)
        // Pages switch every 2000 ms.
        binding.banner.setLoopTime(2000)
        binding.banner.setIndicator(binding.indicator, false)
        (context as? LifecycleOwner)?.let { binding.banner.addBannerLifecycleObserver(it) }
        binding.banner.setIndicatorSelectedColor(Color.WHITE)
        binding.banner.setIndicatorNormalColor(Color.WHITE)
        // Both indicator colours are white, so the wider 10 dp bar against the 3 dp bars marks the
        // current page.
        binding.banner.setIndicatorSelectedWidth(10.dpToPx())
        binding.banner.setIndicatorRadius(2.dpToPx())
        binding.banner.setIndicatorNormalWidth(3.dpToPx())
        binding.banner.setIndicatorHeight(3.dpToPx())
    }

    /**
     * Stops autoplay once the card leaves the window; any failure is reported instead of
     * propagating.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        try {
            val binding = HomeHotBrandBinding.bind(holder.itemView)
            binding.banner.stop()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("HomeItemHotBrandProvider onViewDetachedFromWindow error", e))
        }
    }

    /**
     * A click on the card records the card-level link with the tracker.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: MultiEntityWrapper<Any>, i: Int) {
        val cardData = data.data as? HomeCardData ?: return
        LinkTracker.trackClick(cardData.link, null, true)
    }

    /**
     * Each banner item is one chunk of up to three brands, drawn as stacked rows.
     */
    class BrandBannerAdapter(list: List<HomeCardBrandItemData>) :
        BannerAdapter<HomeCardBrandItemData, BaseViewHolder>(list) {
        override fun onBindView(
            holder: BaseViewHolder,
            data: HomeCardBrandItemData,
            position: Int,
            size: Int
        ) {
            try {
                val binding = BrandListBinding.bind(holder.itemView)
                // Page holders are reused across positions, so old rows are cleared first or rows
                // would pile up.
                binding.root.removeAllViews()
                // The divider is drawn only between rows, never above the first or below the last.
                binding.root.showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
                binding.root.dividerDrawable = AppCompatResources.getDrawable(binding.root.context, R.drawable.brand_item_divider)
                data.list?.forEach {
                    val brandBinding = BrandItemBinding.inflate(LayoutInflater.from(binding.root.context))
                    // Every row fills the width at a fixed height of 55 dp.
                    val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 55.dpToPx())
                    binding.root.addView(brandBinding.root, layoutParams)
                    val imageLoader = ImageLoader
                    imageLoader.loadImageWithRadius(brandBinding.ivBrandAvatar, it.icon)
                    imageLoader.loadImageWithRadius(brandBinding.ivRange, it.tag)
                    brandBinding.tvName.text = it.name
                    // Only the first label is shown, and an empty string is used when there are no
                    // labels.
                    brandBinding.tvLabel.text = it.labelList?.getOrNull(0).orEmpty()
                    imageLoader.loadImageWithRadius(brandBinding.ivBrandTag, it.ext)
                    brandBinding.root.setOnClickListener(BrandItemClickListener(it))
                }
            } catch (e: Exception) {
                ErrorReporter.report(Throwable("HomeItemBrandBannerAdapter onBindView error", e))
            }
        }

        /**
         * The page container is created once per holder; its rows are added later in onBindView.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = BrandListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseViewHolder(binding.root)
        }

        /**
         * Does nothing when the brand has no link.
         */
        class BrandItemClickListener(private val data: CardListData) : ViewClickListener {
            override fun onViewClick(v: View) {
                data.link?.let { DensityUtils.jumpToLink(it) }
            }
        }
    }
}
