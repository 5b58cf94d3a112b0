/*
 * Renders the banner row of the home list. It first checks that the row's wrapped data is a list
 * of BannerData, then puts a new image adapter on the carousel with autoplay, indicator styling,
 * page-change visit reporting and click analytics. When a page is selected, a visit event is
 * uploaded for that entry's ad. A click is dropped when the per-position filter flags it;
 * otherwise its link is reported. The lifecycle observer is added only on the first bind, which is
 * detected by the carousel having no adapter yet.
 */
package com.rendazo.sscm.ui.home.v7.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.binding.BannerHeaderBinding
import app.ext.dpToPx
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.shop.data.MultiEntityWrapper
import com.rendazo.sscm.manager.event.VisitEventManager
import com.rendazo.sscm.ui.home.v7.Home7Fragment
import com.rendazo.sscm.util.AnalyticsUtils
import listeners.ClickFilter
import com.youth.banner.listener.OnPageChangeListener

class BannerProvider : BaseItemProvider<MultiEntityWrapper<Any>>() {

    /**
     * Indexes refer to the list this listener was built with. An out-of-range index, or any other
     * throwable from the upload, is logged and swallowed. Entries with no ad upload nothing.
     */
    class BannerPageListener(private val list: List<BannerData>) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(index: Int) {
            try {
                list[index].ad?.let {
                    VisitEventManager.upload(it.id, 1, null)
                }
            } catch (e: Throwable) {
                LogUtils.log("get banner index error")
            }
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    companion object {
        /**
         * The click filter is keyed by position, so repeats are judged per banner slot.
         * Non-BannerData payloads are ignored. The ad's link takes priority over the banner's own
         * link.
         */
        private fun reportBannerClick(data: Any?, pos: Int) {
            if (ClickFilter.shouldFilter("home_banner1${pos}")) return

            if (data !is BannerData) return
            val link = data.ad?.link ?: data.link
            AnalyticsUtils.reportBannerClick(
                Home7Fragment.pageId,
                AnalyticsUtils.Event.HomeBannerClick.value, link, pos, "v7"
            )
        }
    }

    private fun bindBanner(holder: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        val data = item.data
        // Only the first element's type is checked. The rest of the list is cast without a check,
        // and an empty or non-list payload binds nothing.
        if ((data as? List<*>)?.getOrNull(0) is BannerData) {
            val bannerList = data as? List<BannerData>
            val binding = BannerHeaderBinding.bind(holder.itemView)
            if (!bannerList.isNullOrEmpty()) {
                binding.cornerLayout.isVisible = true
                // The flow view appears only when there are two or more banners, so it stays
                // hidden for a single banner.
                binding.flow.isVisible = bannerList.size > 1
                val adapter = BannerImageAdapter(R.layout.common_image, bannerList)
                binding.banner.addOnPageChangeListener(BannerPageListener(bannerList))
                adapter.setOnBannerListener(::reportBannerClick)
                // This is read before setAdapter replaces the adapter, so it is true only on the
                // first bind of this carousel view.
                val firstBind = binding.banner.adapter == null
                binding.banner.setAdapter(adapter)
                // Pages autoplay every 3000 ms.
                binding.banner.setLoopTime(3000L)
                val context = holder.itemView.context
                // The observer is registered only when the view's context is itself a
                // LifecycleOwner.
                if (context is LifecycleOwner && firstBind) {
                    binding.banner.addBannerLifecycleObserver(context)
                }
                binding.banner.setIndicator(binding.indicator, false)
                binding.banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
                // The alpha of #22 makes unselected indicators a faint white, while the selected
                // one is opaque white.
                binding.banner.setIndicatorNormalColor(Color.parseColor("#22FFFFFF"))
                binding.banner.setIndicatorSelectedWidth(11.dpToPx)
                binding.banner.setIndicatorRadius(2.dpToPx)
                binding.banner.setIndicatorSpace(2.dpToPx)
                binding.banner.setIndicatorNormalWidth(11.dpToPx)
                binding.banner.setIndicatorHeight(2.toFloat().dpToPx)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiEntityWrapper<Any>) {
        bindBanner(helper, item)
    }

    /**
     * This value routes rows of item type 1 to this provider in the multi-type adapter.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.layout_home_item_banner
}
