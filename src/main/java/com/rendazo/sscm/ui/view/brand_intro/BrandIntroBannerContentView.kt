/*
 * Shows an auto-rotating banner carousel with a custom page indicator, and opens a banner's link
 * when it is tapped. The adapter is built around the same bannerList instance this view owns, so
 * bindData changes that list in place and then notifies the adapter. Binding is posted to the
 * view's message queue, and any failure there is reported. Failures while handling a tap are
 * caught and dropped.
 */
package com.rendazo.sscm.ui.view.brand_intro

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.binding.BannerLayoutBinding
import app.ext.ErrorReporter
import brand.banner.BrandIntroductionBannerAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.BrandIntroductionPageBannerData
import com.rendazo.sscm.data.UIModuleBrandIntroContentData
import com.rendazo.sscm.manager.router.AppRouter
import java.util.concurrent.CopyOnWriteArrayList

class BrandIntroBannerContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The adapter reads this same instance, so clearing and refilling it here is what changes the
     * pages shown.
     */
    private val bannerList = CopyOnWriteArrayList<BrandIntroductionPageBannerData>()

    private val binding = BannerLayoutBinding.inflate(LayoutInflater.from(context))

    private val bannerAdapter = BrandIntroductionBannerAdapter(bannerList)

    init {
        addView(binding.root)
        // Turns the tapped position back into its banner data and opens its link using the current
        // top activity. Any throwable here is swallowed, so a failed tap does nothing.
        bannerAdapter.setOnBannerListener { _: Any?, position: Int ->
            try {
                val activity = ActivityUtils.getTopActivity()
                val bannerData =
                    bannerAdapter.getData(position)
                AppRouter.openLink(activity, bannerData?.link)
            } catch (e: Throwable) {

            }
        }
        binding.banner.setAdapter(bannerAdapter)
        // The banner is tied to the lifecycle only when the hosting context is a
        // ComponentActivity. Other contexts get no observer.
        if (context is ComponentActivity) {
            binding.banner.addBannerLifecycleObserver(context as LifecycleOwner)
        }
        // Pages advance every 4000 ms.
        binding.banner.setLoopTime(4000L)
        binding.banner.setIndicator(binding.indicator, false)
        binding.banner.setIndicatorSelectedColor(Color.parseColor("#61A2F0"))
        binding.banner.setIndicatorNormalColor(Color.parseColor("#4f61A2F0"))
        // The selected dot is 7 units wide against 3 for the normal dots, with 3-unit height and
        // 2-unit radius, all converted through AppHelper.getDimenPx.
        binding.banner.setIndicatorSelectedWidth(AppHelper.getDimenPx(7))
        binding.banner.setIndicatorRadius(AppHelper.getDimenPx(2))
        binding.banner.setIndicatorNormalWidth(AppHelper.getDimenPx(3))
        binding.banner.setIndicatorHeight(AppHelper.getDimenPx(3))

    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(contentData: UIModuleBrandIntroContentData) {
        // Posting defers the list swap to the UI thread's queue, after whatever is currently
        // running there.
        this.post {
            try {
                // A null bannerList keeps the current pages, while an empty list clears them.
                contentData.bannerList?.let {
                    bannerList.clear()
                    bannerList.addAll(it)
                    bannerAdapter.notifyDataSetChanged()
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("BrandIntroBannerContentView bindData error", e))
            }
        }
    }
}
