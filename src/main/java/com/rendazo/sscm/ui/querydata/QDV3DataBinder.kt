/*
 * Fills a map page's bottom panel and icons from a QDV3BottomContentData payload and wires their
 * clicks, which upload click events and then open links or start report generation. bindData is
 * the entry point and binds the VIP icon first. It returns early while MapQueryState's loading
 * flag is set; otherwise it stores the double-check flag and fills the title and list adapter of
 * five areas. A tap in the report list goes through onServiceSearched, which calls the service
 * handler, shows a confirm dialog or submits a report built from the current MapQueryState.
 * refreshServiceTags rewrites that list's item tags from the state's maps.
 */
package com.rendazo.sscm.ui.querydata

import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.rendazo.sscm.databinding.QdV3MapPageBinding
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.QDV3BottomContentData
import com.rendazo.sscm.data.QDV3MapZoneData
import com.rendazo.sscm.data.QDV3Service
import com.rendazo.sscm.data.TripTimeData
import com.rendazo.sscm.data.isDynamicDataType
import com.rendazo.sscm.data.isQDV3CardListPoiType
import com.rendazo.sscm.data.radiusKMToM
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.querydata.map.MapQueryState
import com.rendazo.sscm.ui.querydata.report.ReportGenData
import com.rendazo.sscm.ui.querydata.report.ReportModel
import app.common.ui.DialogHelper
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import imageloader.ImageLoader
import listener.OnItemClickListener2
import listener.ViewClickListener
import org.json.JSONObject

