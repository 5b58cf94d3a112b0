/*
 * Runs the screen where the user sets the conditions for the item identified by refId: a map with
 * a centre pointer and a radius circle, above a bottom sheet of condition inputs. The key_input
 * JSON is parsed first into a preset location, an administrative area, a customisation and echo
 * values. Page data then arrives through SKUFillInfoViewModel; it binds the condition view, and
 * the echoed answers are replayed into it. Camera moves, the device location and the pickers all
 * feed shared fields such as mapConfig, the region triple, industry, price and selected brands.
 * The next button validates those fields and serialises them into one JSONObject, which is then
 * pre-checked, returned to the caller, spent from a question package or routed by link.
 */
package com.rendazo.sscm.ui.sku

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.contrarywind.interfaces.IPickerViewData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.BrandIds
import com.rendazo.android.common.LevelEnum
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.CodeTextData
import com.rendazo.android.common.data.ConditionalInputData
import com.rendazo.android.common.data.ConditionalInputKeyValueData
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.data.NameValueData
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.R
import com.rendazo.sscm.data.BrandData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.SearchSurroundingBusinessDistrictData
import com.rendazo.sscm.data.SkuFillInfoPageData
import app.ext.dpToPx
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.manager.router.AppRouterFacade
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.setLinkClickListener
import com.rendazo.sscm.showLoginExpiredDialog
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.brand_intro.BrandIntroV3ConditionalInputMultiTagAdapter
import com.rendazo.sscm.ui.adapter.sku.SkuConditionalInputSingleOptionAdapter
import com.rendazo.sscm.ui.brand.InputBrandListActivity
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV5PayDialog
import com.rendazo.sscm.ui.dialogs.brand_intro.BrandIntroV6PayDialog
import com.rendazo.sscm.ui.industry.PickIndustryThreeLevelsActivity
import com.rendazo.sscm.ui.industry.PickIndustryTwoLevelsActivity
import com.rendazo.sscm.ui.introduction.BrandIntroductionViewModel
import com.rendazo.sscm.ui.introduction.v4.BrandIntroductionV4ViewModel
import com.rendazo.sscm.ui.map.PickPoiActivity
import com.rendazo.sscm.ui.pref.BrandPrefSelectionActivity
import com.rendazo.sscm.ui.view.brand_intro.SkuConditionInputView
import com.rendazo.sscm.util.AnalyticsUtils
import com.rendazo.sscm.util.LocateLifecycleEventObserver

import com.rendazo.sscm.databinding.SkuActivityFillInfoBinding
import app.common.ui.DrawableHelper
import app.permission.DialogUtils
import app.permission.GsonUtils
import app.permission.HeightAnimator
import app.permission.PermissionHelper
import app.image.GlideImageLoader
import listener.ViewClickListener
import utils.DensityUtils
import app.ext.ErrorReporter

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the camera-change listener, which lets the radius circle follow the map centre and
 * lets a settled camera start a district or POI lookup. Also implements the view-click listener
 * that onViewClick serves for the next, my-location, back and slide-link views.
 */
