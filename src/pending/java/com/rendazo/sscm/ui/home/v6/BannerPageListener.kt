/*
 * Banner page listener that reports an exposure whenever a selected page carries an ad; scroll
 * callbacks are ignored.
 */
package com.rendazo.sscm.ui.home.v6

import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.manager.event.VisitEventManager
import com.youth.banner.listener.OnPageChangeListener

/**
 * banner曝光埋点
 */
class BannerPageListener(private val list: List<BannerData>) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // An out-of-range position or a failing report is caught and only logged, so a page change
        // never throws from here.
        runCatching {
            val data = list[position]
            if (data.ad != null) {
                VisitEventManager.report(data.ad?.id, 1, null)
            }
        }.onFailure {
            LogUtils.log("get banner index error")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