class QDV3DataBinder(
    private val dataManager: MapQueryState,
    private val lifecycleScope: LifecycleCoroutineScope
) {
    interface DataBinderListener

    private var listener: DataBinderListener? = null

    /**
     * Null until a bindData call gets past the loading check. Only a value of true makes
     * onServiceSearched show the confirm dialog.
     */
    private var doubleCheckReport: Boolean? = null

    fun setListener(listener: DataBinderListener?) {
        this.listener = listener
    }

    /**
     * Called only for card-list POI items whose pending count is above zero; if it is null, such a
     * tap does nothing.
     */
    private var serviceHandler: ((QDV3Service) -> Unit)? = null
    /**
     * Read when submitReport runs, so a callback set after binding is still used for later
     * reports.
     */
    private var reportCallback: ReportModel.ReportListener? = null

    fun setServiceHandler(handler: ((QDV3Service) -> Unit)?) {
        this.serviceHandler = handler
    }

    fun setReportCallback(callback: ReportModel.ReportListener?) {
        this.reportCallback = callback
    }

    /**
     * 绑定所有区域数据
     */
    fun bindData(binding: QdV3MapPageBinding, data: QDV3BottomContentData) {
        // One try covers the whole bind, so a throw in any step is reported with the payload and
        // every area after it stays unbound.
        try {
            LogUtils.d("QDV3DataBinder bind data")
            // 绑定VIP图标
            data.reportArea?.imageUrl?.let { url ->
                binding.clBottom.ivVip.apply {
                    ImageLoader.loadImage(this@apply, url)
                    setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            ClickEventManager.upload("10548", "", "5480000", "5480001")
                            openLink(data.reportArea.link)
                        }
                    })
                }
            }

            // While loading, nothing below runs: doubleCheckReport keeps its earlier value and
            // every list keeps its earlier content.
            if (dataManager.loading.get()) {
                return
            }
            LogUtils.d("QDV3DataBinder bind data once")
            doubleCheckReport = data.doubleCheckReport
            // 绑定反馈图标
            data.feedBackIcon?.let { backIcon ->
                binding.ivFeedback.apply {
                    // Only ever set to visible here; a payload without a feedback icon leaves
                    // whatever visibility the view already had.
                    visibility = View.VISIBLE
                    setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            ClickEventManager.upload("10548", null, "5480700", "5480707")
                            openLink(backIcon.link)
                        }
                    })
                }
            }

            // 绑定问问图标
            data.askBanner?.let { askBanner ->
                if (askBanner.icon?.isNotEmpty() == true) {
                    binding.ivWenWen.apply {
                        visibility = View.VISIBLE
                        ImageLoader.loadImage(this@apply, askBanner.icon)
                        setOnClickListener(object : ViewClickListener {
                            override fun onViewClick(v: View) {
                                ClickEventManager.upload("10548", null, "5480700", "5480706")
                                openLink(askBanner.link)
                            }
                        })
                    }
                }
                if (askBanner.tag?.isNotEmpty() == true) {
                    binding.ivWenWenNew.apply {
                        visibility = View.VISIBLE
                        ImageLoader.loadImage(this@apply, askBanner.tag)
                    }
                }
            }

            // 绑定地址提示图标
            binding.ivAddressTip.apply {
                // Bound even when topBanner is null; the click then passes null to openLink, which
                // returns at once.
                ImageLoader.loadImage(this@apply, data.topBanner?.icon)
                setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        ClickEventManager.upload("10548", null, "5480700", "5480702")
                        openLink(data.topBanner?.link)
                    }
                })
            }

            // 绑定开店图标
            data.centerLink?.let { centerLink ->
                binding.ivOpenShop.apply {
                    ImageLoader.loadImage(this@apply, centerLink.icon)
                    setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            ClickEventManager.upload("10548", null, "5480700", "5480703")
                            openLink(centerLink.link)
                        }
                    })
                }
            }

            //Data
            bindSearchArea(binding, data)
            bindDataCompareArea(binding, data)
            bindToolArea(binding, data)
            bindRecommendArea(binding, data)
            bindMapArea(binding, data)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("QDV3DataBinder bind error, data=$data", e))
        }
    }

    /**
     * 绑定周边查快速搜索区域
     */
    private fun bindSearchArea(binding: QdV3MapPageBinding, data: QDV3BottomContentData) {
        binding.clBottom.reportTitle.text = data.reportArea?.title

        (binding.clBottom.reportList.adapter as BaseQuickAdapter<QDV3Service, BaseViewHolder>).apply {
            setList(data.reportArea?.menu)
            // The click listener is replaced on every bind, so taps use the most recently bound
            // data.
            setOnItemClickListener(OnItemClickListener2 { adapter, _, position ->
                try {
                    val item = adapter.getItem(position) as QDV3Service
                    // The event carries goodsId, falling back to the item's type as text when
                    // goodsId is null.
                    ClickEventManager.upload("10548", item.goodsId ?: item.type?.toString(), "5480200", item.name)
                    onServiceSearched(item)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("QDV3DataBinder bindSearchFoldData error, data=$data", e))
                }
            })
        }
    }

    /**
     * 绑定数据对比区域
     */
    private fun bindDataCompareArea(binding: QdV3MapPageBinding, data: QDV3BottomContentData) {
        binding.clBottom.compareTitle.text = data.dataCompareArea?.title

        (binding.clBottom.compareList.adapter as BaseQuickAdapter<QDV3Service, BaseViewHolder>).apply {
            setList(data.dataCompareArea?.menu)
            setOnItemClickListener(OnItemClickListener2 { adapter, _, position ->
                val item = adapter.getItem(position) as QDV3Service
                // Here the list position, not an item id, is sent as the event value.
                ClickEventManager.upload("10548", position.toString(), "5480300", "5480301")
                openLink(item.link)
            })
        }
    }

    /**
     * 绑定工具区域
     */
    private fun bindToolArea(binding: QdV3MapPageBinding, data: QDV3BottomContentData) {
        binding.clBottom.toolTitle.text = data.toolArea?.title

        (binding.clBottom.toolList.adapter as BaseQuickAdapter<QDV3Service, BaseViewHolder>).apply {
            setList(data.toolArea?.menu)
            setOnItemClickListener(OnItemClickListener2 { adapter, _, position ->
                val item = adapter.getItem(position) as QDV3Service
                ClickEventManager.upload("10548", position.toString(), "5480400", "5480401")
                openLink(item.link)
            })
        }
    }

    /**
     * 绑定推荐区域
     */
    private fun bindRecommendArea(binding: QdV3MapPageBinding, data: QDV3BottomContentData) {
        binding.clBottom.recommendTitle.text = data.recommendTool?.title ?: ""

        (binding.clBottom.recommendList.adapter as BaseQuickAdapter<QDV3Service, BaseViewHolder>).apply {
            setList(data.recommendTool?.menu)
            setOnItemClickListener(OnItemClickListener2 { adapter, _, position ->
                val item = adapter.getItem(position) as QDV3Service
                ClickEventManager.upload("10548", position.toString(), "5480500", "5480501")
                openLink(item.link)
            })
        }
    }

    /**
     * 绑定地图区域
     */
    private fun bindMapArea(binding: QdV3MapPageBinding, data: QDV3BottomContentData) {
        binding.clBottom.mapTitle.text = data.mapArea?.title

        (binding.clBottom.mapList.adapter as BaseQuickAdapter<QDV3Service, BaseViewHolder>).apply {
            setList(data.mapArea?.menu)
            setOnItemClickListener(OnItemClickListener2 { adapter, _, position ->
                val item = adapter.getItem(position) as QDV3Service
                ClickEventManager.upload("10548", position.toString(), "5480600", "5480601")
                // Routes the link directly, without openLink, so there is no SkuFillInfoPage param
                // injection and no local catch.
                item.link?.postLinkEvent()
            })
        }
    }

    /**
     * 处理周边服务搜索
     */
    private fun onServiceSearched(item: QDV3Service) {
        // pendingMap is keyed by type, with -1 for a null type. A card-list type with a count of 3
        // goes to the handler; a count of 0 or no entry falls through.
        if (item.type.isQDV3CardListPoiType()
            && (dataManager.pendingMap[item.type ?: -1] ?: 0) > 0
        ) {
            serviceHandler?.invoke(item)
            return
        }

        // Card-list types never reach the dialog, so one with no pending count is submitted
        // straight away. Export-data and city-search goods also skip the dialog.
        if (doubleCheckReport == true
            && !item.type.isQDV3CardListPoiType()
            && item.goodsId != BrandIds.ExportData.id
            && item.goodsId != BrandIds.CitySearch.id
        ) {
            showDoubleCheckDialog(item)
            return
        }

        submitReport(buildReportData(item))
    }

    /**
     * 构建报告数据
     */
    private fun buildReportData(
        item: QDV3Service
    ): ReportGenData = ReportGenData(
        goodsId = item.goodsId,
        link = item.link,
        poiName = dataManager.mapConfig?.search,
        latitude = dataManager.mapConfig?.lat,
        longitude = dataManager.mapConfig?.lng,
        type = dataManager.requestCounter.get(),
        radiusInKm = dataManager.zoomLevel ?: PoiData.Companion.Radius.HalfOfOne.value,
        fenceList = dataManager.listeners,
        isochroneFenceType = dataManager.loadCounter.get(),
        isochroneFence = dataManager.regionName
    )

    /**
     * 更新服务标签
     */
    fun refreshServiceTags(binding: QdV3MapPageBinding) {
        // With both maps empty, the existing tags are left untouched rather than cleared.
        if (dataManager.pendingMap.isEmpty() && dataManager.cacheMap.isEmpty()) return

        (binding.clBottom.reportList.adapter as BaseQuickAdapter<QDV3Service, BaseViewHolder>).apply {
            // Each tag is cleared first so stale tags vanish. Dynamic types show their pending
            // count as text (3 becomes "3"); other types take cacheMap's value for their goodsId,
            // or null.
            data.forEach { item ->
                item.tag = null
                if (item.type.isDynamicDataType()) {
                    dataManager.pendingMap[item.type]?.let { item.tag = it.toString() }
                } else {
                    item.tag = dataManager.cacheMap[item.goodsId]
                }
            }
            // Tags are changed in place, so a full refresh is what makes them visible.
            notifyDataSetChanged()
        }
    }

    private fun openLink(data: LinkData?) {
        if (data == null) return
        try{
            // Only for the SkuFillInfoPage URL, params is overwritten with a JSON object whose
            // "poi" holds the serialized mapConfig. With no mapConfig, params stays as it was. The
            // LinkData from the payload is mutated, so the change persists for later taps.
            if (data.url == LinkUrls.SkuFillInfoPage.getUrl()) {
                dataManager.mapConfig?.let {
                    data.params = JSONObject().apply {
                        put("poi", JsonHelper.toJsonSafely(it))
                    }.toString()
                }
            }
            data.postLinkEvent()
        }catch (e: Throwable) {
            ErrorReporter.report(Throwable("QDV3DataBinder route error, linkData=$data", e))
        }
    }

    /**
     * 显示双重确认弹窗
     */
    private fun showDoubleCheckDialog(item: QDV3Service) {
        try {
            // Built before the dialog appears, so confirming submits the state as it was when the
            // item was tapped, not when it was confirmed.
            val reportGenData = buildReportData(item)
            // With no top activity, no dialog is shown and no report is submitted.
            val activity = ActivityUtils.getTopActivity() ?: return
            val d = DialogHelper.createCommonDialog(
                activity,
                title = "确认查询",
                desc = buildDialogMessage(reportGenData),
                leftText = "更改位置",
                rightText = "立即查看",
                listener = object : DialogHelper.ConfirmDialogListener {
                    // The left button only closes the dialog and submits nothing.
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        submitReport(reportGenData)
                    }
                }
            )
            d.show()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("showDoubleCheckReportDialog error, item=$item", e))
        }

    }

    /**
     * Public, so callers can submit a prepared ReportGenData without the dialog path.
     */
    fun submitReport(genData: ReportGenData) {
        ReportModel.generateReport(genData, reportCallback)
    }

    /**
     * 构建对话框消息
     */
    fun buildDialogMessage(
        reportGenData: ReportGenData
    ): String {
        // Maps goodsId to a label for the message; any other id gives an empty label.
        val types = when (reportGenData.goodsId) {
            "10032" -> "周边"
            BrandIds.TakeoutSearch.id -> "外卖"
            BrandIds.PopulationHeat.id -> "人口热力"
            BrandIds.IndustryHeat.id -> "行业热力"
            else -> ""
        }
        // FENCE asks about nearby business areas and ISOCHRONE uses the walking-circle label
        // without the trailing question. Any other type, null included, shows radiusInKm converted
        // by radiusKMToM into metres.
        return when (reportGenData.type) {
            QDV3MapZoneData.ZoneType.FENCE.type ->
                "查询${reportGenData.poiName}附近商区" + types + "数据？"

            QDV3MapZoneData.ZoneType.ISOCHRONE.type ->
                "查询${reportGenData.poiName}周边${buildTripTimeLabel(reportGenData.isochroneFenceType)}$types"

            else ->
                "查询${reportGenData.poiName}周边${reportGenData.radiusInKm.radiusKMToM()}m范围$types" + "数据？"
        }
    }

    /**
     * 构建行程时间标签
     */
    fun buildTripTimeLabel(t: Int?): String = when (t) {
        // The suffix is appended to whichever branch matches. FifteenMinutes gives "15min步行圈",
        // while null or any unmatched value gives "5min步行圈".
        TripTimeData.TripType.TenMinutes.type -> "10min"
        TripTimeData.TripType.FifteenMinutes.type -> "15min"
        else -> "5min"
    } + "步行圈"
}