class SKUFillInfoActivity : BaseViewBindingActivity<SkuActivityFillInfoBinding>(),
    TencentMap.OnCameraChangeListener, ViewClickListener {

    /**
     * Keys read from the key_input extra JSON by checkIntentData, plus the extra name under which
     * the result goes back to the caller in customised mode.
     */
    companion object {
        /**
         * Read with getString and parsed again, so poi may be a nested object or a string holding
         * JSON; it carries lat, lng, radius in kilometres and search text.
         */
        const val KEY_POI = "poi"
        /**
         * Holds three nested entries, one per level, and Gson parses each one into a
         * MultiLevelData.
         */
        const val KEY_AD_AREA = "ad_area"
        const val KEY_AD_AREA_PROVINCE = "ad_area_province"
        const val KEY_AD_AREA_CITY = "ad_area_city"
        const val KEY_AD_AREA_REGION = "ad_area_region"
        /**
         * Carries the echo JSON that is kept in echoValue and replayed by restoreEchoParams once
         * the condition view is bound.
         */
        const val KEY_VALUE = "value"
        /**
         * The key's presence alone turns on customised mode; the button text inside it is
         * optional.
         */
        const val KEY_CUSTOMIZE = "customize"
        const val KEY_CUSTOMIZE_BUTTON_TEXT = "customize_button_text"
        /**
         * Extra name under which goNextStep returns the collected input JSON as a string in
         * customised mode.
         */
        const val KEY_RESULT = "result"
    }

    /**
     * Item id from the key_ref_id extra. It selects the page data, drives the
     * location-recommendation and assessment branches, and is sent as goodsId unless the page is a
     * benefit page.
     */
    var refId: String? = null
    /**
     * Taken from the package info in the page data and written as userQuestionPkgItemId in every
     * collected input.
     */
    private var questionId: Long? = null
    /**
     * Raw echo JSON string from key_input; when it is null or empty, restoreEchoParams falls back
     * to the preset radius instead.
     */
    private var echoValue: String? = null
    /**
     * Current location choice: lat and lng in degrees, search as the POI title and radius in
     * metres. Every POI selection overwrites lat, lng and search, and a lat or lng of exactly zero
     * blocks submission.
     */
    private var mapConfig: MapConfigValue? = null
    /**
     * True only when key_input carried a poi with non-zero lat and lng; in that case the first
     * device fix does not move the camera.
     */
    private var hasPresetLocation = false
    /**
     * Administrative area from key_input; it is used only when all three levels are present, which
     * is what hasAdArea checks.
     */
    private var adProvince: MultiLevelData? = null
    private var adCity: MultiLevelData? = null
    private var adRegion: MultiLevelData? = null
    /**
     * Region currently chosen, always set as a set of three by setRegion. regionDistrict decides
     * whether a region entry is written and whether the required-region check passes.
     */
    private var regionProvince: MultiLevelData? = null
    private var regionCity: MultiLevelData? = null
    private var regionDistrict: MultiLevelData? = null
    /**
     * industryText is the label shown on screen, while industryCode and industryName are what gets
     * submitted. Single-option industries fill code and name from the option's id and name.
     */
    private var industryText: String? = null
    private var industryCode: String? = null
    private var industryName: String? = null
    /**
     * Set by setPrice from the echo, from the default price or from the picker; its value is
     * submitted as atv.priceKey.
     */
    private var selectedPrice: NameValueData? = null
    /**
     * Brand to keep away from. When it is non-null, the avoid-competition section is also shown
     * open.
     */
    private var avoidBrand: BrandData? = null
    /**
     * Mall names of the last rendered polygons joined into one string; the next render compares
     * against it to decide whether the camera should refit.
     */
    private var lastPolygonText: String? = null
    /**
     * Set once goNextStep shows the add-question dialog. From then on onResume refetches page
     * data, and the observer only rebinds the page fields.
     */
    private var questionAdded = false
    /**
     * Option chosen for a single-option industry; it alone satisfies the required-industry check,
     * even when industryCode is empty.
     */
    private var selectedIndustryOption: ConditionalInputKeyValueData? = null

    /**
     * Latest page data bound by bindPageData; goNextStep overwrites its link params with the input
     * JSON before routing.
     */
    var pageData: SkuFillInfoPageData? = null
    /**
     * Resolved from the MapView on first access; setupMap is the first place it is touched, right
     * after the view's onCreate.
     */
    private val aMap: TencentMap by lazy { mBinding.mapView.map }
    private lateinit var uiSettings: UiSettings

    /**
     * Translucent circle centred on the camera target. Its radius is in metres while the condition
     * view reports kilometres, hence the factor of 1000 in onRadiusChanged.
     */
    private lateinit var centerCircle: Circle
    /**
     * Holds the first device fix only; later fixes never replace it, so the my-location marker is
     * added once.
     */
    var myLocation: LatLng? = null
    /**
     * One-shot flag read by onCameraChangeFinished: when it is set, the next settled camera
     * position starts a district lookup or a POI search and the flag is cleared. Camera moves made
     * without it, such as jumping to a picked POI, leave the chosen location alone.
     */
    private var needLocateOnCamera = false
    private var userMovedMap = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var isCustomized = false
    private var customizeButtonText: String? = null

    private lateinit var viewModel: SKUFillInfoViewModel
    /**
     * True when the last POI search returned at least one item; it is reset before each new
     * search.
     */
    private val hasPoiResults = AtomicBoolean(false)
    /**
     * Set when page data is bound; until then a failed location check shows no toast.
     */
    val pageLoaded = AtomicBoolean(false)

    /**
     * Polygons and markers drawn by the last renderPolygon call; the next call removes them from
     * the map and clears the list.
     */
    private val mapOverlays = CopyOnWriteArrayList<Any>()
    private val selectedFeatures = ArrayList<ConditionalInputKeyValueData>()
    /**
     * Brand preferences in display order. The brand tag adapter gets a copy of this list on each
     * updateCustomerView, so positions reported by the adapter index into it.
     */
    private val selectedBrands = ArrayList<ConditionalInputKeyValueData>()
    /**
     * Radius in kilometres, starting at Radius.One. It goes into gps.radiusKm only when the
     * condition view has no radius selector.
     */
    private var radiusKm = PoiData.Companion.Radius.One.value

    /**
     * Computed on first use, so it captures the pointer's laid-out top at that moment minus 20 dp;
     * the bounce animation measures its offsets from here.
     */
    internal val pointerTopOffset by lazy {
        mBinding.ivPoint.top - dpToPx(20)
    }
    /**
     * Bounce played when a map drag ends. Each frame sets the pointer's y to the offset minus the
     * animated value, so larger values lift the pointer higher.
     */
    private val pointerAnimator: AnimatorSet by lazy {
        HeightAnimator.buildBounceAnimator({ animator ->
            mBinding.ivPoint.y = (pointerTopOffset - animator.animatedValue as Int).toFloat()
        }, null)
    }

    /**
     * Used to generate free reports and to observe their add-question result.
     */
    private val freeViewModel: BrandIntroductionV4ViewModel by lazy {
        ViewModelProvider(this)[BrandIntroductionV4ViewModel::class.java]
    }
    /**
     * Source of settlementV5Result, whose data opens one of the two pay dialogs.
     */
    internal val brandIntroViewModel: BrandIntroductionViewModel by lazy {
        ViewModelProvider(this)[BrandIntroductionViewModel::class.java]
    }
    /**
     * Bound in setupViewModels to the location_pick event channel; each MapConfigValue published
     * there becomes the selected POI.
     */
    private lateinit var mapObserver: Observer<MapConfigValue>
    /**
     * Kept so that an older dialog of the same version is dismissed before a new one is shown, and
     * so that onDestroy can dismiss both; onResume is forwarded to them.
     */
    private var payDialogV5: BrandIntroV5PayDialog? = null
    private var payDialogV6: BrandIntroV6PayDialog? = null

    /**
     * Built lazily with this activity and four callbacks: whether a location is needed, showing
     * progress, receiving a fix, and the permission and GPS check. It is registered with the
     * lifecycle in init and asked for a location at the end of onPageDataLoaded.
     */
    private val locateObserver by lazy {
        LocateLifecycleEventObserver(
            this,
            { isLocateNeeded() },
            ::showLocating,
            ::onLocationReceived,
            { checkLocationState() },
        )
    }
    /**
     * Routes actions from the condition input view. Each click handler uploads a click event with
     * a fixed pair of ids before acting.
     */
    private val conditionListener = object : SkuConditionInputView.OnActionListener {
        override fun onLocationViewClick(view: View) {
            ClickEventManager.upload(intent?.getStringExtra("page_id"), refId, "91000", "91001")
            // Wraps a map component configuration together with the current mapConfig, and passes
            // both to the POI picker as JSON.
            val searchConfig = MapComponent(true, true, false, true, "确定", false)
            val config = MapConfig(searchConfig, mapConfig)
            startActivity(
                Intent(
                    this@SKUFillInfoActivity,
                    PickPoiActivity::class.java
                ).apply {
                    putExtra("mapconfig", GsonUtils.toJson(config))
                    putExtra("page_id", refId.orEmpty())
                }
            )
        }

        // The view reports kilometres: for 1.5 the circle gets 1500 m and radiusKm becomes 1.5.
        override fun onRadiusChanged(radius: Double) {
            centerCircle.radius = radius * 1000
            radiusKm = radius
        }

        override fun onRegionViewClick(view: View) {
            ClickEventManager.upload(intent?.getStringExtra("page_id"), refId, "91000", "91002")
            showRegionPicker()
        }

        override fun onIndustryViewClick(view: View) {
            ClickEventManager.upload(intent?.getStringExtra("page_id"), refId, "91000", "91003")
            handleIndustrySelection(mBinding.conditionInputView.industryInputData)
        }

        override fun onPriceViewClick(view: View) {
            ClickEventManager.upload(intent?.getStringExtra("page_id"), refId, "91000", "91004")
            showPricePicker(mBinding.conditionInputView.priceInputData)
        }

        // Removes the entry at that position from selectedBrands; updateCustomerView then refills
        // the tag adapter from the list.
        override fun onBrandPrefItemDelete(adapter: BrandIntroV3ConditionalInputMultiTagAdapter, position: Int) {
            removeSelectedBrand(adapter, position)
        }

        // A checked report clears the avoided brand; an unchecked one opens the brand list so a
        // brand can be picked.
        override fun onAvoidCompetitionViewClick(view: View, checked: Boolean) {
            onAvoidCompetitionToggle(checked)
        }

        override fun onBrandPrefClickViewClick(view: View, checked: Boolean) {
            toggleBrandPreference(checked)
        }
    }
    /**
     * The launchers are registered as fields because AndroidX requires result registration before
     * the activity is started.
     */
    private val brandPrefLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFeatureSelectionResult(it)
        }
    private var brandListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onBrandResult(it)
        }
    private val industryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onIndustryResult(it)
        }

    /**
     * Monitor that renderPolygon holds for the whole clear-and-redraw of the overlays.
     */
    private val lock = Any()

    /**
     * Runs on every page load until a question has been added; after that the observer only
     * rebinds. It binds the page fields and chooses the button text: a non-empty custom text wins,
     * and otherwise the page text set by bindPageData stays. It then fills the package area and
     * binds the condition view, restoring echo values after layout. Next it applies defaults for a
     * single-option industry and a range radius, sets the starting location and finally requests
     * the device location.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onPageDataLoaded(h: SkuFillInfoPageData) {
        bindPageData(h)
        mBinding.ivBack.visibility = View.VISIBLE
        if (isCustomized) {
            if (!customizeButtonText.isNullOrEmpty()) {
                mBinding.btnNext.text = customizeButtonText
            }
        } else {
            mBinding.btnNext.text = h.button
        }
        updatePackageInfo(h)

        // 必须等 bottomSheetView 布局完成后才能获取宽高
        mBinding.clRoot.post { adjustBottomSheetHeight() }

        // The condition inputs are bound only when item config is present, so restoreEchoParams
        // and the defaults below depend on it.
        h.reportItemConfigRes?.let { reportItemConfigRes ->
            mBinding.conditionInputView.bindData(reportItemConfigRes)
            // Posted so the echo is applied after the views created by bindData exist, and after
            // the defaults below have run, letting echoed values override them.
            mBinding.conditionInputView.post { restoreEchoParams() }

            // 行业：单选类型时默认选中第一项
            val industryInputData = mBinding.conditionInputView.industryInputData
            // Level0 means a plain option list, so the first option is preselected. A null or
            // empty list selects nothing and clears the label.
            if (industryInputData != null && industryInputData.getOrDefaultIndustryLevel() == LevelEnum.Level0.level) {
                val selectOptionList = industryInputData.selectOptionList
                setIndustryOption(selectOptionList?.getOrNull(0))
            }

            // 辐射范围：默认选中
            val radiusInputData = mBinding.conditionInputView.radiusInputData
            // For a Range2 radius input, the option the server flagged as selected is highlighted,
            // and its id, read as kilometres, is applied to the circle. An id that is not a number
            // leaves the radius unchanged.
            if (radiusInputData != null && radiusInputData.type == ConditionalInputData.InputType.Range2.type) {
                val selectOptionList = radiusInputData.selectOptionList
                val selectedItem = selectOptionList?.find { it.selected == true }
                val selectedId = selectedItem?.id
                selectRecyclerOption(
                    selectedId,
                    radiusInputData.selectOptionList,
                    mBinding.conditionInputView.radiusView?.findViewById(R.id.recycler_view)
                )
                selectedItem?.id?.toDoubleOrNull()?.let {
                    conditionListener.onRadiusChanged(it)
                }
            }
        }

        // 确认定位
        if (refId == BrandIds.LocationRecommendation.id) {
            // The location-recommendation page starts from the ad area's region and loads its
            // polygon when all three levels exist; otherwise it uses the preset location.
            if (hasAdArea()) {
                setRegion(adProvince, adCity, adRegion, true)
            } else {
                usePresetLocation()
            }
        } else {
            usePresetLocation()
        }
        // 社区评估和选址推荐不展示中心范围圈
        centerCircle.isVisible = !(refId == BrandIds.CommunityLocationAssessment.id || refId == BrandIds.LocationRecommendation.id)

        // 定位获取当前位置
        locateObserver.requestLocation()
    }

    /**
     * Selects the preset location from mapConfig and animates the camera there. Without mapConfig
     * it does nothing, leaving the first device fix to decide the start.
     */
    private fun usePresetLocation() {
        val mapConfig = mapConfig ?: return
        // With no ad area, the recommendation page still needs a district for the preset point, so
        // the settling camera is armed to look one up.
        if (refId == BrandIds.LocationRecommendation.id && !hasAdArea()) {
            needLocateOnCamera = true
        }
        // Null coordinates become 0.0, which collectInputJson later rejects with a prompt to
        // relocate.
        onPoiSelected(
            PoiItem(
                null,
                LatLonPoint(mapConfig.lat ?: 0.0, mapConfig.lng ?: 0.0),
                mapConfig.search,
                ""
            ), moveCamera = true
        )
    }

    /**
     * Sets all three region levels or none: a null level returns early and the previous region
     * stays. With isAutoLoadPolygon, the district's polygon is requested by city and district
     * name, and the answer arrives through polygonResult. The text shown joins the three names
     * with hyphens, for example A-B-C.
     */
    private fun setRegion(
        provinceData: MultiLevelData?,
        cityData: MultiLevelData?,
        areaData: MultiLevelData?,
        isAutoLoadPolygon: Boolean = false,
    ) {
        provinceData ?: return
        cityData ?: return
        areaData ?: return

        this.regionProvince = provinceData
        this.regionCity = cityData
        this.regionDistrict = areaData
        if (isAutoLoadPolygon) {
            viewModel.getPolygonDataByRegion(
                cityData.name.orEmpty(),
                areaData.name.orEmpty()
            )
        }
        mBinding.conditionInputView.setRegionText("${regionProvince?.name}-${regionCity?.name}-${regionDistrict?.name}")
    }

    /**
     * True only when all three ad area levels were parsed.
     */
    private fun hasAdArea(): Boolean {
        return adProvince != null && adCity != null && adRegion != null
    }

    /**
     * Called after layout so that measuredHeight is real: for a 2000 px root, the sheet peeks at
     * 900 px and can expand to 1800 px.
     */
    private fun adjustBottomSheetHeight() {
        bottomSheetBehavior.peekHeight = (mBinding.clRoot.measuredHeight * 0.45f).toInt()

        val layoutParams = (mBinding.clBottom.layoutParams as CoordinatorLayout.LayoutParams)
        layoutParams.height = (mBinding.clRoot.measuredHeight * 0.9f).toInt()
        mBinding.clBottom.layoutParams = layoutParams

        // peekHeight 动态计算，底部布局完成后再调整地图区域高度
        mBinding.clBottom.post(this::updateMapPadding)
    }

    /**
     * Shrinks the map area by the peek height and adds 10 dp back. For example, a 2000 px map with
     * a 900 px peek, where 10 dp is 30 px, becomes 1130 px. It is posted after the sheet resize so
     * that the peek height is already set.
     */
    private fun updateMapPadding() {
        val layoutParams = mBinding.flMap.layoutParams
        layoutParams.height = mBinding.flMap.measuredHeight - bottomSheetBehavior.peekHeight + dpToPx(10)
        mBinding.flMap.layoutParams = layoutParams
    }

    /**
     * Reads refId and the key_input JSON into fields before the map is set up, because setupMap
     * uses mapConfig.radius for the circle. A parse failure is reported, and the fields set before
     * it keep their values; the click analytics report runs in every case.
     */
    private fun checkIntentData() {
        refId = intent?.getStringExtra("key_ref_id")
        intent?.getStringExtra("key_input")?.let {
            try {
                if (it.isEmpty()) return@let
                val jsonObject = JSONObject(it)
                if (jsonObject.has(KEY_POI)) {
                    val poi = JSONObject(jsonObject.getString(KEY_POI))
                    val lat = poi.optDouble("lat", 0.0)
                    val lng = poi.optDouble("lng", 0.0)
                    // A zero radius counts as absent; any other value is converted from kilometres
                    // to whole metres, so 2.5 becomes 2500 and 0.75 becomes 750.
                    val radius = poi.optDouble("radius", 0.0).takeIf { it != 0.0 }
                    val search = poi.optString("search")
                    mapConfig = MapConfigValue().apply {
                        this.lat = lat
                        this.lng = lng
                        this.radius = radius?.times(1000)?.toInt()
                        this.search = search
                    }
                    hasPresetLocation = true
                    // A zero or missing coordinate discards the whole preset, so the device
                    // location decides the start instead.
                    if (mapConfig?.lat == null || mapConfig?.lat == 0.0 || mapConfig?.lng == null || mapConfig?.lng == 0.0) {
                        mapConfig = null
                        hasPresetLocation = false
                    }
                }
                // Each level is parsed on its own; hasAdArea later requires all three.
                if (jsonObject.has(KEY_AD_AREA)) {
                    val adArea = JSONObject(jsonObject.getString(KEY_AD_AREA))
                    val adAreaProvince = adArea.optString(KEY_AD_AREA_PROVINCE)
                    adProvince = GsonUtils.parseClass(adAreaProvince, MultiLevelData::class.java)
                    val adAreaCity = adArea.optString(KEY_AD_AREA_CITY)
                    adCity = GsonUtils.parseClass(adAreaCity, MultiLevelData::class.java)
                    val adAreaRegion = adArea.optString(KEY_AD_AREA_REGION)
                    adRegion = GsonUtils.parseClass(adAreaRegion, MultiLevelData::class.java)
                }
                // The key's mere presence turns on customised mode. That mode hides the
                // description, skips the package area, and returns the input to the caller instead
                // of routing it.
                if (jsonObject.has(KEY_CUSTOMIZE)) {
                    isCustomized = true
                    val customize = jsonObject.optString(KEY_CUSTOMIZE)
                    customizeButtonText =
                        JSONObject(customize).optString(KEY_CUSTOMIZE_BUTTON_TEXT)
                }
                // Kept raw; restoreEchoParams parses it after the condition view is bound.
                if (jsonObject.has(KEY_VALUE)) {
                    echoValue = jsonObject.optString(KEY_VALUE)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("checkIntentData error", e))
            }
        }
        AnalyticsUtils.reportClick(refId)
    }

    /**
     * Forwards onCreate to the MapView, disables zoom controls, tilt, traffic, indoor maps and
     * buildings, registers this activity for camera changes and adds the centre circle. The
     * circle's radius comes from mapConfig in metres and defaults to 1000.
     */
    private fun setupMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState)
        uiSettings = aMap.uiSettings
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setTiltGesturesEnabled(false)
        // Any touch on the map collapses the bottom sheet.
        mBinding.mapView.setTouchDownListener { collapseBottomSheet() }
        aMap.isTrafficEnabled = false // 是否显示实时路况图层
        aMap.setIndoorEnabled(false) // 是否展示室内地图
        aMap.showBuilding(false) // 是否显示楼块
        aMap.setOnCameraChangeListener(this)
        centerCircle = aMap.addCircle(
            CircleOptions()
                .radius((mapConfig?.radius ?: 1000) * 1.0)
                .zIndex(1)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
    }

    private fun onMapTouch(event: MotionEvent?) {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                collapseBottomSheet()
            }
        }
    }

    /**
     * Writes the state only when it differs, so a sheet that is already collapsed is left
     * untouched.
     */
    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun expandBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Attaches the sheet behaviour to clBottom; bottomSheetBehavior must exist before any touch
     * handler or sizing call uses it.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.clBottom)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Moves the map, the time image and the back button up by a third of the sheet's
                // extra height. With height 1800 and peek 900, fully expanded (offset 1) gives
                // −300 px and collapsed (offset 0) gives 0.
                val translationY = -(bottomSheet.height - bottomSheetBehavior.peekHeight) * slideOffset / 3
                mBinding.flMap.translationY = translationY
                mBinding.ivIscTime.translationY = translationY
                mBinding.ivBack.translationY = translationY
            }
        })
    }

    /**
     * Shows the loading state and requests page data, which arrives through pageDataLiveData. It
     * also serves as the reload action of the page state layout.
     */
    private fun loadPageData() {
        mBinding.clTitleBar.elevation = 0f
        mBinding.llTitle.elevation = 0f
        showLoadState(false, -1)
        showLoadingState(true)
        viewModel.getPageData(refId.orEmpty())
    }

    /**
     * Stores the page data, marks the page loaded and takes the question package id. It is used on
     * the first load and also for refreshes after a question is added. The slide-link icon is
     * shown only when slideLink exists and the page is not a benefit page.
     */
    private fun bindPageData(h: SkuFillInfoPageData) {
        pageData = h
        pageLoaded.set(true)
        questionId = h.pkgShowResp?.questionId
        mBinding.btnNext.text = h.button
        loadImages(h.centerBigImage, h.timeImage, h.tipImage)
        h.exampleLink?.link?.let { link ->
            mBinding.llExample.isVisible = true
            mBinding.llExample.setLinkClickListener(link)
        }
        mBinding.ivActive.visibility = if (h.slideLink == null) View.GONE else View.VISIBLE
        if (h.isBenefit == true) {
            mBinding.ivActive.visibility = View.GONE
        }
        with(GlideImageLoader) { mBinding.ivActive.loadImageWithFade(h.slideLink?.icon) }
        mBinding.ivActive.setOnClickListener(this)
    }

    /**
     * Each image loads only when its url is non-null, so a missing image keeps whatever its view
     * already shows.
     */
    private fun loadImages(centerBigImage: ImageData?, timeImage: ImageData?, tipImage: ImageData?) {
        centerBigImage?.url?.let {
            with(GlideImageLoader) { mBinding.ivIscMain.loadImageWithFade(it) }
        }
        timeImage?.url?.let {
            with(GlideImageLoader) { mBinding.ivIscTime.loadImageWithFade(it) }
        }
        tipImage?.url?.let {
            with(GlideImageLoader) { mBinding.ivIscTip.loadImageWithFade(it) }
        }
    }

    /**
     * Replays the echo JSON into the bound condition view. The keys mirror what collectInputJson
     * writes: gps.radiusKm, the industry name and code, remark, atv.priceKey,
     * inputTypePreferReq.competition, inputTypeAvoidBrandReq and inputTypeCustomerReq. Each
     * section is skipped when its key is absent. A failure outside the brand list aborts the
     * remaining sections and is reported.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun restoreEchoParams() {
        try {
            echoValue?.let {
                val root = JSONObject(it)

                if (root.has("gps")) {
                    val gps = JSONObject(root.optString("gps"))
                    // Without radiusKm, the location input's maxRadius is used, or Radius.One when
                    // that is missing as well.
                    val radius =
                        gps.optDouble("radiusKm", mBinding.conditionInputView.locationInputData?.maxRadius ?: PoiData.Companion.Radius.One.value)
                    mBinding.conditionInputView.setLocationRadius(radius)
                }

                // The industry is restored only when both name and code are non-empty, and
                // setIndustry then also applies the default price.
                if (root.has("industry")) {
                    val industry = JSONObject(root.optString("industry"))
                    val name = industry.optString("formatCategoryName")
                    val code = industry.optString("formatCategoryCode")
                    if (name.isNotEmpty() && code.isNotEmpty()) {
                        setIndustry(name, MultiLevelData(code, name, null))
                    }
                    // remark is a top-level key but is read only inside the industry branch, so it
                    // is restored only when an industry entry exists. A non-empty remark also
                    // reveals the divider line.
                    if (root.has("remark")) {
                        val remark = root.optString("remark")
                        if (remark.isNotEmpty()) {
                            mBinding.conditionInputView.industryView?.let {
                                it.findViewById<EditText>(R.id.et_industry_remark)?.setText(remark)
                                val line = it.findViewById<View>(R.id.view_line)
                                line?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                if (root.has("atv")) {
                    val atv = JSONObject(root.optString("atv"))
                    val value = atv.optString("priceKey")
                    // Matches by price value; an unknown priceKey leaves the price unset.
                    val found = mBinding.conditionInputView.priceInputData?.priceList?.find { value == it.value }
                    if (found != null) {
                        setPrice(found)
                    }
                }

                if (root.has("inputTypePreferReq")) {
                    val preferReq = JSONObject(root.optString("inputTypePreferReq"))

                    // 竞品偏好
                    val competition = preferReq.optString("competition")
                    selectRecyclerOption(
                        competition,
                        mBinding.conditionInputView.competitionPrefInputData?.selectOptionList,
                        mBinding.conditionInputView.competitionPrefView?.findViewById(R.id.recycler_view)
                    )
                }

                if (root.has("inputTypeAvoidBrandReq")) {
                    val avoidBrandReq = JSONObject(root.optString("inputTypeAvoidBrandReq"))
                    val brandCode = avoidBrandReq.optString("brandCode")
                    val brandName = avoidBrandReq.optString("brandName")
                    val radius = avoidBrandReq.optString("radius")
                    // All three fields must be non-empty before the section opens and its radius
                    // option is highlighted.
                    if (brandCode.isNotEmpty() && brandName.isNotEmpty() && radius.isNotEmpty()) {
                        avoidBrand = BrandData(brandCode, brandName)
                        updateAvoidCompetitionView(true)
                        selectRecyclerOption(
                            radius,
                            mBinding.conditionInputView.avoidCompetitionInputData?.selectOptionList,
                            mBinding.conditionInputView.avoidCompetitionView?.findViewById(R.id.recycler_view)
                        )
                    }
                }

                // 顾客信息
                if (root.has("inputTypeCustomerReq")) {
                    val customerReq = JSONObject(root.optString("inputTypeCustomerReq"))
                    val sex = customerReq.optString("sex")
                    val age = customerReq.optString("age")
                    val brand = customerReq.optString("brand")
                    if (sex.isNotEmpty()) {
                        val recyclerView = mBinding.conditionInputView.customerView
                            ?.findViewById<RecyclerView>(R.id.rv_sex)
                        // The sex and age lists keep their ConditionalInputData in the view tag,
                        // which supplies the option list to match against.
                        val data = recyclerView?.tag as ConditionalInputData
                        selectRecyclerOption(sex, data.selectOptionList, recyclerView)
                    }
                    if (age.isNotEmpty()) {
                        val recyclerView = mBinding.conditionInputView.customerView
                            ?.findViewById<RecyclerView>(R.id.rv_age)
                        val data = recyclerView?.tag as ConditionalInputData
                        selectRecyclerOption(age, data.selectOptionList, recyclerView)
                    }
                    // Brand list failures are reported separately, so the rest of the echo is
                    // unaffected. The stored value is a JSON array of code and text pairs, rebuilt
                    // here as unselected ConditionalInputKeyValueData.
                    try {
                        if (brand.isNotEmpty()) {
                            val type = object : TypeToken<MutableList<CodeTextData>>() {}.type
                            val codeTextDataList: List<CodeTextData>? = GsonUtils.parseType(brand, type)

                            selectedBrands.clear()
                            codeTextDataList?.forEach { codeTextData ->
                                selectedBrands.add(
                                    ConditionalInputKeyValueData(
                                        codeTextData.code,
                                        codeTextData.text,
                                        false
                                    )
                                )
                            }
                            updateCustomerView(selectedBrands.isNotEmpty())
                        }
                    } catch (throwable: Throwable) {
                        ErrorReporter.report(Throwable("onEchoParamsHandle brand error", throwable))
                    }
                }
            }

            // A preset radius applies only when there is no echo at all: a mapConfig.radius of
            // 2500 m becomes 2.5 km.
            if (echoValue.isNullOrEmpty()) {
                if (mapConfig?.radius != null) {
                    val radiusInMeters = mapConfig?.radius ?: 1000
                    val radiusInKm = radiusInMeters * 1.0 / 1000
                    LogUtils.log("radiusInKm=$radiusInKm")
                    mBinding.conditionInputView.setLocationRadius(radiusInKm)
                }
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onEchoParamsHandle error", throwable))
        }
    }

    /**
     * Highlights, by index, the first list item whose id equals data in a single-option adapter.
     * Null data, a null list, no match or any other adapter type change nothing.
     */
    private fun selectRecyclerOption(
        data: String?,
        list: List<ConditionalInputKeyValueData>?,
        recyclerView: RecyclerView?
    ) {
        list?.forEachIndexed { index, item ->
            if (data != null && data == item.id) {
                (recyclerView?.adapter as? SkuConditionalInputSingleOptionAdapter)?.setSelectedPosition(index)
                return
            }
        }
    }

    /**
     * Handles picks published on location_pick: the point becomes the selected POI and the camera
     * animates to it. needLocateOnCamera is left as it is, so no nearby search replaces the pick
     * unless the flag was already set.
     */
    private fun onMapConfigChanged(value: MapConfigValue?) {
        value ?: return
        onPoiSelected(PoiItem(null, LatLonPoint(value.lat ?: 0.0, value.lng ?: 0.0),
            value.search, ""), true)
    }

    /**
     * Records a POI as the current location. It optionally animates the camera, updates the
     * location text, and writes the title, latitude and longitude into mapConfig, creating
     * mapConfig when it is absent. Failures are reported instead of thrown.
     */
    internal fun onPoiSelected(poiItem: PoiItem, moveCamera: Boolean) {
        try {
            val latLng = LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
            if (moveCamera) {
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            // Posted so the text is set after the condition view has finished any pending work,
            // such as binding.
            mBinding.conditionInputView.post { updateLocationText(poiItem) }
            if (mapConfig == null) {
                mapConfig = MapConfigValue()
            }
            mapConfig?.search = poiItem.title
            mapConfig?.lat = latLng.latitude
            mapConfig?.lng = latLng.longitude
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onPoiSelected failed with poiItem=$poiItem, moveCamera=$moveCamera", throwable))
        }
    }

    private fun updateLocationText(poiItem: PoiItem) {
        mBinding.conditionInputView.setLocationText(poiItem.title.orEmpty())
    }

    /**
     * Without package info, or in customised mode, it shows the description (hidden in customised
     * mode) and, outside customised mode, caps the radius at Radius.One. Otherwise it shows the
     * package texts; a present secondTextNew replaces the second text and hides the
     * remaining-times and suffix texts.
     */
    private fun updatePackageInfo(h: SkuFillInfoPageData) {
        val pkgShowResp = h.pkgShowResp
        if (pkgShowResp == null || isCustomized) {
            mBinding.llDesc.visibility = if (isCustomized) View.GONE else View.VISIBLE
            mBinding.llPackage.visibility = View.GONE
            mBinding.tvDesc.text = h.desc
            if (!isCustomized && radiusKm > PoiData.Companion.Radius.One.value) {
                mBinding.conditionInputView.setLocationRadius(PoiData.Companion.Radius.One.value)
            }
        } else {
            mBinding.llDesc.visibility = View.GONE
            mBinding.llPackage.visibility = View.VISIBLE
            mBinding.tvFirstText.text = pkgShowResp.firstText
            if (pkgShowResp.secondTextNew.isNullOrEmpty()) {
                mBinding.tvSecondText.text = pkgShowResp.secondText
                mBinding.tvRestTimes.text = pkgShowResp.restExchangeTimes.toString()
                mBinding.tvSuffixText.text = pkgShowResp.suffixText
            } else {
                mBinding.tvSecondText.text = pkgShowResp.secondTextNew
                mBinding.tvRestTimes.visibility = View.GONE
                mBinding.tvSuffixText.visibility = View.GONE
            }
        }
    }

    /**
     * Creates the main view model and attaches every observer before loadPageData runs, since
     * loadPageData needs viewModel initialised. The results mostly follow one pattern: code 0 with
     * data is handled, code 0 without data shows the app-updated toast, and any other code shows
     * the message.
     */
    private fun setupViewModels() {
        viewModel = ViewModelProviders.of(this)[SKUFillInfoViewModel::class.java]
        viewModel.pageDataLiveData.observeSafely(this) { result ->
            showLoadingState(false)
            if (result.code == 0) {
                if (result.data == null) {
                    showLoadState(true, result.code)
                    ToastHelper.showErrorToast(getString(R.string.app_had_been_update))
                    return@observeSafely
                }

                showLoadState(false, -1)
                // After a question has been added, refreshed data only updates the page fields and
                // the package info, so onPageDataLoaded's binding, defaults and location setup are
                // not re-run.
                if (!questionAdded) {
                    onPageDataLoaded(result.data!!)
                } else {
                    // 已添加问题后只更新页面数据
                    bindPageData(result.data!!)
                    updatePackageInfo(result.data!!)
                }
            } else {
                showLoadState(true, result.code)
                ToastHelper.showErrorToast(result.msg)
            }
        }
        // A pre-check succeeds only with code 0 and result true. The next step then uses the
        // params returned by the check, not the JSON built locally.
        viewModel.preCheckLiveData.observeSafely(this) { result ->
            dismissLoading()
            val data = result.data
            if (result.code == 0) {
                if (data?.result == true) {
                    goNextStep(data.params)
                } else {
                    ToastHelper.showErrorToast(getString(R.string.app_had_been_update))
                }
            } else {
                ToastHelper.showErrorToastWithStyle(result.msg)
            }
        }
        // Result of the district lookup at the camera centre. The returned codes and names become
        // the region without another polygon request. The returned shapes are drawn with autoload
        // false, so the camera refits only when the new names are not already part of the last
        // drawn set.
        viewModel.locationResult.observe(this) { result ->
            if (result.code == 0) {
                if (result.data == null) {
                    ToastHelper.showErrorToast(getString(R.string.app_had_been_update))
                    return@observe
                }

                result.data?.let {
                    val province = MultiLevelData(it.provinceCode?.toString(), it.provinceName, null)
                    val city = MultiLevelData(it.cityCode?.toString(), it.cityName, null)
                    val area = MultiLevelData(it.regionCode?.toString(), it.regionName, null)
                    setRegion(province, city, area)

                    renderPolygon(it.areaShapeList, false)
                }
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        // Polygons requested by setRegion; they are drawn with autoload true, so the camera always
        // fits them.
        viewModel.polygonResult.observe(this) { result ->
            if (result.code == 0) {
                renderPolygon(result.data, true)
            } else {
                ToastHelper.showErrorToast(result.msg)
            }
        }
        // POI search results; the first item becomes the selected location.
        viewModel.poiItems.observe(this) { poiList ->
            dispatchPoiResults(poiList)
        }
        // Result of addQuestion from the confirm dialog; a returned link is opened after the
        // loading dialog is dismissed.
        viewModel.questionResult.observeSafely(this) { result ->
            if (result.code == 0) {
                if (result.data == null) {
                    dismissLoading()
                    ToastHelper.showErrorToast(getString(R.string.app_had_been_update))
                    return@observeSafely
                }

                lifecycleScope.launch {
                    dismissLoading()
                    result.data?.link?.let {
                        DensityUtils.openLink(it)
                    }
                }
            } else {
                dismissLoading()
                ToastHelper.showErrorToast(result.msg)
            }
        }
        // Success here only checks for missing data; the link is opened by the success callback
        // passed to generateFreeReport in goNextStep. On failure, code 401 opens the login-expired
        // dialog and 201061 opens a limit dialog whose two buttons both just close it.
        freeViewModel.addQuestionLiveData.observeSafely(this) { result ->
            if (result.code == 0) {
                if (result.data == null) {
                    dismissLoading()
                    ToastHelper.showErrorToast(getString(R.string.app_had_been_update))
                    return@observeSafely
                }
            } else {
                dismissLoading()
                if (result.code == 401) {
                    showLoginExpiredDialog(this)
                } else if (result.code == 201061) {
                    DialogUtils.createCommonDialog(
                        this,
                        getString(R.string.add_question_limit_title),
                        result.msg,
                        "确认",
                        getString(R.string.add_question_limit_button),
                        object : DialogUtils.DialogClickListener {
                            override fun onLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onRightClick(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        }
                    ).show()
                } else {
                    if (result.msg.isNullOrEmpty()) {
                        ToastHelper.showErrorToast(R.string.app_had_been_update)
                    } else {
                        ToastHelper.showErrorToast(result.msg)
                    }
                }
            }
        }
        // Each settlement opens a pay dialog that carries refId as goodsId and the page link
        // params as input. isNewPayView chooses V6 over V5, and the earlier dialog of that version
        // is dismissed first.
        brandIntroViewModel.settlementV5Result.observeSafely(this) {
            dismissLoading()
            if (it.code == 0) {
                if (it.data == null) {
                    ToastHelper.showErrorToast(getString(R.string.app_had_been_update))
                    return@observeSafely
                }
                try {
                    it.data?.let { data ->
                        data.goodsId = refId
                        data.input = pageData?.link?.params
                        if (data.isNewPayView == true) {
                            payDialogV6?.dismiss()
                            payDialogV6 = BrandIntroV6PayDialog(this, data)
                            payDialogV6?.show()
                        } else {
                            payDialogV5?.dismiss()
                            payDialogV5 = BrandIntroV5PayDialog(this, data)
                            payDialogV5?.show()
                        }
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("BrandIntroV3PayDialog show error"))
                }
            } else {
                ToastHelper.showErrorToast(it.msg)
            }
        }
        // Kept in a field and bound with this activity as lifecycle owner, so the subscription
        // ends with the activity.
        mapObserver = Observer { value -> onMapConfigChanged(value) }
        LiveEventBus.get("location_pick", MapConfigValue::class.java).observe(this, mapObserver)
    }

    /**
     * Replaces the drawn business districts. It removes the old overlays and draws each shape as a
     * polygon from its points that have both coordinates, with a name marker at the centre of the
     * shape's bounds. When needed, it then fits the camera to all points with 15 dp of padding. It
     * runs on the main dispatcher under lock; an error is reported and skips the lastPolygonText
     * update.
     */
    @SuppressLint("SetTextI18n")
    private fun renderPolygon(
        areaShapeList: List<SearchSurroundingBusinessDistrictData>?,
        isAutoLoadPolygon: Boolean,
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            synchronized(lock) {
                // 清除删除多边形和标志
                mapOverlays.iterator().forEach { overlay ->
                    when (overlay) {
                        is Polygon -> overlay.remove()
                        is Marker -> overlay.remove()
                    }
                }
                // Cleared after removal, so only this render's overlays are tracked.
                mapOverlays.clear()

                val polygonTextBuilder = StringBuilder()
                try {
                    areaShapeList?.let { list ->
                        val allPoints = mutableListOf<LatLng>()
                        list.forEach { item ->
                            item.coordinates?.let { coordinates ->
                                val polygonOptions = PolygonOptions()
                                    .fillColor(Color.parseColor("#43347FFF"))
                                    .strokeColor(Color.parseColor("#347FFF"))
                                    .strokeWidth(dpToPx(2).toFloat())
                                val pointsList = mutableListOf<LatLng>()
                                coordinates.forEach { point ->
                                    val latitude = point.latitude
                                    val longitude = point.longitude
                                    // Points missing either coordinate are dropped from both the
                                    // polygon and the overall bounds.
                                    if (latitude != null && longitude != null) {
                                        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                                        pointsList.add(latLng)
                                        allPoints.add(latLng)
                                    }
                                }
                                polygonOptions.setPoints(pointsList)
                                mapOverlays.add(aMap.addPolygon(polygonOptions))

                                // 显示名称标志
                                val center = LatLngBounds.builder().include(pointsList).build().center
                                // The marker icon is a rendered view showing the mall name; a null
                                // name leaves that text empty and adds nothing to the joined name
                                // string.
                                val marker = layoutInflater.inflate(R.layout.view_surrounding_business_name, null)
                                    .apply {
                                        findViewById<TextView>(R.id.tv_name).text = item.mallName
                                    }
                                polygonTextBuilder.append(item.mallName ?: "")

                                mapOverlays.add(
                                    aMap.addMarker(
                                        MarkerOptions()
                                            .icon(BitmapDescriptorFactory.fromView(marker))
                                            .anchor(0.5f, 0.5f)
                                            .position(center)
                                    )
                                )
                            }
                        }

                        // 移动摄像机
                        val needMoveCamera = isAutoLoadPolygon || lastPolygonText?.contains(polygonTextBuilder.toString()) != true
                        // Refits for autoloaded polygons, or when the newly joined names are not
                        // found in the last text: after a last text of AB, a new text of A skips
                        // the refit while C refits. With no points, the camera never moves.
                        if (allPoints.isNotEmpty() && needMoveCamera) {
                            val builder = LatLngBounds.builder()
                            allPoints.forEach {
                                builder.include(it)
                            }
                            aMap.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(builder.build(), dpToPx(15))
                            )
                        }
                    }

                    // Stored after every successful render, so the next comparison is against this
                    // render's names.
                    lastPolygonText = polygonTextBuilder.toString()
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onRenderPolygon error"))
                }
            }
        }
    }

    /**
     * Records whether the search found anything and shows the empty layout when it did not. It
     * then selects the first result without moving the camera, since the search was centred on the
     * current camera target.
     */
    private fun dispatchPoiResults(poiList: List<PoiItem>?) {
        hasPoiResults.set(!poiList.isNullOrEmpty())
        mBinding.layoutEmpty.isVisible = poiList.isNullOrEmpty()
        resetMapState()
        if (!poiList.isNullOrEmpty()) {
            onPoiSelected(poiList[0], false)
        }
    }

    private fun resetMapState() {
    }

    /**
     * Shows the tip layout with the given texts. Its button opens the app's details settings when
     * isPermission is true, and the location source settings otherwise.
     */
    private fun showLocationPermissionTip(title: String, desc: String, buttonText: String, isPermission: Boolean) {
        val tipRoot = mBinding.layoutGpsOrPermission
        tipRoot.visibility = View.VISIBLE
        tipRoot.findViewById<TextView>(R.id.tv_gps_title).text = title
        tipRoot.findViewById<TextView>(R.id.tv_gps_desc).text = desc
        tipRoot.findViewById<TextView>(R.id.bt_to_ask).text = buttonText
        tipRoot.findViewById<View>(R.id.bt_to_ask).setOnClickListener {
            // 权限未开启时跳转应用设置，GPS 未开启时跳转定位设置
            if (isPermission) {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                )
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Hides the locating progress, then reports the first missing prerequisite, checking
     * permission before GPS. When both are present, it shows a location-failed toast, but only
     * once page data is bound.
     */
    fun checkLocationState() {
        mBinding.conditionInputView.findViewById<View>(R.id.location_progress).visibility = View.GONE
        if (!PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
            showLocationPermissionTip("定位权限未开启", "开启保证使用体验", "去开启", true)
        } else if (!GpsUtils.isGpsEnabled()) {
            showLocationPermissionTip("GPS未开启", "开启保证使用体验", "去开启", false)
        } else {
            if (pageLoaded.get()) {
                ToastHelper.showErrorToast(R.string.location_failed)
            }
        }
    }

    /**
     * Hides the permission tip and shows the progress and the locating text in the location field.
     */
    fun showLocating() {
        mBinding.layoutGpsOrPermission.visibility = View.GONE
        mBinding.conditionInputView.findViewById<View>(R.id.location_progress).visibility = View.VISIBLE
        mBinding.conditionInputView.findViewById<TextView>(R.id.tv_content).setText(R.string.tip_locating)
    }

    /**
     * Only the first fix is used: it becomes myLocation and gets a marker. When there is neither a
     * preset point nor a full ad area, the camera moves there and the armed settle searches around
     * it.
     */
    fun onLocationReceived(location: AMapLocation) {
        mBinding.conditionInputView.findViewById<View>(R.id.location_progress).visibility = View.GONE
        if (myLocation == null) {
            myLocation = LatLng(location.latitude, location.longitude)
            aMap.addMarker(
                MarkerOptions()
                    .position(myLocation)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_location))
            )
            if (!hasPresetLocation && !hasAdArea()) {
                // 没有预设位置和广告区域，则定位到用户当前位置
                needLocateOnCamera = true
                moveCameraToLocation()
            }
        }
    }

    /**
     * Jumps without animation; when myLocation is still null it shows a location-failed toast
     * instead. Callers arm needLocateOnCamera first, so the settle starts a lookup.
     */
    private fun moveCameraToLocation() {
        if (myLocation == null) {
            ToastHelper.showErrorToast(R.string.location_failed)
            return
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLng(myLocation))
    }

    /**
     * Clears hasPoiResults before querying so a stale true is not read while the new search runs;
     * the results arrive through poiItems.
     */
    private fun searchNearbyPois(center: LatLng) {
        hasPoiResults.set(false)
        viewModel.searchPoisNearby(center, "", 1, 10000)
    }

    /**
     * A finished drag marks the map as moved, arms the next camera settle for a lookup, and
     * bounces the pointer unless the bounce is already playing.
     */
    private fun setupListeners() {
        mBinding.mapView.setMoveEndListener {
            userMovedMap = true
            needLocateOnCamera = true
            if (!pointerAnimator.isRunning) pointerAnimator.start()
        }
        mBinding.conditionInputView.setOnActionListener(conditionListener)
        mBinding.btnNext.setOnClickListener(this)
        mBinding.ivMyLocation.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadPageData()
            }
        })
    }

    /**
     * Next validates and collects the input; a null result, which has already shown its own toast,
     * expands the sheet to reveal the inputs. Pages with needCheck go through preCheck first.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.btnNext.id -> {
                ClickEventManager.upload(intent?.getStringExtra("page_id"), refId, "91000", "91006")
                val inputJson = collectInputJson() ?: run {
                    expandBottomSheet()
                    return
                }
                if (pageData?.needCheck == true) {
                    showLoading(R.string.pls_wait)
                    viewModel.preCheck(inputJson)
                } else {
                    goNextStep(inputJson)
                }
            }

            // Arms the camera settle and jumps to the device location, which starts a lookup at
            // that point.
            mBinding.ivMyLocation.id -> {
                ClickEventManager.upload(intent?.getStringExtra("page_id"), refId, "91000", "91005")
                needLocateOnCamera = true
                moveCameraToLocation()
            }

            mBinding.ivBack.id -> {
                // 返回
                onBackPressed()
            }

            // Reads the slide link from the latest page data in the LiveData and reports the
            // link's own tracking ids before opening it.
            mBinding.ivActive.id -> {
                viewModel.pageDataLiveData.value?.data?.slideLink?.link?.let {
                    ClickEventManager.upload(
                        intent?.getStringExtra("page_id"),
                        refId,
                        it.trackData?.moduleId,
                        it.trackData?.btnId
                    )
                    DensityUtils.openLink(it)
                }
            }
        }
    }

    /**
     * 竞争对手
     */
    private fun onAvoidCompetitionToggle(isOpen: Boolean) {
        // A checked report clears avoidBrand and applies the closed styling. An unchecked one
        // opens the brand list, whose result sets the brand and opens the section.
        if (isOpen) {
            avoidBrand = null
            updateAvoidCompetitionView(false)
        } else {
            // 选择品牌
            openBrandList()
        }
    }

    /**
     * 更新竞争对手信息
     */
    private fun updateAvoidCompetitionView(isOpen: Boolean) {
        // Open styling emphasises the chosen brand name and shows the radius options and the
        // divider. Closed styling emphasises the yes label and shows the input's buttonText.
        // Nothing happens when the view is absent.
        mBinding.conditionInputView.avoidCompetitionView?.let { view ->
            val tvYes = view.findViewById<TextView>(R.id.tv_yes)
            val tvNo = view.findViewById<TextView>(R.id.tv_no)
            val themeColor = DrawableHelper.resolveColor(this, R.color.colorPrimary)
            val textPrimaryColor = DrawableHelper.resolveColor(this, R.color.main_text_color)
            if (isOpen) {
                tvYes.setTextColor(textPrimaryColor)
                tvYes.setBackgroundResource(R.drawable.bg_rectangle_stroke_ee4q)
                tvYes.typeface = Typeface.DEFAULT
                tvNo.text = avoidBrand?.name
                tvNo.setTextColor(themeColor)
                view.findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.ic_brand_v3_chevron_right)
                view.findViewById<View>(R.id.view_yes).setBackgroundResource(R.drawable.bg_rectangle_stroke_bf7)
                tvNo.typeface = Typeface.DEFAULT_BOLD
            } else {
                tvYes.setTextColor(themeColor)
                tvYes.setBackgroundResource(R.drawable.bg_rectangle_stroke_bf7)
                tvYes.typeface = Typeface.DEFAULT_BOLD
                tvNo.text = mBinding.conditionInputView.avoidCompetitionInputData?.buttonText
                tvNo.setTextColor(textPrimaryColor)
                view.findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.ic_pay_dialog_no_arrow_down)
                view.findViewById<View>(R.id.view_yes).setBackgroundResource(R.drawable.bg_rectangle_stroke_ee4q)
                tvNo.typeface = Typeface.DEFAULT
            }

            view.findViewById<View>(R.id.recycler_view).isVisible = isOpen
            view.findViewById<View>(R.id.divider).isVisible = isOpen
        }
    }

    private fun openBrandList() {
        brandListLauncher.launch(Intent(this, InputBrandListActivity::class.java))
    }

    /**
     * A result without data changes nothing. Otherwise the returned brand is stored, the section
     * opens, and the content scrolls to the bottom after layout so the radius options come into
     * view.
     */
    private fun onBrandResult(result: ActivityResult) {
        try {
            result.data?.let {
                avoidBrand = it.getParcelableExtra("key_brand")
                updateAvoidCompetitionView(true)
                mBinding.conditionInputView.post { scrollToBottomDeferred() }
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("BrandPrefSelectionActivity result error", throwable))
        }
    }

    /**
     * Scrolls whatever state the sheet is in, unlike scrollToBottom.
     */
    private fun scrollToBottomDeferred() {
        try {
            mBinding.nsvContent.fullScroll(View.FOCUS_DOWN)
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("fullScroll FOCUS_DOWN error", throwable))
        }
    }

    /**
     * 切换品牌偏好
     */
    private fun toggleBrandPreference(isOpen: Boolean) {
        // A checked report clears the brand preferences; an unchecked one opens the selection
        // screen and passes it the current list.
        if (isOpen) {
            selectedBrands.clear()
            updateCustomerView(false)
        } else {
            val intent = Intent(this, BrandPrefSelectionActivity::class.java)
            intent.putExtra("key_selected_data_list", selectedBrands)
            brandPrefLauncher.launch(intent)
        }
    }

    /**
     * Replaces selectedBrands with the returned list, so an empty or missing list clears it. The
     * section opens only when something was chosen.
     */
    private fun onFeatureSelectionResult(result: ActivityResult) {
        try {
            result.data?.let {
                val selectBrandList = it.getParcelableArrayListExtra<ConditionalInputKeyValueData>("key_selected_data_list")
                selectedBrands.clear()
                if (!selectBrandList.isNullOrEmpty()) {
                    selectedBrands.addAll(selectBrandList)
                }
                updateCustomerView(selectedBrands.isNotEmpty())
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("BrandPrefSelectionActivity result error", throwable))
        }
    }

    /**
     * 删除选中品牌
     */
    private fun removeSelectedBrand(adapter: BrandIntroV3ConditionalInputMultiTagAdapter, position: Int) {
        // Positions come from the tag adapter, which holds a copy of selectedBrands in the same
        // order; if the list is empty afterwards, the section closes.
        selectedBrands.removeAt(position)
        updateCustomerView(selectedBrands.isNotEmpty())
    }

    /**
     * 更新顾客信息
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateCustomerView(isOpen: Boolean) {
        // Styles the brand-preference row as open or closed, shows the tag list and its line only
        // when open, and copies selectedBrands into the tag adapter. Opening also scrolls to the
        // bottom after layout, which only happens while the sheet is expanded.
        mBinding.conditionInputView.customerView?.let { view ->
            val tvYes = view.findViewById<TextView>(R.id.tv_brand_pref_yes)
            val tvNo = view.findViewById<TextView>(R.id.tv_brand_pref_no)
            val themeColor = DrawableHelper.resolveColor(this, R.color.colorPrimary)
            val textPrimaryColor = DrawableHelper.resolveColor(this, R.color.main_text_color)
            if (isOpen) {
                tvYes.setTextColor(textPrimaryColor)
                tvYes.setBackgroundResource(R.drawable.bg_rectangle_stroke_ee4q)
                tvYes.typeface = Typeface.DEFAULT
                tvNo.setTextColor(themeColor)
                view.findViewById<ImageView>(R.id.iv_brand_pref_arrow).setImageResource(R.drawable.ic_brand_v3_chevron_right)
                view.findViewById<View>(R.id.view_brand_pref_yes).setBackgroundResource(R.drawable.bg_rectangle_stroke_bf7)
                tvNo.typeface = Typeface.DEFAULT_BOLD
                view.post {
                    scrollToBottom()
                }
            } else {
                tvYes.setTextColor(themeColor)
                tvYes.setBackgroundResource(R.drawable.bg_rectangle_stroke_bf7)
                tvYes.typeface = Typeface.DEFAULT_BOLD
                tvNo.setTextColor(textPrimaryColor)
                view.findViewById<ImageView>(R.id.iv_brand_pref_arrow).setImageResource(R.drawable.ic_pay_dialog_no_arrow_down)
                view.findViewById<View>(R.id.view_brand_pref_yes).setBackgroundResource(R.drawable.bg_rectangle_stroke_ee4q)
                tvNo.typeface = Typeface.DEFAULT
            }

            view.findViewById<View>(R.id.brand_layout).isVisible = isOpen
            view.findViewById<RecyclerView>(R.id.brand_layout).adapter?.let {
                if (it is BrandIntroV3ConditionalInputMultiTagAdapter) {
                    it.data.clear()
                    it.data.addAll(selectedBrands)
                    it.notifyDataSetChanged()
                }
            }
            view.findViewById<View>(R.id.view_yes_line).isVisible = isOpen
        }
    }

    private fun scrollToBottom() {
        try {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                mBinding.nsvContent.fullScroll(View.FOCUS_DOWN)
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("fullScroll FOCUS_DOWN error", throwable))
        }
    }

    /**
     * Shows the label and records it; code and name change only when data is given. Every call
     * also tries to apply the default price.
     */
    private fun setIndustry(text: String?, data: MultiLevelData?) {
        mBinding.conditionInputView.industryView?.findViewById<TextView>(R.id.tv_select)?.text = text
        industryText = text
        data?.let {
            industryCode = it.code
            industryName = it.name
        }
        applyDefaultPrice()
    }

    /**
     * Handles the two- and three-level industry pickers. The label joins the picker texts with " -
     * ", for example A - B for two levels, and the last level supplies code and name. The remark
     * is always cleared, and its line is shown only when some level is named 其他.
     */
    private fun onIndustryResult(result: ActivityResult) {
        result.data?.let {
            try {
                val level1 = it.getParcelableExtra<MultiLevelData>("level1")
                val level2 = it.getParcelableExtra<MultiLevelData>("level2")
                val level3 = it.getParcelableExtra<MultiLevelData>("level3")

                mBinding.conditionInputView.industryInputData?.let { item ->
                    val level = item.getOrDefaultIndustryLevel()
                    if (level == LevelEnum.Level2.level) {
                        val text = "${level1?.getPickerViewText()} - ${level2?.getPickerViewText()}"
                        setIndustry(text, level2)
                    } else if (item.getOrDefaultIndustryLevel() == LevelEnum.Level3.level) {
                        val text = "${level1?.getPickerViewText()} - ${level2?.getPickerViewText()} - ${level3?.getPickerViewText()}"
                        setIndustry(text, level3)
                    }
                }

                mBinding.conditionInputView.industryView?.let { view ->
                    val isOther1 = level1?.name == "其他"
                    val isOther2 = level2?.name == "其他"
                    val isOther3 = level3?.name == "其他"
                    val hasOther = isOther1 || isOther2 || isOther3

                    view.findViewById<EditText>(R.id.et_industry_remark)
                        ?.setText("")
                    view.findViewById<View>(R.id.view_line)?.isVisible = hasOther
                }
            } catch (throwable: Throwable) {
                ErrorReporter.report(Throwable("onActivityResult error", throwable))
            }
        }
    }

    /**
     * Dispatches by the configured level. Level1 uses an inline picker; Level2 and Level3 open
     * picker activities that return to onIndustryResult, with Level3 also passing categoryType;
     * Level0 shows the option list. A null input or any other level does nothing.
     */
    private fun handleIndustrySelection(data: ConditionalInputData?) {
        val orDefaultIndustryLevel = data?.getOrDefaultIndustryLevel()
        if (orDefaultIndustryLevel != null && orDefaultIndustryLevel == LevelEnum.Level1.level) {
            PickerManager.requestShowLevel1IndustryPicker(this, object : PickerManager.Level1IndustrySelectListener {
                override fun onSelect(level1Item: MultiLevelData) {
                    level1Item?.let {
                        setIndustry(it.name, it)
                    }
                }
            }, mBinding.flContainer)
        } else if (orDefaultIndustryLevel != null && orDefaultIndustryLevel == LevelEnum.Level2.level) {
            val intent = Intent(this, PickIndustryTwoLevelsActivity::class.java)
            intent.putExtra("title", getString(R.string.select_industry))
            industryLauncher.launch(intent)
        } else if (orDefaultIndustryLevel != null && orDefaultIndustryLevel == LevelEnum.Level3.level) {
            val intent = Intent(this, PickIndustryThreeLevelsActivity::class.java)
            intent.putExtra("categoryType", data!!.categoryType)
            intent.putExtra("title", getString(R.string.select_industry))
            industryLauncher.launch(intent)
        } else if (orDefaultIndustryLevel != null && orDefaultIndustryLevel == LevelEnum.Level0.level) {
            showOptionPicker(mBinding.conditionInputView.industryInputData)
        }
    }

    /**
     * For a single-option industry, the option's id and name become the submitted code and name; a
     * null option clears them and the label.
     */
    private fun setIndustryOption(option: ConditionalInputKeyValueData?) {
        mBinding.conditionInputView.industryView?.let {
            it.findViewById<TextView>(R.id.tv_select).text = option?.name ?: ""
        }
        selectedIndustryOption = option
        industryCode = option?.id
        industryName = option?.name
    }

    /**
     * Needs a non-empty option list. The picked index maps straight into the list, and getOrNull
     * turns an out-of-range index into a cleared choice. The title hint falls back to requiredMsg.
     */
    private fun showOptionPicker(data: ConditionalInputData?) {
        data ?: return
        if (data.selectOptionList.isNullOrEmpty()) return
        try {
            val onOptionsSelect = OnOptionsSelectListener { options1, _, _, _ ->
                try {
                    setIndustryOption(data.selectOptionList?.getOrNull(options1))
                } catch (throwable: Throwable) {
                    ErrorReporter.report(Throwable("onShowPricePicker onOptionsSelect error", throwable))
                }
            }
            val hint = data.hint ?: data.requiredMsg
            val pickerView = PickerManager.buildOptionsPicker(this, hint, onOptionsSelect, mBinding.flContainer)
            pickerView.setPicker(data.selectOptionList as List<IPickerViewData>)
            pickerView.show()
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onShowPricePicker error", throwable))
        }
    }

    private fun applyDefaultPrice() {
        // The default price applies only while viewModel.nameValueData is null. If no price matches
        // maxNumberDesc, indexOfFirst gives −1 and no price is set.
        if (viewModel.nameValueData == null) {
            // Reads the cached page data, so nothing is set before the first page load; the price
            // input is the entry whose type is atv.
            val reportItemConfigRes = viewModel.pageDataLiveData.value?.data?.reportItemConfigRes
            val value = reportItemConfigRes?.inputList?.firstOrNull { it.type == "atv" }
            val indexOf = value?.priceList?.indexOfFirst { item -> item.value == reportItemConfigRes.maxNumberDesc }
            value?.priceList?.getOrNull(indexOf ?: 0)?.let { v -> setPrice(v) }
        }
    }

    /**
     * Needs a non-empty price list. The picker index selects the price directly, and a bad index
     * is reported instead of thrown.
     */
    private fun showPricePicker(data: ConditionalInputData?) {
        data ?: return
        if (data.priceList.isNullOrEmpty()) return

        try {
            val onOptionsSelect = OnOptionsSelectListener { options1, _, _, _ ->
                try {
                    setPrice(data.priceList!![options1])
                } catch (throwable: Throwable) {
                    ErrorReporter.report(Throwable("onShowPricePicker onOptionsSelect error", throwable))
                }
            }
            val hint = data.hint ?: data.title
            val pickerView = PickerManager.buildOptionsPicker(this, hint, onOptionsSelect, mBinding.flContainer)
            pickerView.setPicker(data.priceList)
            pickerView.show()
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("onShowPricePicker error", throwable))
        }
    }

    /**
     * Updates the price label when the view exists, and stores the choice that collectInputJson
     * writes as atv.priceKey.
     */
    private fun setPrice(data: NameValueData) {
        mBinding.conditionInputView.priceView?.let {
            it.findViewById<TextView>(R.id.tv_price).text = data.name
        }
        selectedPrice = data // 保存选中的价格信息
    }

    /**
     * A picked province, city and district become the region and load its polygon; setRegion
     * ignores a partial pick.
     */
    private fun showRegionPicker() {
        PickerManager.requestShowProvinceCityAreaPicker(this,
            object : PickerManager.ProvinceCityAreaSelectListener {
                override fun onSelect(
                    province: MultiLevelData?,
                    city: MultiLevelData?,
                    area: MultiLevelData?
                ) {
                    setRegion(province, city, area, true)
                }

            }, null)
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing its toast and returning
     * null. The order is shop name, location, zero coordinates, region, industry, price, customer
     * features, customer brands and avoided brand. When all pass, it builds the request with
     * goodsId, the package item id, gps, industry, remark, shop name, region, preferences,
     * customer data, avoided brand and exchange type. Keys whose value is null are left out,
     * because org.json's put removes a key when given null.
     */
    private fun collectInputJson(): JSONObject? {
        if (mBinding.conditionInputView.shopNameInputData?.required == true) {
            val shopName = mBinding.conditionInputView.shopNameView?.findViewById<EditText>(R.id.shop_name_et)?.text
            if (shopName.isNullOrEmpty()) {
                ToastHelper.showErrorToast(mBinding.conditionInputView.shopNameInputData?.requiredMsg)
                return null
            }
        }
        if (mapConfig == null && mBinding.conditionInputView.locationInputData?.required == true) {
            ToastHelper.showErrorToast(mBinding.conditionInputView.locationInputData?.requiredMsg)
            return null
        }
        // Applies even when location is optional: a present mapConfig with a lat or lng of exactly
        // 0.0 asks the user to relocate, while a null mapConfig passes.
        if (mapConfig?.lat == 0.0 || mapConfig?.lng == 0.0) {
            ToastHelper.showToast(getString(R.string.please_relocate))
            return null
        }
        if (regionDistrict?.code.isNullOrEmpty() && mBinding.conditionInputView.regionInputData?.required == true) {
            ToastHelper.showErrorToast(mBinding.conditionInputView.regionInputData?.requiredMsg)
            return null
        }
        // Either a code or a single-option choice satisfies a required industry.
        if (industryCode.isNullOrEmpty() && selectedIndustryOption == null && mBinding.conditionInputView.industryInputData?.required == true) {
            ToastHelper.showErrorToast(mBinding.conditionInputView.industryInputData?.requiredMsg)
            return null
        }

        if (selectedPrice?.value.isNullOrEmpty() && mBinding.conditionInputView.priceInputData?.required == true) {
            ToastHelper.showErrorToast(mBinding.conditionInputView.priceInputData?.requiredMsg)
            return null
        }
        // atv stays empty when no price is chosen, and an empty atv is not attached.
        val atv = JSONObject().apply {
            selectedPrice?.let { put("priceKey", it.value) }
        }

        if (mBinding.conditionInputView.customerInputData?.feature?.required == true && selectedFeatures.isEmpty()) {
            ToastHelper.showErrorToast(mBinding.conditionInputView.customerInputData?.feature?.requiredMsg)
            return null
        }

        if (mBinding.conditionInputView.customerInputData?.brand?.required == true && selectedBrands.isEmpty()) {
            ToastHelper.showErrorToast(mBinding.conditionInputView.customerInputData?.brand?.requiredMsg)
            return null
        }

        if (avoidBrand == null && mBinding.conditionInputView.avoidCompetitionInputData?.required == true) {
            ToastHelper.showErrorToast(mBinding.conditionInputView.avoidCompetitionInputData?.requiredMsg)
            return null
        }

        // gps is filled only when both a location and a location view exist. When a radius
        // selector exists, radiusKm is the selected option's id, which is null and dropped when
        // nothing is selected; otherwise it is the radiusKm field.
        val gps = JSONObject().apply {
            if (mapConfig != null && mBinding.conditionInputView.locationView != null) {
                put("lat", mapConfig?.lat)
                put("lng", mapConfig?.lng)
                put("poiName", mapConfig?.search)
                val radius: Any? = if (mBinding.conditionInputView.radiusView != null) {
                    val view = mBinding.conditionInputView.radiusView
                    getSelectedOption(view?.findViewById(R.id.recycler_view))?.id
                } else {
                    radiusKm
                }
                put("radiusKm", radius)
            }
        }

        val industry = JSONObject().apply {
            if (!industryCode.isNullOrEmpty()) {
                put("formatCategoryName", industryName)
                put("formatCategoryCode", industryCode)
            }
        }

        return JSONObject().apply {
            if (atv.length() > 0) put("atv", atv)

            // Benefit pages send the item config id as goodsId; all other pages send refId.
            val useReportId = pageData?.isBenefit == true
            val goodsId = if (useReportId) pageData?.reportItemConfigRes?.id else refId
            put("goodsId", goodsId)

            put("userQuestionPkgItemId", questionId)
            if (gps.length() > 0) put("gps", gps)
            if (industry.length() > 0) put("industry", industry)
            mBinding.conditionInputView.industryView?.let {
                put("remark", it.findViewById<EditText>(R.id.et_industry_remark).text.toString())
            }
            mBinding.conditionInputView.shopNameView?.let {
                put("inputTypeShopReq", JSONObject().apply {
                    put("name", it.findViewById<EditText>(R.id.shop_name_et).text.toString())
                })
            }

            // Each helper adds its section only when it has content, except putCustomer, which
            // adds its object whenever customer input is configured.
            putRegion(this)
            putPreference(this)
            putCustomer(this)
            putAvoidBrand(this)

            // Read from the cached page data and converted to Int before sending.
            val pkgShowResp = viewModel.pageDataLiveData.value?.data?.pkgShowResp
            pkgShowResp?.reportExchangeType?.let {
                put("reportExchangeType", it.toInt())
            }
        }
    }

    /**
     * When a brand is chosen, writes its code, its name and the selected radius id; with no brand,
     * the object stays empty and the key is left out.
     */
    private fun putAvoidBrand(it: JSONObject) {
        val item = JSONObject()
        avoidBrand?.let {
            item.put("brandCode", it.code)
            item.put("brandName", it.name)
            if (mBinding.conditionInputView.avoidCompetitionInputData != null) {
                val view = mBinding.conditionInputView.avoidCompetitionView
                item.put("radius", getSelectedOption(view?.findViewById(R.id.recycler_view))?.id)
            }
        }

        if (item.length() > 0) {
            it.put("inputTypeAvoidBrandReq", item)
        }
    }

    /**
     * Returns null for a missing view, a missing adapter or any adapter other than the
     * single-option one.
     */
    private fun getSelectedOption(recyclerView: RecyclerView?): ConditionalInputKeyValueData? {
        val adapter = recyclerView?.adapter
        return if (adapter is SkuConditionalInputSingleOptionAdapter) {
            adapter.getSelectedItem()
        } else {
            null
        }
    }

    /**
     * Adds the business and competition choices for each configured input. Unselected options give
     * null and are dropped, and an object left empty is not attached.
     */
    private fun putPreference(it: JSONObject) {
        val item = JSONObject()
        if (mBinding.conditionInputView.businessPrefInputData != null) {
            val view = mBinding.conditionInputView.businessPrefView
            item.put("business", getSelectedOption(view?.findViewById(R.id.recycler_view))?.id)
        }
        if (mBinding.conditionInputView.competitionPrefInputData != null) {
            val view = mBinding.conditionInputView.competitionPrefView
            item.put("competition", getSelectedOption(view?.findViewById(R.id.recycler_view))?.id)
        }
        if (item.length() > 0) {
            it.put("inputTypePreferReq", item)
        }
    }

    /**
     * Written only when a district is set: its code plus the joined names, for example A-B-C.
     */
    private fun putRegion(it: JSONObject) {
        val item = JSONObject()
        regionDistrict?.let {
            item.put("code", it.code)
            item.put("text", "${regionProvince?.name}-${regionCity?.name}-${regionDistrict?.name}")
        }
        if (item.length() > 0) {
            it.put("region", item)
        }
    }

    /**
     * Adds the sex and age option ids and the feature and brand arrays for each configured
     * sub-input. The object is attached even when every entry is missing or null.
     */
    private fun putCustomer(it: JSONObject) {
        // 顾客信息
        mBinding.conditionInputView.customerInputData?.let { inputData ->
            val item = JSONObject()

            // 性别
            inputData.sex?.let {
                val view = mBinding.conditionInputView.customerView
                item.put("sex", getSelectedOption(view?.findViewById(R.id.rv_sex))?.id)
            }

            // 年龄
            inputData.age?.let {
                val view = mBinding.conditionInputView.customerView
                item.put("age", getSelectedOption(view?.findViewById(R.id.rv_age))?.id)
            }

            // 客群特征
            inputData.feature?.let {
                item.put("feature", toJsonArray(selectedFeatures))
            }

            // 客群品牌偏好
            inputData.brand?.let {
                item.put("brand", toJsonArray(selectedBrands))
            }

            it.put("inputTypeCustomerReq", item)
        }
    }

    /**
     * Each item becomes an object with code set to the id and text set to the name, the shape that
     * restoreEchoParams reads back for brands.
     */
    private fun toJsonArray(list: ArrayList<ConditionalInputKeyValueData>): JSONArray {
        return JSONArray().apply {
            list.forEach { item ->
                put(JSONObject().apply {
                    put("code", item.id)
                    put("text", item.name)
                })
            }
        }
    }

    /**
     * Has three outcomes. Customised mode returns the JSON string to the caller and finishes.
     * Pages with package info ask to spend a question. All others store the JSON in the link
     * params, then either generate a free report on benefit pages or route by the link.
     */
    private fun goNextStep(inputJson: JSONObject) {
        if (isCustomized) {
            val intent = Intent()
            intent.putExtra(KEY_RESULT, inputJson.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (pageData?.pkgShowResp != null) {
            showAddQuestionDialog(inputJson)
            // Set as soon as the dialog is shown, so every resume from then on refetches page
            // data.
            questionAdded = true
        } else {
            pageData?.link?.params = inputJson.toString()
            if (pageData?.isBenefit == true) {
                // 免费报告
                showLoading(R.string.pls_wait)
                // On success, the link from the add-question LiveData is opened; on failure, a
                // non-empty message is shown.
                freeViewModel.generateFreeReport(inputJson.toString(), {
                    dismissLoading()
                    freeViewModel.addQuestionLiveData.value?.data?.link?.let {
                        DensityUtils.openLink(it)
                    }
                }, { _, msg ->
                    dismissLoading()
                    if (!msg.isNullOrEmpty()) {
                        ToastHelper.showErrorToast(msg)
                    }
                })
            } else {
                AppRouterFacade.goByLink(this, pageData?.link)
            }
        }
    }

    /**
     * Confirming sends the JSON to addQuestion behind a loading dialog, and questionResult then
     * opens the returned link. The dialog text prefers the package's secondTip.
     */
    private fun showAddQuestionDialog(json: JSONObject) {
        LogUtils.log("onAddQuestion $json")
        val pkgShowResp = viewModel.pageDataLiveData.value?.data?.pkgShowResp
        val msg = pkgShowResp?.secondTip ?: getString(R.string.package_usage_confirm_desc)
        DialogUtils.createCommonDialog(this,
            getString(R.string.brand_intro_question_dialog_title),
            msg,
            getString(R.string.cancel),
            getString(R.string.brand_intro_question_dialog_right),
            object : DialogUtils.DialogClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    showLoading(R.string.pls_wait)
                    viewModel.addQuestion(json.toString())
                }
            }).show()
    }

    /**
     * Passes the current focus, the event and the page's editable fields to KeyboardUtils before
     * normal dispatch; errors there are reported and never block the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            val editTextList = mutableListOf<EditText>()
            mBinding.conditionInputView.shopNameView?.let {
                editTextList.add(it.findViewById(R.id.shop_name_et))
            }
            mBinding.conditionInputView.industryView?.let {
                editTextList.add(it.findViewById(R.id.et_industry_remark))
            }
            KeyboardUtils.handleTouch(currentFocus, ev, editTextList)
        } catch (throwable: Throwable) {
            ErrorReporter.report(Throwable("dispatchTouchEvent error", throwable))
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Int {
        return R.layout.sku_activity_fill_info
    }

    override fun getViewBinding(): (LayoutInflater) -> SkuActivityFillInfoBinding {
        return SkuActivityFillInfoBinding::inflate
    }

    /**
     * The order matters: setupMap needs the intent data for the circle radius, and the sheet
     * behaviour must exist before listeners and touches use it. The locate observer is registered
     * last.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        checkIntentData()
        setupMap(savedInstanceState)
        initBottomSheet()
        setupListeners()
        lifecycle.addObserver(locateObserver)
    }

    /**
     * viewModel is created and observed before the first page request uses it.
     */
    override fun initData() {
        setupViewModels()
        loadPageData()
    }

    /**
     * Keeps the circle on the live camera target throughout every move.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        cameraPosition?.apply { centerCircle.center = cameraPosition.target }
    }

    /**
     * Consumes the armed flag once per settle, so only armed moves start a lookup.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        cameraPosition?.apply {
            if (needLocateOnCamera) {
                needLocateOnCamera = false
                resetMapState()

                // 选址推荐按地图中心查询商圈，其他按地图中心搜索周边 POI
                if (refId == BrandIds.LocationRecommendation.id) {
                    // The location-recommendation page looks up the district at the map centre,
                    // and the result comes back through locationResult. Other pages search nearby
                    // POIs instead, and the first one becomes the selected location.
                    viewModel.location(JSONObject().apply {
                        put("latitude", target.latitude)
                        put("longitude", target.longitude)
                    }.toString())
                } else {
                    searchNearbyPois(LatLng(target.latitude, target.longitude))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view's onDestroy is forwarded along with the activity's; the pay dialogs are
        // then closed, and any failure is reported.
        mBinding.mapView.onDestroy()
        try {
            payDialogV5?.dismiss()
            payDialogV6?.dismiss()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("SKUFillInfoActivity pay dialog dismiss error"))
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        // Refetches after a question has been added, so updatePackageInfo shows the package data
        // the server now returns.
        if (questionAdded) {
            viewModel.getPageData(refId.orEmpty())
        }
        payDialogV5?.onResume()
        payDialogV6?.onResume()
    }

    /**
     * Code -9999 maps to the no-network state and any other failure code to load-failed; false
     * clears the state.
     */
    private fun showLoadState(showLoadState: Boolean, code: Int) {
        if (showLoadState) {
            if (code == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Switches between the loading state and the cleared page state.
     */
    private fun showLoadingState(showLoadingState: Boolean) {
        if (showLoadingState) {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }
}
