/*
 * Shows communities on a Tencent map at three zoom bands (region, area and single POI). It loads
 * marker data for the chosen city and filters, and fills a bottom card when a POI marker is
 * tapped. Filter and city requests go to the state view model, and the MarkerData kept in
 * markerData is drawn through asynRefreshMarkers. That method runs loadMarkers one call at a time
 * under a mutex; loadMarkers picks the list for the snapped zoom and passes it to showMarkers.
 * onCameraChangeFinished redraws only when the zoom band changes or cameraAdjusting is set, so
 * every path that moves the camera on purpose sets that flag first. Once vipUnlocked is set, taps
 * on search, list and filters reopen the member dialog, and data requests stop.
 */
package com.rendazo.sscm.sku.ui.community

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.locate.TencentLocationSource
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapOverlayUtils
import com.rendazo.library.map.utils.MapUiExecutor
import com.rendazo.sscm.sku.data.AreaFilterItem
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.MarkerData
import com.rendazo.sscm.sku.data.MarkerItem
import com.rendazo.sscm.sku.data.Poi
import com.rendazo.sscm.sku.data.SkuCommunityFilterData
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import app.sku.databinding.CardBinding
import app.sku.databinding.CommunitySearchBinding
import databinding.FloatingBinding
import databinding.MarkerViewBinding
import databinding.PoiItemBinding
import sku.viewbinding.SkuDialogCommunityVipBinding as VipDialogBinding
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.ext.postLinkEvent
import app.ext.spToPx
import com.rendazo.sscm.help.DialogHelper
import app.common.ui.JsonHelper
import imageloader.ImageLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listeners.ViewClickListener
import sku.R
import analytics.EventTracker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * SKU 社区搜索页。
 *
 * 顶部为搜索框与筛选条件，地图按缩放层级展示行政区、商圈或小区标记，底部卡片展示选中的小区。
 */
