/*
 * Renders a home-feed row of view type 5: a cover image above an auto-scrolling banner whose pages
 * each hold up to three brand cards. bindHotBrand splits the row's card list into groups of three
 * and wraps each group as one page. bindBanner then installs a new BrandBannerAdapter with a
 * looping interval and an indicator whose selected dot is told apart by width. The lifecycle
 * observer is attached only when the banner view gets its first adapter, and looping is stopped
 * when the row leaves the window. A tap on the row reports the row's link, while a tap on a single
 * card posts that card's link.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import app.binding.LinearContainerBinding
import app.binding.OptimizationBannerBinding
import app.binding.RoundImageItemBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import app.ext.dp
import com.rendazo.sscm.entity.CardListData
import com.rendazo.sscm.entity.HomeCardBrandItemData
import com.rendazo.sscm.entity.HomeCardData
import com.rendazo.sscm.help.LinkClickTracker
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.youth.banner.adapter.BannerAdapter
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import imageloader.ImageLoader
import listeners.ViewClickListener
import androidx.core.content.ContextCompat

class HomeItemBrandBannerProvider() : BaseItemProvider<MultiEntityWrapper<Any>>() {

    override val itemViewType: Int = 5
    override val layoutId: Int = R.layout.optimization_banner


    /**
     * Each banner page is one HomeCardBrandItemData that holds a slice of cards, laid out in a
     * linear container.
     */
    class BrandBannerAdapter(list: List<HomeCardBrandItemData>) :
        BannerAdapter<HomeCardBrandItemData, BaseViewHolder>(list) {

        /**
         * A card without a link does nothing when tapped.
         */
        class CardClickListener(private val data: CardListData) : ViewClickListener {
            override fun onViewClick(v: View) {
                data.link?.let {
                    postLinkEvent(it)
                }
            }
        }

        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            // Each page gets an empty container here; its cards are added in onBindView.
            val binding = LinearContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseViewHolder(binding.root)
        }

        override fun onBindView(
            holder: BaseViewHolder,
            data: HomeCardBrandItemData,
            position: Int,
            size: Int
        ) {
            try {
                val binding = LinearContainerBinding.bind(holder.itemView)
                // Holders are reused across pages, so the previous page's cards are removed before
                // the current slice is added.
                binding.root.removeAllViews()
                binding.root.showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
                // The transparent divider is drawn only between children, which spaces the cards
                // apart with no gap before the first or after the last.
                binding.root.dividerDrawable =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.transparent_drawable_width_10)
                val list = data.list
                // A null slice leaves the page empty. Each card becomes a row 55dp high that fills
                // the page width.
                list?.forEach { card ->
                    val itemBinding = RoundImageItemBinding.inflate(LayoutInflater.from(binding.root.context))
                    val params =
                        LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            55.dp
                        )
                    binding.root.addView(itemBinding.root, params)
                    ImageLoader.loadImageWithRadius(itemBinding.cover, card.icon)
                    ImageLoader.loadImageWithRadius(itemBinding.rightIcon, card.tag)
                    itemBinding.subTitleView.text = card.name
                    // Only the first label is shown; a null or empty label list yields an empty
                    // title.
                    val title = card.labelList?.getOrNull(0) ?: ""
                    itemBinding.titleView.text = title
                    ImageLoader.loadImageWithRadius(itemBinding.leftIcon, card.ext)
                    itemBinding.root.setOnClickListener(CardClickListener(card))
                }
            } catch (e: Exception) {
                // Failures are reported and not rethrown, so a bad card ends the rest of its own
                // page but not the feed.
                ErrorReporter.report(Throwable("HomeItemBrandBannerAdapter onBindView error", e))
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        bindHotBrand(helper, item)
    }


    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiEntityWrapper<Any>,
        position: Int
    ) {
        // This is the click on the whole row; single cards have their own listeners set in
        // onBindView.
        handleCardClick(helper, view, data, position)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        try {
            val binding = OptimizationBannerBinding.bind(holder.itemView)
            // Stops the banner's looping once the row is off screen.
            binding.optimizationBanner.stop()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("HomeItemHotBrandProvider onViewDetachedFromWindow error", e))
        }
    }

    private fun bindBanner(binding: OptimizationBannerBinding, datas: List<HomeCardBrandItemData>) {
        val adapter = BrandBannerAdapter(datas)
        // This must be read before setAdapter, which makes the adapter non-null. A recycled view
        // that already held a banner therefore counts as not first.
        val firstBind = binding.optimizationBanner.adapter == null
        binding.optimizationBanner.setAdapter(adapter)
        // Pages advance every 2000 ms.
        binding.optimizationBanner.setLoopTime(2000L)
        binding.optimizationBanner.setIndicator(binding.indicator, false)
        if (firstBind) {
            (context as? LifecycleOwner)?.let {
                binding.optimizationBanner.addBannerLifecycleObserver(it)
            }
        }
        // Opaque white for both states. The selected dot differs only by width: 10dp against 3dp.
        binding.optimizationBanner.setIndicatorSelectedColor(Color.WHITE)
        binding.optimizationBanner.setIndicatorNormalColor(Color.WHITE)
        binding.optimizationBanner.setIndicatorSelectedWidth(10.dp)
        binding.optimizationBanner.setIndicatorRadius(2.dp)
        binding.optimizationBanner.setIndicatorNormalWidth(3.dp)
        binding.optimizationBanner.setIndicatorHeight(3.dp)
    }

    private fun bindHotBrand(
        helper: BaseViewHolder,
        item: MultiEntityWrapper<*>
    ) {
        val data = item.data
        if (data !is HomeCardData)
            return

        val binding = OptimizationBannerBinding.bind(helper.itemView)
        // The placeholder is shown until the cover loads, or in its place when the URL is missing.
        ImageLoader.loadImageWithPlaceholder(binding.imageView, data.minCoverUrl, R.mipmap.ssc_empty_banner)
        val list = ArrayList<HomeCardBrandItemData>()
        // For example, 7 cards become pages of 3, 3 and 1. A null list gives no pages at all.
        data.list?.chunked(3)?.forEach {
            val brandCardData = HomeCardBrandItemData(it)
            list.add(brandCardData)
        }
        bindBanner(binding, list)
    }

    private fun handleCardClick(
        helper: BaseViewHolder,
        v: View,
        item: MultiEntityWrapper<*>,
        pos: Int
    ) {
        (item.data as? HomeCardData)?.run {
            // Reports the row data's own link, not the link of any inner card.
            LinkClickTracker.trackHomeLinkClick(link, null, true)
        }
    }
}
