/*
 * Binds the bottom panel of a map page from a QDV4BottomContentData: a report image, a feedback
 * icon, a dynamic picture row, a data-compare list and up to five tool icons. Callers use bind,
 * which wraps its steps in runCatching and reports any exception with the data attached, so a
 * failure stops the remaining steps without reaching the caller. Each click records a tracking
 * event and passes its LinkData to routeLink, which may fill params from dataManager.mapConfig
 * before posting the link. formatTripTimeLabel builds a label and takes no part in binding.
 */
package com.rendazo.sscm.ui.querydata

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.QDV4BottomContentData
import com.rendazo.sscm.data.QDV4Service
import com.rendazo.sscm.data.TripTimeData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.querydata.adapter.QDV4DataCompareAdapter
import com.rendazo.sscm.ui.querydata.map.MapQueryStateLite

import databinding.MapPageBinding
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent

import analytics.EventTracker

import listeners.OnItemClickListener2
import listeners.ViewClickListener

import imageloader.ImageLoader

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * dataManager supplies the loading flag that gates part of bind and the map config that routeLink
 * reads.
 */
class QDV4DataBinder(
    private val dataManager: MapQueryStateLite,
    private val lifecycleScope: CoroutineScope
) {

    /**
     * Pairs menu entries with the five tool ImageViews by position, so entry 0 goes to ivTool1. A
     * menu longer than five throws IndexOutOfBoundsException at imageViews[index] after the
     * earlier tools are bound, and bind reports it. A shorter menu leaves the remaining views
     * untouched, and a null toolArea or menu binds nothing.
     */
    private fun bindToolArea(binding: MapPageBinding, data: QDV4BottomContentData) {
        val imageViews = listOf<ImageView>(
            binding.clBottom.ivTool1,
            binding.clBottom.ivTool2,
            binding.clBottom.ivTool3,
            binding.clBottom.ivTool4,
            binding.clBottom.ivTool5
        )
        data.toolArea?.menu?.forEachIndexed { index, next ->
            val view = imageViews[index]
            ImageLoader.loadImageWithRadius(view, next.image)
            view.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    // The last tracking id ends with the 1-based position, so the third tool
                    // (index 2) sends "5830503".
                    EventTracker.trackClick("10583", "", "5830500", "583050${index + 1}")
                    routeLink(next.link)
                }
            })
        }
    }

    private fun bindDataCompareData(binding: MapPageBinding, data: QDV4BottomContentData) {
        binding.clBottom.tvTitleDataCompare.text = data.dataCompareArea?.title
        val textLink = data.dataCompareArea?.textLink
        binding.clBottom.tvDescDataCompare.text = textLink?.name
        binding.clBottom.tvDescDataCompare.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.trackClick("10583", "", "5830400", "5830401")
                routeLink(textLink?.link)
            }
        })
        // The RecyclerView must already have a QDV4DataCompareAdapter attached; otherwise the cast
        // throws and bind reports it.
        val adapter = binding.clBottom.rvDataCompare.adapter as QDV4DataCompareAdapter
        adapter.setList(data.dataCompareArea?.menu)
        adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClicked(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
                // The row position is sent as the second tracking argument as a string, for
                // example "0" for the first row.
                val item = baseQuickAdapter.getItem(index) as QDV4Service
                EventTracker.trackClick("10583", index.toString(), "5830400", "5830402")
                routeLink(item.link)
            }
        })
    }

    /**
     * A null dynamicPicture leaves the icon and name null and makes the click do nothing, since
     * routeLink returns on null.
     */
    private fun bindDynamicPicture(binding: MapPageBinding, data: QDV4BottomContentData) {
        val upLink = data.dynamicPicture
        ImageLoader.loadImageWithRadius(binding.ivMinePoi, upLink?.icon)
        binding.tvMinePoi.text = upLink?.name
        binding.tvMinePoi.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                EventTracker.trackClick("10583", "", "5830100", "5830101")
                routeLink(upLink?.link)
            }
        })
    }

    /**
     * The report image is bound on every call, while the feedback icon, dynamic picture,
     * data-compare and tool areas are bound only when dataManager.loading reads false.
     */
    fun bind(binding: MapPageBinding, data: QDV4BottomContentData) {
        runCatching {
            val imageUrl = data.reportArea?.imageUrl
            // When reportArea or its imageUrl is null, ivVip keeps whatever image and listener it
            // already had.
            if (imageUrl != null) {
                ImageLoader.loadImageWithRadius(binding.clBottom.ivVip, imageUrl)
                binding.clBottom.ivVip.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        ClickEventManager.upload("10583", "", "5830200", "5830203")
                        routeLink(data.reportArea?.link)
                    }
                })
            }
            // The remaining parts are bound only once
            if (dataManager.loading.get()) {
                // Leaves only the runCatching block, so the skipped steps count as success and
                // onFailure does not run.
                return@runCatching
            }
            LogUtils.log("QDV4DataBinder bind data once")
            val feedBackIcon = data.feedBackIcon
            // Without a feedback icon, this method does not change ivFeedback's visibility.
            if (feedBackIcon != null) {
                binding.ivFeedback.visibility = View.VISIBLE
                binding.ivFeedback.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        ClickEventManager.upload("10583", null, "5480700", "5480707")
                        routeLink(feedBackIcon.link)
                    }
                })
            }
            bindDynamicPicture(binding, data)
            bindDataCompareData(binding, data)
            bindToolArea(binding, data)
        }.onFailure {
            ErrorReporter.report(Throwable("QDV4DataBinder bind error, data=${data}", it))
        }
    }

    /**
     * Null links are ignored, and errors from building params or posting the link are reported
     * rather than thrown.
     */
    private fun routeLink(linkData: LinkData?) {
        if (linkData == null) {
            return
        }
        runCatching {
            // The SKU fill-in page gets the current POI as its params
            if (linkData.url == LinkUrls.SkuFillInfoPage.getUrl()) {
                val map = dataManager.mapConfig
                if (map != null) {
                    val json = JSONObject()
                    json.put("poi", JsonHelper.toJsonSafely(dataManager.mapConfig))
                    linkData.params = json.toString()
                }
            }
            linkData.postLinkEvent()
        }.onFailure {
            ErrorReporter.report(Throwable("QDV4DataBinder route error, linkData=${linkData}", it))
        }
    }

    /**
     * The ten- and fifteen-minute types give "10min" and "15min". Any other value, including null,
     * falls back to "5min", and the fixed suffix is appended in every case.
     */
    fun formatTripTimeLabel(tripType: Int?): String {
        val body = when (tripType) {
            TripTimeData.TripType.TenMinutes.type -> "10min"
            TripTimeData.TripType.FifteenMinutes.type -> "15min"
            else -> "5min"
        }
        return body + "\u6b65\u884c\u5708"
    }
}
