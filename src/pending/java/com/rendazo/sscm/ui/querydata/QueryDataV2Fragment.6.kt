package com.rendazo.sscm.ui.querydata

import android.view.View
import app.binding.FragmentMapBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.QDBottomContentData
import com.rendazo.sscm.data.QDLegendItemData
import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.adapter.query_data.QDLegendAdapter
import com.rendazo.sscm.ui.adapter.query_data.QDServiceAdapter
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import imageloader.ImageLoader
import listeners.ViewClickListener
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class QueryDataV2Fragment : BaseFragment(), ViewClickListener,
    TencentMap.OnCameraChangeListener, QueryDataCallback {

    private lateinit var mBinding: FragmentMapBinding
    private var mapDetail: QDMapDetailData? = null
    private lateinit var mQDServiceAdapter: QDServiceAdapter
    private lateinit var mQDLegendAdapter: QDLegendAdapter
    private var cameraMovePending = false
    private var hasCenteredOnTarget = false
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var centerMarker: Marker? = null
    private var centerPolygon: Polygon? = null
    /**
     * Defaults to Radius.One, and a null value is treated as One when binding.
     */
    private var radius: Double? = PoiData.Companion.Radius.One.value
    private var centerLatLng: LatLng? = null
    private var isBindingDone = AtomicBoolean(false)
    private var fetchingFlag = AtomicBoolean(false)
    private var areaCacheKey: kotlin.String? = null
    private var cacheMap = HashMap<kotlin.String, Any>()

    private fun bindBottomContentData(data: QDBottomContentData?) {
        // A null payload changes nothing. The report and compare areas below are rebound on every
        // call, but everything under the isBindingDone check is bound only on the first non-null
        // call.
        if (data == null) return
        data.reportArea?.let {
            if (it.vipIcon?.isNotEmpty() == true) {
                ImageLoader.load(mBinding.clBottom.ivVip, it.vipIcon)
            }
            mBinding.clBottom.tvTitle.text = it.title
            bindBenefitLink(
                mBinding.clBottom.tvOpenVip,
                mBinding.clBottom.ivReportBenefit,
                mBinding.clBottom.ivBgReportBenefit,
                it.benefitLink
            )
            mQDServiceAdapter.setList(it.menu)
        }
        // 数据对比
        data.dataCompareArea?.let {
            mBinding.clBottom.vLine3.visibility = View.VISIBLE
            mBinding.clBottom.llCompare.visibility = View.VISIBLE
            bindCustomArea(it)
        }
        // 以下内容只绑定一次
        if (!isBindingDone.get()) {
            // 未选择半径时使用 Radius.One
            val currentRadius = radius ?: PoiData.Companion.Radius.One.value
            // Runs only on the first bind, so later radius changes are not reset by new payloads.
            updateRadiusSelection(currentRadius)
            // Each area gets its own try block, so an error in the tool area is reported but does
            // not stop the shop area, the legend, the feedback binding or the setting of
            // isBindingDone.
            try {
                data.toolArea?.let {
                    mBinding.clBottom.tvToolTitle.text = it.title
                    val menu = it.menu
                    if (menu != null) {
                        for (index in menu.indices) {
                            // A menu entry whose index has no cached view is skipped, so extra
                            // menu items are ignored.
                            val iv = getHashMapCache()[index]
                            if (iv != null) {
                                ImageLoader.load(iv, menu[index].image)
                                iv.setOnClickListener(object : ViewClickListener {
                                    override fun onViewClick(v: View) {
                                        // The item index is sent as a string with the tool-area
                                        // event code.
                                        ClickEventManager.upload(getMapKey(this@QueryDataV2Fragment), index.toString(), "3360300", null)
                                        menu[index].link?.let { link ->
                                            if (link.url == LinkUrls.SkuFillInfoPage.url) {
                                                val p = getTargetLatLng(this@QueryDataV2Fragment)
                                                AppRouter.openLink(activity, LinkData(5, link.id, LinkUrls.SkuFillInfoPage.url, JSONObject().apply {
                                                    // A null target position leaves both coordinates
                                                    // null in the payload.
                                                    put("poi", JsonHelper.toJsonSafely(MapConfigValue(p?.longitude, p?.latitude, null, getCacheKey(this@QueryDataV2Fragment), null, null, null)))
                                                }.toString(), null, true))
                                            } else {
                                                AppRouter.openLink(activity, link)
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onBindBottomContentData toolArea error", e))
            }
            try {
                data.shopArea?.let {
                    mBinding.clBottom.tvShopTitle.text = it.title
                    mBinding.clBottom.tvMoreShop.let { tv ->
                        tv.text = it.textLink?.name
                        tv.setOnClickListener(object : ViewClickListener {
                            override fun onViewClick(v: View) {
                                ClickEventManager.upload(getMapKey(this@QueryDataV2Fragment), null, "3360400", "3360401")
                                AppRouter.openLink(activity, it.textLink?.link)
                            }
                        })
                    }
                    it.menu?.let { menu ->
                        menu.forEachIndexed { index, item ->
                            getShopServices()[index]?.apply {
                                ImageLoader.load(this, item.image)
                                setOnClickListener(object : ViewClickListener {
                                    override fun onViewClick(v: View) {
                                        ClickEventManager.upload(getMapKey(this@QueryDataV2Fragment), index.toString(), "3360400", null)
                                        AppRouter.openLink(activity, menu[index].link)
                                    }
                                })
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onBindBottomContentData shopArea error", e))
            }
            // A null flag counts as false, so the view is hidden.
            if (data.isoOpenFlag == true) {
                mBinding.clBottom.isoOpenView.visibility = View.VISIBLE
            } else {
                mBinding.clBottom.isoOpenView.visibility = View.GONE
            }
            data.legend?.let {
                mBinding.ivLegend.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        refreshCustomMaps(this@QueryDataV2Fragment)
                    }
                })
                mBinding.clLegendExtension.ivLegendExtClose.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        forwardD2(this@QueryDataV2Fragment)
                    }
                })
                ImageLoader.load(mBinding.clLegendExtension.ivLegendExt, it.shortIcon?.icon)
                mBinding.clLegendExtension.tvLegendExtName.text = it.shortIcon?.name
                val legendItemList = mutableListOf<QDLegendItemData>()
                // Short icons are added with type 1 and the long icon with type 2. The long icon
                // always comes last.
                it.iconList?.forEach { item ->
                    legendItemList.add(QDLegendItemData(item, true, 1))
                }
                it.longIcon?.let { item -> legendItemList.add(QDLegendItemData(item, true, 2)) }
                mQDLegendAdapter.setList(legendItemList)
            }
            // 将图例扩展区的占位高度重置为 1
            val layoutParams = mBinding.clLegendExtension.legendSpacer.layoutParams
            layoutParams.height = 1
            // The params are reassigned and a layout requested so the new height takes effect.
            mBinding.clLegendExtension.legendSpacer.layoutParams = layoutParams
            mBinding.clLegendExtension.legendSpacer.requestLayout()
            // 问题建议
            data.feedBackIcon?.let {
                mBinding.ivFeedback.setOnClickListener(ColumnLinkClickListener(it))
            }
            // 标记绑定完成
            isBindingDone.set(true)
        }
    }

    /**
     * 按当前半径设置 SeekBar 进度
     */
    private fun updateRadiusProgress() {
        // Matches on exact Double equality, so HalfOfOne gives 0, One 33, Two 66, and any other
        // value, including a null radius, gives 100.
        val progress = when (radius) {
            PoiData.Companion.Radius.HalfOfOne.value -> 0
            PoiData.Companion.Radius.One.value -> 33
            PoiData.Companion.Radius.Two.value -> 66
            else -> 100
        }
        mBinding.clBottom.sbRadius.progress = progress
    }

    companion object
}
