package com.rendazo.sscm.ui.querydata

import android.content.Intent
import android.graphics.Color
import android.view.View
import click.ViewClickListener
import cluster.PolygonGroup
import cluster.buildHeatGridPolygons
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.data.QDMapDistrictData
import com.rendazo.sscm.data.QDTopMapData
import com.rendazo.sscm.data.QDV2Service
import com.rendazo.sscm.dp2px
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataMapAdapter
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import app.binding.FragmentMapBinding
import com.rendazo.android.common.utils.ScreenUtils
import app.ext.ErrorReporter
import app.ext.postLinkEvent
import app.common.ui.JsonHelper
import app.common.ui.LiveEventHelper
import imageloader.ImageLoader
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class QueryDataV2Fragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener, QueryDataCallback {

    private lateinit var mBinding: FragmentMapBinding
    private lateinit var viewModel: QDV2StateViewModel

    private lateinit var mCustomMapAdapter: QueryDataCustomMapAdapter
    private lateinit var mMapAdapter: QueryDataMapAdapter

    private var isLocating = false
    private var hasSelectedCity = false

    // 等时圈覆盖物
    private lateinit var mCenterPolygon: Polygon

    private var heatOverlay: PolygonGroup? = null

    private var linkData: LinkData? = null

    private var topMapData: QDTopMapData? = null

    /**
     * 等时圈信息
     */
    @Volatile
    private var isochroneInfo: IsochroneInfoData? = null

    // 自定义地图选择
    private var customMapSelected = false
    private var cameraMovePending: Boolean = false

    private var mCustomAreaList = mutableListOf<Polygon>()

    private var pageIndex: Int = 0
    private val excludedKeys: List<String> = mutableListOf()
    private var fetchingFlag = AtomicBoolean()

    private var mutex = Mutex()

    private var cityCode: String? = null
    private var cityName: String? = null

    private var mapDetail: QDMapDetailData? = null

    /**
     * 已绘制的行政区划编码
     */
    private var areaCacheKey: String? = null

    private var cacheMap: HashMap<String, QDMapDetailData>? = null

    /**
     * 热力图范围过大提示是否可显示
     */
    private var heatTipShown = false

    private var pendingQueue = ConcurrentLinkedQueue<Boolean>()

    companion object

    private fun bindCustomMaps(data: QDTopMapData) {
        // An empty user map list hides the row but leaves the adapter's previous items in place,
        // since setList is skipped.
        mBinding.filterRow.visibility = if (data.userMaps.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.llAddCustomMap.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mapKey, null, "3360100", "3360106")
                // The cap of 5 custom maps is checked against the adapter's current row count.
                if (mCustomMapAdapter.itemCount >= 5) {
                    ToastUtils2.showWarning("最多可添加5个自定义地图")
                    return
                }
                AppRouter.openLink(activity, data.addMap?.link)
            }
        })
        if (!data.userMaps.isNullOrEmpty()) {
            mCustomMapAdapter.setList(data.userMaps)
        }
    }

    private fun drawDistrictPolygons(data: List<QDMapDistrictData>?) {
        // Polygons from earlier data are removed first, so null or empty data leaves no district
        // outline.
        mCustomAreaList.forEach {
            it.remove()
        }

        data?.let {
            if (data.isNotEmpty().not()) {
                return
            }
            it.forEach {
                val areaBuilder = LatLngBounds.builder()
                it.coordinates?.let { coordinates ->
                    val polygonOptions = PolygonOptions()
                        .zIndex(0)
                        .fillColor(Color.parseColor("#43347FFF"))
                        .strokeColor(Color.parseColor("#347FFF"))
                        .strokeWidth(dp2px(2))
                    val latLngs = mutableListOf<LatLng>()
                    coordinates.forEach { c ->
                        if (c.lat != null && c.lng != null) {
                            val latLng = LatLng(c.lat!!, c.lng!!)
                            latLngs.add(latLng)
                            areaBuilder.include(latLng)
                        }
                    }
                    polygonOptions.addAll(latLngs)
                    val p = tencentMap.addPolygon(polygonOptions)
                    mCustomAreaList.add(p)
                }
            }
        }
    }

    /**
     * 等时圈数据绑定
     */
    private fun drawIsochrone(data: IsochroneInfoData?) {
        try {
            if (data?.fence.isNullOrEmpty()) {
                resetLayoutState()
                return
            }

            val pointList = data?.fence?.split(";")
            if (pointList.isNullOrEmpty()) {
                resetLayoutState()
                return
            }

            val points = arrayListOf<LatLng>()
            val areaBuilder = LatLngBounds.builder()
            pointList.forEach {
                val latlng = it.split(",")
                if (latlng.size > 1) {
                    // The fence holds "lng,lat" pairs split by ";", but LatLng takes latitude
                    // first, so index 1 goes first: "116.40,39.90" gives LatLng(39.90, 116.40). A
                    // pair with fewer than two parts is skipped; a non-numeric part throws and is
                    // caught below.
                    points.add(LatLng(latlng[1].toDouble(), latlng[0].toDouble()).also { p ->
                        areaBuilder.include(p)
                    })
                }
            }

            // 绑定等时圈覆盖物边界数据
            mCenterPolygon.points = points
            data.fenceLatLngBounds = areaBuilder.build()

            // 地图缩放
            cameraMovePending = true
            val cp = CameraUpdateFactory.newLatLngBounds(
                data.fenceLatLngBounds,
                ScreenUtils.dpToPx(activity, 50)
            )
            tencentMap.animateCamera(cp)

            ToastUtils2.showSuccess("已生成${formatTripTimeLabel(data.type)}")
            // The isochrone is stored only after parsing and the camera move succeeded. Any
            // failure reports the error and resets the layout instead.
            isochroneInfo = data
            setRecommendExpanded(true)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onBindIsochroneData error", t))
            resetLayoutState()
        }
    }

    /**
     * 渲染行政区划边界
     */
    private fun renderAreaShape(it: QDMapDetailData?) {
        if (it == null) return
        try {
            val md5 = it.areaRegionCode
            // When "area" is excluded, an empty list is drawn, which clears any existing outline.
            val polygon = if (excludedKeys.contains("area")) emptyList() else it.areaShapeList
            // Polygons are redrawn only when the region code changes, so repeated detail responses
            // for the same area don't flicker. A null or empty code always redraws, because it
            // can't be matched against the cached key.
            if (md5.isNullOrEmpty() || md5 != areaCacheKey) {
                drawDistrictPolygons(polygon ?: emptyList())
                areaCacheKey = md5
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("renderAreaShape failed", t))
        }
    }

    private fun renderTopMap(data: QDTopMapData) {
        // 1、渲染行政地图
        data.adminMaps?.let {
            // Null adminMaps leave the adapter's current list unchanged.
            mMapAdapter.setList(it)
        }

        // 2、渲染自定义地图
        bindCustomMaps(data)

        // 3、渲染创建自定义地图入口
        if (data.userMaps.isNullOrEmpty()) {
            if (isLocating.not() && mBinding.ivCreateCsMapTips.visibility != View.VISIBLE) {
                mBinding.ivCreateCsMapTips.visibility = View.VISIBLE
                with(ImageLoader) {
                    mBinding.ivCreateCsMapTips.loadImageWithAspectAndPlaceholder(data.addMap?.tag)
                }
            }

            if (data.addMap != null) {
                if (mBinding.ivCreateCsMap.visibility != View.VISIBLE) {
                    mBinding.ivCreateCsMap.visibility = View.VISIBLE
                }

                with(ImageLoader) {
                    mBinding.ivCreateCsMap.loadImageWithAspectAndPlaceholder(data.addMap?.icon)
                }
                mBinding.ivCreateCsMap.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        ClickEventManager.upload(mapKey, null, "3360100", "3360104")
                        AppRouter.openLink(activity, data.addMap?.link)

                        // isLocating stops repeated taps from starting another custom-map
                        // creation. It also keeps the tips image from reappearing.
                        if (isLocating.not()) {
                            isLocating = true
                            onCreateCustomMapClicked()
                        }
                    }
                })
            } else {
                if (mBinding.ivCreateCsMap.visibility != View.GONE) {
                    mBinding.ivCreateCsMap.visibility = View.GONE
                }
            }
        } else {
            if (mBinding.ivCreateCsMap.visibility != View.GONE) {
                mBinding.ivCreateCsMap.visibility = View.GONE
            }
            if (mBinding.ivCreateCsMapTips.visibility != View.GONE) {
                mBinding.ivCreateCsMapTips.visibility = View.GONE
            }
        }

        // 是否地图初始化
        if (fetchingFlag.get().not()) {
            // 只需初始化一次
            fetchingFlag.set(true)

            restoreLastMap()

            if (poiInitViewModel.getParamData().value == null) {
                // 首次定位
                locateController.locate()
            }
        } else {
            topMapData?.let { lastData ->
                val lastCount = lastData.userMaps?.size ?: 0
                val currentCount = data.userMaps?.size ?: 0
                // A new custom map is assumed when a custom map is selected and the user map count
                // grew. For example, going from 2 to 3 maps selects the last adapter row.
                val isLocalOperation = customMapSelected && (currentCount > lastCount)
                if (isLocalOperation) {
                    // 新增自定义地图时，选中列表最后一条
                    selectCustomMap(mCustomMapAdapter.data.lastIndex)
                }
            }
        }

        // This is assigned only after the comparison above, so lastCount still reads the previous
        // response.
        topMapData = data

        // 4、渲染随手开店入口
        with(ImageLoader) {
            mBinding.ivEvent.loadImageWithAspectAndPlaceholder(data.openShop?.icon)
        }
        mBinding.ivEvent.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(mapKey, null, "3360600", "3360601")
                data.openShop?.link?.let {
                    it.postLinkEvent()
                }
            }
        })
    }

    private fun renderHeatMap(data: QDMapDetailData?) {
        // The old grid is removed first, so an empty or null response leaves no heat overlay on
        // the map.
        heatOverlay?.removeAll()
        val heatGrids = data?.heatDataList ?: emptyList()
        if (heatGrids.isEmpty()) {
            // The oversized-range warning shows only when the server flags the grid as dropped
            // (heatDataFlag 1), the tip is enabled and a city was chosen. The flag is cleared so
            // the warning appears once until it is set true again.
            if (data?.heatDataFlag == 1 && heatTipShown && hasSelectedCity) {
                heatTipShown = false
                ToastUtils2.showWarning("当前范围过大，热力效果无法加载，请缩小地图查看")
            }
            return
        }

        heatOverlay = buildHeatGridPolygons(tencentMap, heatGrids)
    }

    private fun pickIndustry(service: QDV2Service) {
        // The result observer is registered before the picker starts, so the reply isn't missed.
        // Parse failures of the "level3" field are reported and the request is skipped.
        LiveEventHelper.observeEvent(
            this, "PickIndustryThreeLevelsActivity_result",
            String::class.java,
            {
                LogUtils.info("onBusinessChange industry picked data=$it")
                try {
                    val json = JSONObject(it)
                    val level3 = json.getString("level3")
                    val level3Data = JsonHelper.fromJson(level3, MultiLevelData::class.java)
                    requestPoiWithIndustry(service, level3Data)
                } catch (t: Throwable) {
                    val e = Throwable("onBusinessChange error with data=${it}", t)
                    ErrorReporter.report(e)
                }
            }
        )
        val context = activity ?: return
        val args = arrayOf(Pair("", ""))
        val intent = Intent(context, PickIndustryThreeLevelsActivity::class.java).apply {
            args.forEach { pair ->
                putExtra(pair.first, pair.second)
            }
        }
        context.startActivity(intent)
    }
}
