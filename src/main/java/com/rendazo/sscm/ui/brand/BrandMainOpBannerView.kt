/*
 * A FrameLayout that holds a looping carousel of BrandMainOpBannerData items. The carousel and its
 * indicator are set up once during construction. A tap on an item that has a link sends a
 * click-tracking event and then posts that link. setBanners hands the carousel new data.
 */
package com.rendazo.sscm.ui.brand

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.BrandMainOpBannerData
import app.binding.BannerBinding2
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.adapter.brand.BrandMainOpBannerAdapter
import app.ext.postLinkEvent

class BrandMainOpBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding: BannerBinding2
    /**
     * The adapter starts empty and gets its items only through setBanners.
     */
    private val adapter = BrandMainOpBannerAdapter(mutableListOf())

    init {
        binding = BannerBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        setupBanner()
    }


    private fun setupBanner() {
        binding.banner.setAdapter(adapter)
        // Each slide stays 4000 ms before the carousel moves on.
        binding.banner.setLoopTime(4000)
        // The lifecycle observer is added only when the context is an AppCompatActivity.
        binding.banner.setIndicator(binding.indicator, false)
        (context as? AppCompatActivity)?.let { binding.banner.addBannerLifecycleObserver(it) }
        binding.banner.setIndicatorSelectedColor(Color.WHITE)
        // Both indicator colors are white, so the selected dot differs only by width:
        // getDimenPx(10) against getDimenPx(3).
        binding.banner.setIndicatorNormalColor(Color.WHITE)
        binding.banner.setIndicatorSelectedWidth(AppHelper.getDimenPx(10))
        binding.banner.setIndicatorRadius(AppHelper.getDimenPx(2))
        binding.banner.setIndicatorNormalWidth(AppHelper.getDimenPx(3))
        binding.banner.setIndicatorHeight(AppHelper.getDimenPx(3))
        binding.banner.setBannerGalleryMZ(5)
        binding.banner.setOnBannerListener { data, position ->
            onBannerClick(data, position)
        }
    }

    private fun onBannerClick(data: Any?, position: Int) {
        LogUtils.log("BrandMainOpBannerView onBannerClick")
        // The cast expects every item to be a BrandMainOpBannerData; an item without a link is
        // neither tracked nor opened.
        val d = data as BrandMainOpBannerData
        val link = d.link
        if (link != null) {
            // The click is tracked before postLinkEvent sends the link.
            ClickEventManager.upload("10646", link.trackData?.btnId, "6460300", "6460302")
            postLinkEvent(link)
        }
    }

    fun setBanners(brandMainOpBanners: List<BrandMainOpBannerData>) {
        binding.banner.setDatas(brandMainOpBanners)
    }
}