class CommunitySearchActivity : BaseViewBindingActivity<CommunitySearchBinding>(), TencentMap.OnMapLoadedCallback,
    TencentMap.OnCameraChangeListener {
    /** 会员浮层：遮罩与开通提示。*/
    private var floatingBinding: FloatingBinding? = null

    /** 地图上当前展示的标记，按 key 索引。*/
    private val markerMap = HashMap<String, Marker>()

    /**
     * Latest marker data for all three levels. refreshMarkersDelayed redraws from it, and
     * onCameraChangeFinished checks it for a POI returned by search.
     */
    var markerData: MarkerData? = null

    /** 标记最后一次绘制所用的数据。*/
    private var drawnData: MarkerData? = null

    /**
     * Marker that has the selected icon and the raised z-index. selectMarker restores it to the
     * unselected look when another marker is picked.
     */
    private var selectedMarker: Marker? = null
    /**
     * POI bound to the bottom card. The card and heart click handlers act on it, and the collect
     * observers update its collected flag.
     */
    var selectedPoi: Poi? = null

    /**
     * Assigned in initData, so every observer and click handler that uses it must run after
     * initData.
     */
    lateinit var mViewModel: CommunitySearchStateViewModel

    /** 当前缩放等级。*/
    private var currentZoom = REGION

    /**
     * Filled in by applyMapConfiguration before it is handed to the map.
     */
    private val myLocationStyle = MyLocationStyle()

    /** POI 层级下地图中心的圈选范围。*/
    private var centerCircle: Circle? = null

    /**
     * 页面定位控制：定位成功后同步城市并加载数据，其余回调重新检查权限与 GPS 状态。
     */
    private val mLocateController by lazy {
        // Created on first use, when init binds it to the lifecycle. onFailure runs the permission
        // and GPS checks again, so a failed location attempt brings up the prompt layer.
        MapPageLocateController(
            activity = this,
            pageKey = PAGE_KEY,
            onSuccess = { cityInfo, latLng ->
                onLocationReceived(cityInfo, latLng)
            },
            onStart = { },
            onFailure = {
                checkLocationAndPermission()
            }
        )
    }

    /** 向腾讯地图提供定位数据的定位源。*/
    private val mMapLocationSource by lazy { TencentLocationSource(this@CommunitySearchActivity) }
    /**
     * Set when filters change. Only a draw of new data consumes it, which moves the camera to that
     * data's first item; showMarkers then clears it.
     */
    private var forceRefresh = false
    /**
     * One-shot gate for the cached-location startup in checkLocationAndPermission.
     * hideLocationError sets it back to true after each successful location result.
     */
    private var needsInitialLocate = true

    /** 地图相机移动结束后的延迟刷新。*/
    private val mHandler: Handler by lazy {
        // Main-looper handler whose callbacks are removed on every touch-down on the map, so a
        // pending 500 ms refresh is dropped when a new gesture starts.
        Handler(Looper.getMainLooper())
    }

    /**
     * Card binding, created on first access together with its click handlers. A tap on the card
     * posts the selected POI's link. A tap on the heart does nothing without a POI or code;
     * otherwise it collects or cancels based on the current collected flag.
     */
    val mCardBinding: CardBinding by lazy {
        CardBinding.bind(mBinding.layoutCard.root).apply {
            root.setOnClickListener {
                selectedPoi?.link?.let { postLinkEvent(it) }
            }
            ivHeart.setOnClickListener {
                val poi = selectedPoi ?: return@setOnClickListener
                val code = poi.code ?: return@setOnClickListener
                // Both a null flag and false take the collect path.
                if (poi.collected == true) {
                    mViewModel.cancelCollect(code)
                } else {
                    mViewModel.collect(code)
                }
            }
        }
    }

    override fun getViewBinding(): (LayoutInflater) -> CommunitySearchBinding = CommunitySearchBinding::inflate

    /** 串行刷新地图标记，标记的增删在地图 UI 线程执行。*/
    fun asynRefreshMarkers(data: MarkerData?) {
        // The mutex makes redraws run one after another, so two quick results cannot interleave
        // marker removal and creation on markerMap.
        lifecycleScope.launch {
            refreshMutex.withLock {
                MapUiExecutor.runOnMapUi {
                    loadMarkers(data)
                }
            }
        }
    }

    /** `poi` 选中态背景。*/
    private val mPoiSelectedDrawable: Drawable by lazy {
        GradientDrawable().apply {
            setColor(Color.parseColor("#FF5900"))
            cornerRadius = dpToPx(4).toFloat()
        }
    }

    /** `poi` 非选中态背景。*/
    private val mPoiUnSelectedDrawable: Drawable by lazy {
        GradientDrawable().apply {
            setColor(Color.parseColor("#347FFF"))
            cornerRadius = dpToPx(4).toFloat()
        }
    }

    /**
     * Taken lazily from the map view. onInitMap touches it first, after the saved view state is
     * restored.
     */
    private val tencentMap: TencentMap by lazy { mBinding.mvMap.map }
    /**
     * Set before every deliberate camera move (marker tap, locate button, search result, filter
     * change, end of a gesture). This makes the next onCameraChangeFinished redraw even when the
     * zoom band stays the same, and that callback clears it.
     */
    var cameraAdjusting = false
    /**
     * Last position received from a successful location result.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Makes only the first successful location result move the camera and load data.
     */
    private var cityLocated = false
    /**
     * Set by either button of the member dialog. While true, search, list and filter taps reopen
     * the dialog, and requestCommunityData does nothing.
     */
    private var vipUnlocked = false
    /**
     * Set when the search page returns a POI. The next showMarkers run clears it and selects that
     * POI's marker if it was drawn.
     */
    private var pendingMarkerSelect = false
    private val refreshMutex = Mutex()
    private lateinit var mUiSettings: UiSettings

    /**
     * 配置定位样式、手势与地图回调。
     * */
    private fun applyMapConfiguration(googleMap: TencentMap) {
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_my))
        // The icon is anchored at its center, with no stroke and a fully transparent fill around
        // it.
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0)
        myLocationStyle.fillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(2)
        googleMap.setLocationSource(mMapLocationSource)
        googleMap.setMyLocationStyle(myLocationStyle)
        mUiSettings = googleMap.uiSettings
        mUiSettings.setZoomControlsEnabled(false)
        mUiSettings.setTiltGesturesEnabled(false)
        googleMap.setMyLocationEnabled(true)
        googleMap.setOnMapLoadedCallback(this)
        googleMap.setOnCameraChangeListener(this)
        googleMap.setBuildingEnable(false)
        googleMap.setTrafficEnabled(false)
        // 点击标记后选中该标记
        googleMap.setOnMarkerClickListener { marker ->
            if (marker == null) {
                false
            } else {
                selectMarker(marker)
                true
            }
        }
    }

    /** 行政区、商圈层级的圆形标记图标：名称与数量两行文字。*/
    private fun createMarkerIcon(marker: MarkerItem, isSelected: Boolean): BitmapDescriptor {
        // A 67dp square bitmap holding a circle of radius size/2. Selected and unselected icons
        // differ only in the translucent fill color.
        val size = dpToPx(67)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)


        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(if (isSelected) "#99FF5900" else "#99347FFF")
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = spToPx(11).toFloat()
        }
        val nameText = marker.name.orEmpty()
        val countText = formatCount(marker.count)
        val metrics = textPaint.fontMetrics
        // The content block is two text lines plus a 3dp gap. Ascent is negative, so subtracting
        // it moves the first baseline down from the top of the centered block.
        val contentHeight = (metrics.descent - metrics.ascent) * 2 + dpToPx(3)
        val baseTop = (size - contentHeight) / 2f - metrics.ascent
        canvas.drawText(nameText, radius, baseTop, textPaint)
        // The second baseline sits one line height plus the same 3dp gap below the first.
        canvas.drawText(countText, radius, baseTop + ((metrics.descent - metrics.ascent) + dpToPx(3)), textPaint)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /** 超过一万的数量以“万”为单位显示。*/
    private fun formatCount(count: Int?): String {
        // A null count shows as 0.
        val value = count ?: 0
        return if (value > 10_000) {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            "${df.format(value * 0.0001).toDouble()}万"
        } else {
            value.toString()
        }
    }

    private fun MarkerItem.getMarkerIcon(isSelected: Boolean): BitmapDescriptor {
        // The POI level uses an inflated text label, while the region and area levels use the
        // drawn circle.
        return if (mViewModel.zoomLevel == POI) {
            MapOverlayUtils.createViewDescriptor(createMarkerView(this@getMarkerIcon, isSelected))
        } else {
            createMarkerIcon(this@getMarkerIcon, isSelected)
        }
    }

    private fun createMarkerView(poi: MarkerItem, isSelected: Boolean): View {
        // Each call inflates a new view, so every icon change builds a new descriptor.
        val itemBinding = MarkerViewBinding.inflate(layoutInflater)
        itemBinding.root.background = if (isSelected) mPoiSelectedDrawable else mPoiUnSelectedDrawable
        // The label shows the name and household count, with "-" when households is null.
        itemBinding.tvMarkerText.text = "${poi.name} ${poi.households ?: "-"}户"
        return itemBinding.root
    }

    /**
     * Maps a raw zoom to a band: 16.8 gives POI, 15.3 gives AREA and 13.9 gives REGION.
     */
    private fun snapZoomLevel(zoom: Float): Float {
        return when {
            zoom >= POI -> POI
            zoom >= AREA -> AREA
            else -> REGION
        }
    }

    private fun hideCardAsync() {
        // loadMarkers runs through MapUiExecutor, so the card change is posted back to the UI
        // thread.
        runOnUiThread {
            hideCard()
        }
    }

    private fun hideCard() { // 切换层级后隐藏卡片，避免遗留旧数据。
        mCardBinding.root.visibility = View.GONE
    }

    /** 定位按钮：移动到当前位置。*/
    private fun initBottomPanelContent() {
        mBinding.llLocation.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // Taps are ignored while a location request is in progress.
                if (mLocateController.locating.get()) {
                    return
                }
                // The callback sets cameraAdjusting, so the move ends in a redraw even without a
                // band change.
                mLocateController.moveToCurrentLocation(tencentMap, { cameraAdjusting = true })
            }
        })
    }

    /** 首页配置返回后绑定搜索框、列表入口与收藏入口。*/
    fun showHomeData(homeData: CommunityHomeData?) {
        // With null home data the top bar stays unbound.
        if (homeData == null) {
            return
        }
        runOnUiThread {
            bindHomeData(homeData)
        }
    }

    /** 绑定搜索框、列表入口与收藏入口。*/
    private fun bindHomeData(homeData: CommunityHomeData) {
        mBinding.tvSearchContent.text = homeData.searchBox?.name
        mBinding.llSearch.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (vipUnlocked) {
                    showVipDialog()
                    return
                }
                // The search page answers under request code 1, which onActivityResult handles.
                val intent = Intent(this@CommunitySearchActivity, CommunitySearchPoiActivity::class.java)
                // 带上当前选中的城市
                val areaFilterItem = mBinding.fllFilter.getFilterValue(1) as? AreaFilterItem
                // Without an AreaFilterItem in filter slot 1, the search page receives no city
                // extras.
                if (areaFilterItem != null) {
                    intent.putExtra("city_name", areaFilterItem.cityName)
                    intent.putExtra("city_code", areaFilterItem.cityCode)
                }
                startActivityForResult(intent, 1)
            }
        })

        mBinding.llMenu.visibility = View.VISIBLE
        // Uses the default list label when the config gives no name.
        mBinding.tvMenu.text = homeData.listSearch?.name ?: "列表"
        mBinding.llMenu.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                if (vipUnlocked) {
                    showVipDialog()
                    return
                }
                homeData.listSearch?.link?.let { postLinkEvent(it) }
            }
        })

        val collectionLink = homeData.collection
        // The collection entry gets its image and click handler only when an icon is present.
        collectionLink?.icon?.let { icon ->
            ImageLoader.loadImage(this@CommunitySearchActivity, icon, mBinding.ivCollect)
            mBinding.ivCollect.setOnClickListener(object : ViewClickListener {
                override fun onViewClick(v: View) {
                    homeData.collection?.link?.let { postLinkEvent(it) }
                }
            })
        }
    }

    /** 布局完成后把顶部区域以下的可用高度交给状态层。*/
    private fun updateMapPadding() {
        // Height left below the top bar. It needs measured sizes, which is why initData posts this
        // call.
        mViewModel.sizeInPx = mBinding.root.height - mBinding.clTop.bottom
    }

    /** 会员遮罩与开通按钮。*/
    private fun initFloatingButtons() {
        // Bound on the activity's root view, so the mask and the upgrade button are part of the
        // main layout.
        floatingBinding = FloatingBinding.bind(mBinding.root)
        floatingBinding?.maskView?.setOnClickListener {
            // 遮罩只拦截点击
        }
        floatingBinding?.btnUpgrade?.setOnClickListener {
            postLinkEvent(mViewModel.buildMemberLink())
            EventTracker.track("10307", null, "3070200", "3070201")
        }
    }

    /**
     * 点击顶部条件标签：高亮标签并展开对应筛选项。
     */
    private fun onFilterOptionClick(entry: Map.Entry<Int, String>, view: View) {
        if (vipUnlocked) {
            showVipDialog()
            return
        }
        // clicked=true gives the highlighted color and the light arrow until the panel reports a
        // condition or is hidden.
        updateConditionStyle(false, true, entry.key)
        mBinding.fllFilter.toggleFilter(entry.key)
        // The tracking value is looked up with the same filter key.
        EventTracker.track("10307", null, "3070300", CommunitySearchStateViewModel.sFilterTrackMap[entry.key])
    }

    /** 按筛选条件请求地图数据。*/
    private fun requestCommunityData(filter: SkuCommunityFilterData) {
        // 已弹出过会员浮层时不再加载地图数据
        if (vipUnlocked) return
        showLoading(getString(R.string.sku_community_loading))
        mViewModel.initialize(filter)
    }


    /** 用已有数据按当前层级重新绘制标记。*/
    private fun refreshMarkersDelayed() {
        // Passes the stored markerData. Because it is identical to drawnData, only levels whose
        // band changed are redrawn, and the POI level is redrawn on every call.
        asynRefreshMarkers(markerData)
    }

    /** 初始化地图视图、定位样式及手势回调。*/
    private fun onInitMap(savedInstanceState: Bundle?) {
        // Restores the saved map view state before the map is configured.
        mBinding.mvMap.restoreInstanceState(savedInstanceState)
        mBinding.mvMap.let { mapView ->
            applyMapConfiguration(tencentMap)
            mapView.moveEndListener = {
                // 手势移动结束后，下一次相机停止时强制刷新标记
                cameraAdjusting = true
            }
            mapView.touchDownListener = {
                // 用户触摸地图时取消待执行的延迟刷新
                mHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * 首次进入时按当前定位城市加载数据，再检查定位权限与 GPS，异常时展示提示层。
     */
    fun checkLocationAndPermission() {
        // Lifecycle states up to CREATED mean the activity is not started or is already destroyed,
        // so no map or UI work is done.
        if (lifecycle.currentState <= Lifecycle.State.CREATED) {
            return
        }

        if (needsInitialLocate) {
            needsInitialLocate = false
            // Uses the cached location from LocationManager instead of waiting for a new result,
            // so data loads at once.
            val currentLocation = LocationManager.getCurrentLocation()
            val latLng = LatLng(currentLocation.latitude, currentLocation.longitude)

            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, REGION))
            // secondaryResult receives the raw city, which may be null, while the request below
            // falls back to DEFAULT_CITY.
            mViewModel.secondaryResult.postValue(
                AreaFilterItem(
                    cityName = currentLocation.city,
                    cityCode = currentLocation.cityCode
                )
            )

            val city = currentLocation.city ?: DEFAULT_CITY

            val cityCode = currentLocation.cityCode

            val filterData = SkuCommunityFilterData(
                areaFilterItem = AreaFilterItem(cityName = city, cityCode = cityCode)
            )
            requestCommunityData(filterData)
        }

        // 1、权限问题
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showPermissionException(
                "定位权限未开启",
                "开启保证使用体验",
                "去开启",
                true
            )
            return
        }
        // 2、GPS 问题
        if (!CommonUtils.isGpsEnabled()) {
            // isPermissionType false makes the button open the system location settings.
            showPermissionException(
                "GPS未开启",
                "开启保证使用体验",
                "去开启",
                false
            )
        }
    }

    /** 定位成功后隐藏异常提示，并允许重新按定位城市初始化。*/
    private fun hideLocationError() {
        // A failure while hiding the layer is reported instead of thrown.
        runCatching {
            needsInitialLocate = true
            mBinding.layoutGpsOrPermissionException.root.visibility = View.GONE
        }.onFailure {
            ErrorReporter.report(Throwable("onLocationSuccess error", it))
        }
    }

    private fun selectMarker(it: Marker?) {
        // A null marker does nothing.
        it ?: return
        // 还原上一个选中标记
        selectedMarker?.let { previous ->
            previous.setIcon((previous.tag as MarkerItem).getMarkerIcon(false))
        }
        // The selected marker gets z-index 2 and unselected ones 1, so the selected one is drawn
        // on top.
        selectedMarker?.setZIndex(1f)

        // The tag holds the MarkerItem that showMarkers set on every marker it created or reused.
        it.setIcon((it.tag as MarkerItem).getMarkerIcon(true))
        it.setZIndex(2f)
        selectedMarker = it
        // 初始化底部面板
        if (it.tag is MarkerItem) {
            bindPoiCard(it.tag as MarkerItem)
        }
        // 已经在 POI 层级则不移动相机
        if (mViewModel.zoomLevel == POI) {
            return
        }
        // Target position: at REGION it is the nearest area point, and at AREA the nearest POI,
        // both computed by the view model.
        var latLng = it.position
        if (mViewModel.zoomLevel == REGION) {
            latLng = mViewModel.findNearestArea(it.position)
        }
        if (mViewModel.zoomLevel == AREA) {
            latLng = mViewModel.findNearestPoi(it.position)
        }
        // 行政区层级且有商圈数据时进入商圈层级，否则直接进入 POI 层级
        val mapLevel = if (mViewModel.zoomLevel == REGION && markerData?.area?.isNotEmpty() == true) {
            AREA
        } else {
            POI
        }
        // Makes sure onCameraChangeFinished redraws when the animation ends.
        cameraAdjusting = true
        tencentMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                mapLevel
            )
        )
    }

    private fun showPermissionException(
        title: String,
        desc: String,
        button: String,
        isPermissionType: Boolean
    ) {
        // A failure while filling the prompt is reported instead of thrown.
        runCatching {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
            mBinding.layoutGpsOrPermissionException.tvTitle.text = title
            mBinding.layoutGpsOrPermissionException.tvDesc.text = desc
            mBinding.layoutGpsOrPermissionException.btToAsk.text = button
            // The listener is replaced on each call, so the button follows the latest prompt type.
            mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener {
                if (isPermissionType) {
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        }.onFailure {
            ErrorReporter.report(Throwable("onShowGPSOrPermissionException error", it))
        }
    }

    /** 按当前缩放层级选择展示的标记数据；层级与数据都未变时不重绘。*/
    fun loadMarkers(data: MarkerData?) {
        // Null data clears every marker.
        if (data == null) {
            showMarkers(ArrayList())
            return
        }
        // New data (a search's answer) is always drawn, and only it takes the forced refresh: a
        // camera stop while a filter's search runs redraws the data shown without using it up.
        val fresh = data !== drawnData
        drawnData = data
        val force = forceRefresh && fresh
        // Uses the zoom of the last finished camera move, which onCameraChangeFinished stores
        // before it schedules this.
        val zoom = snapZoomLevel(currentZoom)
        when {
            // The POI level always redraws, because its markers depend on the visible region and
            // must follow every pan; the other levels redraw only on a level change or new data.
            zoom >= POI -> {
                // zoomLevel is written before showMarkers because showMarkers and getMarkerIcon
                // read it to decide clearing, viewport filtering and icon style.
                mViewModel.zoomLevel = POI
                showMarkers(data.poi, force)
            }

            zoom >= AREA -> {
                // 不在同一层级
                if (mViewModel.zoomLevel != AREA || fresh) {
                    mViewModel.zoomLevel = AREA
                    // Leaving a level hides the card, because the card belongs to that level's
                    // selection.
                    hideCardAsync()
                    showMarkers(data.area, force)
                }
            }

            else -> {
                if (mViewModel.zoomLevel != REGION || fresh) {
                    mViewModel.zoomLevel = REGION
                    hideCardAsync()
                    showMarkers(data.region, force)
                }
            }
        }
    }

    /** 把选中小区的信息填入底部卡片。*/
    private fun bindPoiCard(poi: MarkerItem) {
        // Only Poi items fill the card; other marker items leave it as it is.
        if (poi is Poi) {
            if (mCardBinding.root.visibility == View.GONE) {
                mCardBinding.root.visibility = View.VISIBLE
            }
            // 收藏状态未知时先隐藏心形并查询
            if (poi.collected == null) {
                mCardBinding.ivHeart.visibility = View.GONE
                // The heart stays hidden until the collectStatusResult observer in initData
                // answers.
                mViewModel.getCollectStatus(poi.code)
            } else {
                mCardBinding.ivHeart.visibility = View.VISIBLE
                mCardBinding.ivHeart.setImageResource(
                    if (poi.collected == true) R.drawable.ic_position_heart_fill else R.drawable.ic_position_heart
                )
            }
            mCardBinding.tvName.text = poi.name
            // Shows region and build year, with "-" for a null year.
            mCardBinding.tvInfo.text = "${poi.region} | ${poi.buildingYear ?: "-"}建成"
            mCardBinding.tvHouseholds.text = poi.households ?: "-"
            mCardBinding.tvPrice.text = poi.price ?: "-"
            mCardBinding.tvBuildingAge.text = "${poi.buildingAge ?: "-"}"
            selectedPoi = poi
        }
    }

    /**
     * 会员弹窗：两个按钮都会记录标记并展示遮罩与提示，
     * 点击“开通vip”还会打开会员链接。
     */
    fun showVipDialog() {
        // Each call builds a new binding and a new dialog.
        val dialogBinding = VipDialogBinding.inflate(layoutInflater)
        val dialog = DialogHelper.showViewConfirmDialog(
            this,
            dialogBinding.root,
            "取消",
            "开通vip",
            object : DialogHelper.ConfirmDialogListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                    // Both buttons set vipUnlocked and show the mask and tip, so the page stays
                    // locked after either choice.
                    vipUnlocked = true
                    EventTracker.track("10307", null, "3070100", "3070101")
                    floatingBinding?.maskView?.visibility = View.VISIBLE
                    floatingBinding?.layoutVipTip?.visibility = View.VISIBLE
                }

                override fun onRightClicked(dialog: Dialog) {
                    vipUnlocked = true
                    EventTracker.track("10307", null, "3070100", "3070102")
                    floatingBinding?.maskView?.visibility = View.VISIBLE
                    floatingBinding?.layoutVipTip?.visibility = View.VISIBLE
                    postLinkEvent(mViewModel.buildMemberLink())
                    dialog.dismiss()
                }
            },
        )
        // Outside taps cannot dismiss the dialog, so one of the two buttons must be pressed.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /** POI 层级显示中心圈，其他层级隐藏。*/
    private fun updateCenterCircleVisibility(cameraPosition: CameraPosition) {
        // The circle is shown from zoom 16 upward and follows the camera target.
        if (cameraPosition.zoom >= POI) {
            updateCenterCircle(cameraPosition.target)
            centerCircle?.isVisible = true
        } else {
            centerCircle?.isVisible = false
        }
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })
        // 1、生成顶部条件标签
        for (entry in CommunitySearchStateViewModel.sFilterMap) {
            val itemBinding = PoiItemBinding.inflate(layoutInflater)
            itemBinding.tvLabel.text = entry.value
            itemBinding.root.gravity = Gravity.CENTER_HORIZONTAL
            itemBinding.root.setOnClickListener { onFilterOptionClick(entry, it) }
            // Each label gets a quarter of the width from ScreenUtils.getAppScreenWidth().
            val widthPx = ScreenUtils.getAppScreenWidth() / 4
            mBinding.qflSearchCondition.addView(
                itemBinding.root, ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        // 2、筛选条件变化：强制刷新数据并更新标签样式
        mBinding.fllFilter.setOnConditionChangedCallBack { index, hasCondition ->
            forceRefresh = true
            cameraAdjusting = true
            requestCommunityData(mBinding.fllFilter.getFilterData())
            updateConditionStyle(hasCondition, false, index)
        }

        // 3、筛选面板收起
        mBinding.fllFilter.setOnHideCallBack { index, isSelected ->
            updateConditionStyle(isSelected, false, index)
        }

        // Bound after the filter labels are added.
        initFloatingButtons()
    }

    /** 已有中心圈时只移动圆心，否则创建一个隐藏的中心圈。*/
    private fun updateCenterCircle(center: LatLng) {
        // An existing circle only moves. The first call creates the circle hidden, and the caller
        // then sets its visibility.
        centerCircle?.center = center
        if (centerCircle != null) {
            return
        }
        // zIndex 0 keeps the circle below markers, which use 1 and 2.
        centerCircle = tencentMap.addCircle(
            CircleOptions()
            .center(center)
            .radius(1000.0)
            .strokeWidth(0f)
            .zIndex(0)
            .visible(false)
            .fillColor(
                Color.parseColor("#2B347FFF")
            )
        )
    }

    /**
     * 更新条件标签的文字颜色与箭头；未传入 [view] 时按 [type] 取对应标签。
     */
    private fun updateConditionStyle(hasCondition: Boolean, clicked: Boolean, type: Int = -1, view: View? = null) {
        // Types 2, 3 and 4 map to children 1 to 3. Any other value, including the default -1, maps
        // to child 0.
        val finalView = view ?: when (type) {
            2 -> mBinding.qflSearchCondition[1]
            3 -> mBinding.qflSearchCondition[2]
            4 -> mBinding.qflSearchCondition[3]
            else -> mBinding.qflSearchCondition[0]
        }
        val itemBinding = PoiItemBinding.bind(finalView)
        // The text is highlighted when a condition is set or the label was just clicked.
        itemBinding.tvLabel.setTextColor(Color.parseColor(if (!hasCondition && !clicked) "#1D2233" else "#347FFF"))
        val drawableId = if (clicked) {
            R.drawable.sku_community_search_light_arrow
        } else {
            R.drawable.sku_community_search_arrow
        }
        itemBinding.ivArrow.setImageResource(drawableId)
        // A set condition replaces whichever arrow was chosen above.
        if (hasCondition) {
            itemBinding.ivArrow.setImageResource(R.drawable.sku_community_search_selected_arrow)
        }
    }

    /**
     * 更新地图标记：
     * 1. POI 层级只保留可视区域内的数据；
     * 2. 已有标记按 key 复用；
     * 3. 强制刷新后相机移动到第一条数据。
     */
    private fun showMarkers(pois: List<MarkerItem>?, force: Boolean = false) {
        // Outside the POI level, or with nothing to show, every existing marker is removed and
        // markerMap emptied before drawing.
        if (mViewModel.zoomLevel != POI || pois.isNullOrEmpty()) {
            markerMap.onEach { it.value.remove() }.clear()
        }
        if (pois.isNullOrEmpty()) {
            return
        }
        val tempHashMap = HashMap<String, Marker>()
        for (item in pois) {
            // Null coordinates default to 0.0.
            val latLng = LatLng(item.lat ?: 0.0, item.lng ?: 0.0)
            // POI 层级跳过可视区域外的数据
            if (!mViewModel.isLatLngInRegion(latLng, tencentMap.projection.visibleRegion) && mViewModel.zoomLevel == POI) {
                continue
            }
            // Markers are reused by key: the old marker takes the new item as its tag, and outside
            // the POI level it also gets a new icon.
            val oldMarker = markerMap[item.key]
            if (oldMarker != null) {
                oldMarker.tag = item
                if (mViewModel.zoomLevel != POI) {
                    oldMarker.setIcon(item.getMarkerIcon(false))
                }
                tempHashMap[item.key] = oldMarker
                continue
            }
            // When keys repeat within one list, only the first item gets a marker.
            if (tempHashMap[item.key] != null) {
                continue
            }
            val mMarker = mViewModel.addMarker(tencentMap, item.lng, item.lat, item.getMarkerIcon(false))
            mMarker.tag = item
            tempHashMap[item.key] = mMarker
        }
        // Previous markers whose key does not appear in this draw are removed from the map.
        markerMap.forEach {
            if (tempHashMap[it.key] == null) {
                it.value.remove()
            }
        }
        // 选中搜索返回的 POI
        if (pendingMarkerSelect) {
            // The flag is cleared even when the searched POI was not drawn, so selection is tried
            // only once per search result.
            pendingMarkerSelect = false
            runOnUiThread {
                // Posted to the UI thread because selectMarker also binds the card.
                if (tempHashMap[mViewModel.currentPoi?.key] != null) {
                    selectMarker(tempHashMap[mViewModel.currentPoi?.key])
                }
            }
        }
        // After this swap, markerMap holds exactly the markers on the map.
        markerMap.clear()
        markerMap.putAll(tempHashMap)
        // 只移动到第一个
        if (force) {
            // forceRefresh is consumed here. The list is non-empty at this point, so pois[0]
            // exists.
            forceRefresh = false
            runOnUiThread {
                // 隐藏卡片
                mCardBinding.root.visibility = View.GONE
                // The camera moves to the first item at the current level's zoom.
                tencentMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(pois[0].lat ?: 0.0, pois[0].lng ?: 0.0),
                        mViewModel.zoomLevel
                    )
                )
            }
        }
    }

    /** 首次定位成功后同步城市、移动相机并按城市加载数据。*/
    fun onLocationReceived(location: MapCityLocation, latLng: LatLng) {
        // Same started-state guard as in checkLocationAndPermission.
        if (lifecycle.currentState <= Lifecycle.State.CREATED) {
            return
        }
        lastLatLng = latLng
        // The request below sends only the city name and no city code, unlike the cached-location
        // path.
        if (!cityLocated) {
            cityLocated = true
            val city = location.city
            mViewModel.secondaryResult.postValue(
                AreaFilterItem(
                    cityName = city,
                    cityCode = location.cityCode
                )
            )
            // Set before moveCamera so the resulting camera stop redraws.
            cameraAdjusting = true
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, REGION))
            requestCommunityData(
                SkuCommunityFilterData(
                    areaFilterItem = AreaFilterItem(cityName = city ?: DEFAULT_CITY)
                )
            )
        }
        // Runs on every successful result, which re-arms needsInitialLocate.
        hideLocationError()
    }

    /** 订阅状态层数据并请求首页配置。*/
    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()

        // Activity-scoped view model, assigned before any observer or click handler uses it.
        mViewModel = getActivityViewModel(CommunitySearchStateViewModel::class.java)

        // post waits until layout is done, so clTop.bottom and the root height are measured.
        mBinding.clTop.post {
            // 布局完成后再计算可用高度
            updateMapPadding()
        }

        mViewModel.homeData.observe(this, CommunityHomeObserver(mViewModel.homeData, this))
        mViewModel.initResult.observe(this, MarkerDataObserver(mViewModel.initResult, this))
        mViewModel.collectResult.observe(this) {
            // A successful collect always shows the filled heart and marks the selected POI as
            // collected.
            mCardBinding.ivHeart.setImageResource(R.drawable.ic_position_heart_fill)
            selectedPoi?.collected = true
        }
        mViewModel.cancelCollectResult.observe(this) {
            mCardBinding.ivHeart.setImageResource(R.drawable.ic_position_heart)
            selectedPoi?.collected = false
        }
        mViewModel.collectStatusResult.observe(this) { result ->
            val collected = result.data
            // The heart is shown only while the card is visible, but the flag is stored in either
            // case.
            if (mCardBinding.root.visibility == View.VISIBLE) {
                mCardBinding.ivHeart.visibility = View.VISIBLE
            }
            selectedPoi?.collected = collected
            // Null data counts as not collected for the icon.
            if (collected == true) {
                mCardBinding.ivHeart.setImageResource(R.drawable.ic_position_heart_fill)
            } else {
                mCardBinding.ivHeart.setImageResource(R.drawable.ic_position_heart)
            }
        }
        // Home config is requested last, after all observers are registered.
        mViewModel.getCommunityHomeData()
    }

    /** 处理搜索页、选城市页以及品牌/行业选择页的返回结果。*/
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SELECT_PREFERENCE_BRAND -> {
                // Each selection page returns its list as the "data" string extra, which the view
                // model parses. Any other result code leaves the lists unchanged.
                if (resultCode == RESULT_OK) mViewModel.selectedItems = mViewModel.parseItemList(data?.getStringExtra("data"))
            }

            REQUEST_CODE_SELECT_AVOID_BRAND -> {
                if (resultCode == RESULT_OK) mViewModel.resultItems = mViewModel.parseItemList(data?.getStringExtra("data"))
            }

            REQUEST_CODE_SELECT_PREFERENCE_INDUSTRY -> {
                if (resultCode == RESULT_OK) mViewModel.candidateItems = mViewModel.parseItemList(data?.getStringExtra("data"))
            }

            REQUEST_CODE_SELECT_AVOID_INDUSTRY -> {
                if (resultCode == RESULT_OK) mViewModel.pagedItems = mViewModel.parseItemList(data?.getStringExtra("data"))
            }

            REQUEST_CODE_GET_OPEN_CITY -> {
                // Without a selected-city extra, nothing is done.
                val city = data?.getStringExtra("key_selected_city") ?: return
                val cityCode = data?.getStringExtra("key_selected_city_code")
                // Coordinates default to 0.0.
                val lat = data?.getDoubleExtra("key_selected_city_lat", 0.0) ?: 0.0
                val lng = data?.getDoubleExtra("key_selected_city_lng", 0.0) ?: 0.0
                // Stores the chosen city under this page's key, then publishes it through
                // poiResult.
                LocationManager.putPageCoords(PAGE_KEY, city, cityCode, lat, lng)
                mViewModel.poiResult.postValue(AreaFilterItem(cityName = city, cityCode = cityCode))
            }

            1 -> {
                // A cancelled search changes nothing.
                if (resultCode != RESULT_OK) {
                    return
                }
                try {
                    val poiJson = data?.getStringExtra("poi")
                    // JSON that cannot be parsed returns without changes.
                    val poi = JsonHelper.parseObjectSafely(poiJson, Poi::class.java)
                    if (poi == null) {
                        return
                    }
                    // Order of steps: mark the pending selection, reset the filters, restyle the
                    // labels, then animate to zoom 16. The camera stop then redraws or sends a new
                    // request, and showMarkers selects the POI.
                    pendingMarkerSelect = true
                    mViewModel.currentPoi = poi
                    cameraAdjusting = true
                    mBinding.fllFilter.resetFilters()
                    mBinding.fllFilter.dismiss()
                    mBinding.tvSearchContent.text = poi.name
                    // 除第一个外的条件标签恢复默认样式
                    for (i in 1..mBinding.qflSearchCondition.childCount - 1) {
                        updateConditionStyle(hasCondition = false, clicked = false, view = mBinding.qflSearchCondition[i])
                    }
                    val latLng = LatLng(poi.lat ?: 0.0, poi.lng ?: 0.0)
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, POI))
                } catch (ignored: Throwable) {
                    return
                }
            }
        }
    }

    /**
     * Once the map is loaded, the circle is set for the initial camera.
     */
    override fun onMapLoaded() {
        // 更新中心圈
        updateCenterCircleVisibility(tencentMap.cameraPosition)
    }

    /**
     * Runs during camera movement, so the circle follows the center continuously.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        cameraPosition?.let { camera ->
            updateCenterCircleVisibility(camera)
        }
    }

    /** 层级变化或需要强制刷新时重新加载标记；搜索返回的 POI 不在现有数据中时重新请求。*/
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        cameraPosition ?: return
        // previousZoom comes from the stored zoom; currentZoom is then updated so loadMarkers
        // reads the new value.
        val previousZoom = snapZoomLevel(currentZoom)
        val currentZoomLevel = snapZoomLevel(cameraPosition.zoom)
        currentZoom = cameraPosition.zoom
        // 更新中心圈
        updateCenterCircleVisibility(cameraPosition)
        // 层级未变且无需强制刷新
        if (!cameraAdjusting && previousZoom == currentZoomLevel) {
            return
        }
        // If the searched POI is absent from the current POI list, a new request is sent with the
        // current filters instead of a redraw.
        if (pendingMarkerSelect && !mViewModel.containsPoi(markerData?.poi, mViewModel.currentPoi)) {
            requestCommunityData(mBinding.fllFilter.getFilterData())
        } else {
            // The redraw waits 500 ms, and a touch-down within that time cancels it.
            mHandler.postDelayed({
                refreshMarkersDelayed()
            }, 500)
        }
        // Cleared even when a request was sent instead of a redraw.
        cameraAdjusting = false
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The map is configured before the views, and the location controller is bound to the
        // lifecycle last.
        onInitMap(savedInstanceState)
        initView()
        initBottomPanelContent()
        mLocateController.bindLifecycle(lifecycle)
    }

    override fun onDestroy() {
        // Stops the location source and removes the circle before the map view is destroyed.
        mMapLocationSource.deactivate()
        centerCircle?.remove()
        centerCircle = null
        super.onDestroy()
        // The map view is destroyed after super.onDestroy.
        mBinding.mvMap.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the map view.
        mBinding.mvMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause to the map view.
        mBinding.mvMap.onPause()
    }

    companion object {
        private const val DEFAULT_CITY = "深圳市"

        /**
         * Class name used as the key for the locate controller and for the stored city
         * coordinates.
         */
        private val PAGE_KEY: String = CommunitySearchActivity::class.java.name

        /**
         * Request codes 2 to 6; code 1 is used by the search page.
         */
        const val REQUEST_CODE_GET_OPEN_CITY = 2

        const val REQUEST_CODE_SELECT_PREFERENCE_BRAND = 3
        const val REQUEST_CODE_SELECT_AVOID_BRAND = 4
        const val REQUEST_CODE_SELECT_PREFERENCE_INDUSTRY = 5
        const val REQUEST_CODE_SELECT_AVOID_INDUSTRY = 6

        /**
         * Zoom thresholds: below 14 is region, 14 up to 16 is area, and 16 and above is POI. The
         * same values are used as camera zoom targets.
         */
        const val REGION = 11f
        const val AREA = 14f
        const val POI = 16f

        private val defaultLatLng = LatLng(22.519265, 113.92984)
    }
}
