/*
 * Shows a map screen where the user picks a point, an industry and a radius, then submits a report
 * request and opens the resulting question page. The map camera drives the flow: camera moves
 * re-centre the blue circle, re-check whether the point is open and re-run a POI search, and the
 * results come back through view model LiveData observers registered in initData. Three
 * AtomicBooleans (canSearch, hasLocation, isSearching) are shared by these callbacks, and
 * updateSubmitButton combines them into the button state. init must run before initData, because
 * the map, the circle and the click handlers have to exist before any observer result arrives.
 */
package com.rendazo.sscm.ui.business

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.huawei.agconnect.apms.instrument.AppInstrumentation
import com.huawei.agconnect.apms.instrument.Instrumented
import com.huawei.agconnect.apms.instrument.TraceManager
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.DensityUtils
import com.rendazo.sscm.R
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.DigBusinessPageData
import com.rendazo.sscm.entity.NameValueEntity
import com.rendazo.sscm.manager.router.AppRouterFacade
import com.rendazo.sscm.manager.router.RouterManager
import com.rendazo.sscm.ui.surroundings.SearchSurroundingLocationActivity
import com.rendazo.sscm.ui.view.DigBusinessOptionsView
import databinding.ActivityDigBusinessBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import org.json.JSONArray
import org.json.JSONObject
import app.ext.ErrorReporter
import app.permission.HeightAnimator as AnimatorFactory
import app.permission.PermissionHelper as LocationHelper
import app.common.ui.DrawableHelper as ResourceUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 查商机
 */
@Instrumented
class DigBusinessActivity : BaseViewBindingActivity<ActivityDigBusinessBinding>(),
    OnViewClickListener, TencentMap.OnCameraChangeListener {
    /**
     * Callers pass an AMapLocation they already hold. The activity then skips its own location
     * request, because requestLocation returns early once currentLocation is set.
     */
    companion object {
        const val KEY_LOCATION = "location"

        /**
         * A null location is allowed; init then skips onLocationResult and onResume requests a
         * fresh fix.
         */
        fun start(activity: Activity, location: AMapLocation?) {
            val intent = Intent(activity, DigBusinessActivity::class.java)
            intent.putExtra(KEY_LOCATION, location)
            activity.startActivity(intent)
        }
    }

    /**
     * Once set, this blocks any further automatic location requests from onResume.
     */
    private var currentLocation: AMapLocation? = null
    private var poiName: String? = null
    private var cityName: String? = null
    /**
     * The point sent as lat/lng in the report and passed to the surrounding-location search. It is
     * updated by a GPS fix, by a POI result or by a picked location.
     */
    private var selectedLatLng: LatLng? = null
    private var selectedTextColor = 0
    private var normalTextColor = 0
    /**
     * Its radius holds the selected distance value (divided by 1000 to get kilometres), and its
     * centre follows the camera target.
     */
    private lateinit var mCenterCircle: Circle
    private lateinit var mUiSettings: UiSettings
    private lateinit var mDigBusinessViewModel: DigBusinessViewModel
    private var hasMoved = false
    /**
     * Marks the next camera stop as user-caused, so that onCameraChangeFinished re-searches POIs.
     * It is set by touch, by a finished drag and by the locate button, and cleared once the search
     * is issued.
     */
    private var userMoved = false
    private var addQuestionResult: AddQuestionData? = null
    private var selectedIndustry: NameValueEntity? = null
    private var selectedDistance: NameValueEntity? = null
    /**
     * Lazy so the map is first fetched inside initMap, after the binding exists.
     */
    private val aMap: TencentMap by lazy { mBinding.mapView.map }
    /**
     * Set while a location request is in flight, so repeated onResume calls do not start a second
     * request.
     */
    private val locating = AtomicBoolean(false)
    /**
     * The submit button is enabled only when canSearch and hasLocation are both true and
     * isSearching is false; see updateSubmitButton.
     */
    private val canSearch = AtomicBoolean(false)
    private val hasLocation = AtomicBoolean(false)
    private val isSearching = AtomicBoolean(false)
    /**
     * Tags the surrounding-location search so that onActivityResult only handles its result.
     */
    private val requestCode: Int = 1000

    private fun showToast(text: String) {
        ToastUtils.show(text)
    }

    override fun getLayoutId(): Int = R.layout.activity_dig_business

    override fun getViewBinding(): (LayoutInflater) -> ActivityDigBusinessBinding =
        { inflater: LayoutInflater -> ActivityDigBusinessBinding.inflate(inflater) }

    override fun fitsSystemWindows(): Boolean = false

    /**
     * Order matters: initMap creates aMap and mCenterCircle before onLocationResult animates the
     * camera, and before the option listeners resize the circle.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        currentLocation = intent.getParcelableExtra(KEY_LOCATION)
        selectedTextColor = ResourceUtils.resolveColor(this, R.color.colorPrimary)
        normalTextColor = ResourceUtils.resolveColor(this, R.color.main_text_color)
        mBinding.progressView.setOnClickListener(this)
        mBinding.tvLocation.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.btnGenerate.setOnClickListener(this)
        mBinding.ivLocate.setOnClickListener(this)
        mBinding.layoutIndustry.setOnClickListener(this)
        mBinding.layoutDistance.setOnClickListener(this)
        mBinding.viewMask.setOnClickListener(this)
        mBinding.layoutNotOpen.feedback.setOnClickListener(this)
        initMap(savedInstanceState)
        if (currentLocation != null) {
            onLocationResult(currentLocation!!)
        }
        mBinding.pageStateLayout.setOnReloadButtonClickListener(object :
            PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                getPageData()
            }
        })
        // Either choice also closes the panel and resets both tab headers through collapseOptions.
        mBinding.optionsView.setOnOptionsSelectedListener(object :
            DigBusinessOptionsView.OptionsSelectedListener {
            override fun onCategorySelected(nameValueEntity: NameValueEntity) {
                onIndustrySelected(nameValueEntity)
                collapseOptions()
            }

            override fun onRadiusSelected(nameValueEntity: NameValueEntity) {
                onDistanceSelected(nameValueEntity)
                collapseOptions()
            }
        })
    }

    /**
     * Restores both headers to normal colour and down arrows, then hides the mask and the panel;
     * every click that leaves the options goes through here.
     */
    private fun collapseOptions() {
        mBinding.tvIndustry.setTextColor(normalTextColor)
        mBinding.tvDistance.setTextColor(normalTextColor)
        mBinding.ivIndustryArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
        mBinding.ivDistanceArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
        mBinding.viewMask.visibility = View.GONE
        mBinding.optionsView.hide()
    }

    private fun expandOptions() {
        mBinding.viewMask.visibility = View.VISIBLE
        mBinding.optionsView.show()
    }

    /**
     * The circle starts with radius 0 and only gets a size once a distance is chosen. getRadiusKm
     * reads 0 as 0.5 km.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // 初始化地图
        mBinding.mapView.onCreate(savedInstanceState)
        // 获取UiSettings对象，设置UI交互
        mUiSettings = aMap.uiSettings
        // 隐藏放大缩小控件
        mUiSettings.isZoomControlsEnabled = false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14f))
        aMap.setOnCameraChangeListener(this)
        aMap.isTrafficEnabled = false
        // 添加蓝色区域
        mCenterCircle = aMap.addCircle(
            CircleOptions().radius(0.0)
                .strokeWidth(0.0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
        // A finished drag marks the move as user-made and bounces the centre pin. The running
        // check keeps overlapping drags from restarting the animation.
        mBinding.mapView.setMoveEndListener {
            if (!hasMoved) {
                hasMoved = true
            }
            userMoved = true
            if (!mPointerAnimator.isRunning) {
                mPointerAnimator.start()
            }
        }
        mBinding.mapView.setTouchDownListener {
            userMoved = true
        }
    }

    /**
     * Lazy, so it is read on the first bounce, after layout has given ivPoint its real top. The
     * pin animates relative to a base 20dp above that top.
     */
    private val ivPointTop: Int by lazy { mBinding.ivPoint.top - DensityUtils.dp2px(20) }
    /**
     * Each frame re-lays out ivPoint with its top and bottom shifted by the animated Int value,
     * which moves the pin without changing its size.
     */
    private val mPointerAnimator: AnimatorSet by lazy {
        AnimatorFactory.buildBounceAnimator(
            {
                mBinding.ivPoint?.apply {
                    layout(
                        left,
                        ivPointTop + it.animatedValue as Int,
                        right,
                        ivPointTop + height + it.animatedValue as Int
                    )
                }
            }, null)
    }

    /**
     * Observers are registered before getPageData so the first page response is not missed.
     */
    override fun initData() {
        super.initData()
        mDigBusinessViewModel = ViewModelProviders.of(this).get(DigBusinessViewModel::class.java)
        // Result code 0 with data binds the page. Code 0 without data shows the failed state (code
        // -1) and a no-data toast. Any other code is passed on, so -9999 shows the no-network
        // state and the rest show load-failed.
        AppHelper.observeSafely(mDigBusinessViewModel.getPageDataLiveData(), this, {
            showPageLoading(false)
            if (it.code == 0) {
                it.data?.let {
                    showPageError(false, -1)
                    bindPageData(it)
                } ?: let {
                    showPageError(true, -1)
                    ToastUtils.show(getString(R.string.no_data_tips))
                }
            } else {
                showPageError(true, it.code)
                ToastUtils.show(it.msg)
            }
        })
        AppHelper.observeSafely(mDigBusinessViewModel.locationResult, this, {
            if (it.code == 0) {
                // A missing result or a missing open flag counts as not open: the not-open layer
                // is shown and searching stays disabled.
                val open = it.data?.open ?: false
                mBinding.layoutNotOpen.root.visibility = if (open) View.GONE else View.VISIBLE
                canSearch.set(open)
                updateSubmitButton()
            } else {
                ToastUtils.show(it.msg)
            }
        })
        mDigBusinessViewModel.getProgressLiveData().observe(this) {
            onProgressChanged(it)
        }
        // The toasts only report the problem. onAddQuestionFinished runs in every case, and a null
        // data value there resets the search state.
        AppHelper.observeSafely(mDigBusinessViewModel.questionResult, this, {
            if (it.code == 0) {
                if (it.data == null) {
                    ToastUtils.show(getString(R.string.no_data_tips))
                }
            } else {
                ToastUtils.show(it.msg)
            }
            onAddQuestionFinished(it.data)
        })
        mDigBusinessViewModel.poiListLiveData.observe(this) {
            onPoiSearchResult(it)
        }
        getPageData()
    }

    /**
     * Also used by the reload button of the page state layout.
     */
    fun getPageData() {
        showPageLoading(true)
        mDigBusinessViewModel.getPageData()
    }

    private fun onIndustrySelected(data: NameValueEntity) {
        selectedIndustry = data
        mBinding.tvIndustry.text = selectedIndustry?.name
    }

    /**
     * The value is read as a number with "500" as the fallback. It is stored unchanged in the
     * circle radius (for example "2000" gives 2000.0), and getRadiusKm later reads that as 2.0 km.
     * A non-numeric value is reported and the radius keeps its old value.
     */
    private fun onDistanceSelected(data: NameValueEntity) {
        selectedDistance = data
        mBinding.tvDistance.text = data.name
        selectedDistance?.let {
            try {
                val radius = it.value ?: "500"
                mCenterCircle.radius = radius.toDouble() / 1000 * 1000
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("onUpdateDistance failed with data=$data", e))
            }
        }
    }

    /**
     * Hands the whole page data to the options view. It then preselects the distance whose value
     * equals defaultRadius, so the circle and label match the server default.
     */
    private fun bindPageData(pageData: DigBusinessPageData) {
        mBinding.optionsView.setData(pageData)
        pageData.categoryCondition
        val radiusCondition = pageData.radiusCondition
        if (radiusCondition != null) {
            for ((index, item) in radiusCondition.withIndex()) {
                if (pageData.defaultRadius == item.value) {
                    mBinding.optionsView.setDistanceSelectedIndex(index)
                    onDistanceSelected(item)
                    break
                }
            }
        }

        // When no item matches defaultRadius (for example a default of "1500" with a list of
        // "500","1000"), the first item is selected instead.
        if (selectedDistance == null && !radiusCondition.isNullOrEmpty()) {
            mBinding.optionsView.setDistanceSelectedIndex(0)
            onDistanceSelected(radiusCondition[0])
        }
        // 按钮
        mBinding.btnGenerate.text = pageData.buttonText
        // A null totalCount counts as 0, which hides the counter.
        if (pageData.totalCount ?: 0 > 0) {
            mBinding.tvTotalCount.visibility = View.VISIBLE
            mBinding.tvTotalCount.text = "已有${pageData.totalCount}人找到商机"
        } else {
            mBinding.tvTotalCount.visibility = View.GONE
        }
        // Set on every bind, so a reload replaces the listener with one that holds the new report
        // link.
        mBinding.tvExample.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                collapseOptions()
                AppRouterFacade.goByLink(this@DigBusinessActivity, pageData.exampleReport)
            }
        })
    }

    /**
     * An empty result clears hasLocation and shows the no-POI layer. Otherwise the first POI
     * becomes the selected place.
     */
    private fun onPoiSearchResult(data: List<PoiItem>) {
        hasLocation.set(!data.isNullOrEmpty())
        mBinding.layoutNoPoi.root.visibility = if (hasLocation.get()) View.GONE else View.VISIBLE
        updateSubmitButton()
        if (!data.isNullOrEmpty()) {
            // false keeps the camera where the user left it; only the name, city and point are
            // taken from the POI.
            onPoiSelected(data[0], false)
        }
    }

    /**
     * Code -9999 is the only one mapped to the no-network state; the reload button calls
     * getPageData again.
     */
    private fun showPageError(isError: Boolean, code: Int) {
        if (isError) {
            if (code == -9999) {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    private fun showPageLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.pageStateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Example: after the camera stops on an open point with POIs found, all three flags allow it
     * and the button turns red. Tapping generate sets isSearching, which turns it gray until
     * openQuestionPage or resetSearchState clears the flag.
     */
    private fun updateSubmitButton() {
        mBinding.btnGenerate.isEnabled = canSearch.get() && !isSearching.get() && hasLocation.get()
        mBinding.btnGenerate.background = if (mBinding.btnGenerate.isEnabled) {
            resources.getDrawable(R.drawable.shape_button_red)
        } else {
            resources.getDrawable(R.drawable.shape_button_gray)
        }
    }

    /**
     * 开始请求定位
     */
    private fun requestLocation() {
        // Returns early if a request is already running or a location is already known, so
        // returning to this screen does not re-locate.
        if (locating.get() || currentLocation != null) {
            return
        }
        val hasLocationPermission =
            LocationHelper.hasLocationPermission(BaseApplication.getAppContext())
        // Without permission or GPS, no request is made and locating stays false, so the next
        // onResume tries again.
        if (!hasLocationPermission || !GpsUtils.isGpsEnabled()) {
            showToast(getString(R.string.location_not_open))
            return
        }
        locating.set(true)
        AmapLocationUtil.requestLocation(object : AmapLocationUtil.LocationCallback {
            // locating is cleared first, so any later onResume can retry after a failure.
            override fun onLocationSuc(aMapLocation: AMapLocation?) {
                locating.set(false)
                if (aMapLocation == null) {
                    showToast(getString(R.string.locate_failed))
                } else {
                    if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                        onLocationResult(aMapLocation)
                    } else {
                        val errText = aMapLocation.errorInfo
                        showToast(errText)
                    }
                }
            }
        })
    }

    /**
     * hasLocation depends on the fix carrying a POI name, because the report request uses that
     * name as its title.
     */
    private fun onLocationResult(aMapLocation: AMapLocation) {
        currentLocation = aMapLocation
        poiName = aMapLocation.poiName
        if (currentLocation == null || poiName.isNullOrEmpty()) {
            hasLocation.set(false)
            mBinding.layoutNoPoi.root.visibility = View.VISIBLE
        } else {
            hasLocation.set(true)
            mBinding.layoutNoPoi.root.visibility = View.GONE
        }
        updateSubmitButton()
        cityName = aMapLocation.city
        selectedLatLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
        mBinding.tvLocation.text = poiName
        // Moving the camera lets onCameraChangeFinished re-centre the circle and check whether the
        // point is open.
        moveCameraToLocation()
    }

    private fun moveCameraToLocation() {
        try {
            // A latitude or longitude of exactly 0.0 counts as a failed fix, and the camera does
            // not move.
            if (currentLocation == null || currentLocation!!.latitude == 0.0 || currentLocation!!.longitude == 0.0) {
                ToastUtils.showRes(R.string.locate_failed)
            } else {
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            currentLocation!!.latitude,
                            currentLocation!!.longitude
                        )
                    )
                )
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onMoveCameraToLocation failed", e))
        }
    }

    /**
     * Index 0 is the industry tab and 1 the distance tab. Tapping the tab that is already active
     * toggles the panel; tapping the other one switches the panel's content and opens it.
     */
    private fun switchTab(index: Int) {
        when (index) {
            0 -> {
                mBinding.tvIndustry.setTextColor(selectedTextColor)
                mBinding.tvDistance.setTextColor(normalTextColor)
                mBinding.ivIndustryArrow.setImageResource(R.drawable.ic_surrounding_arrow)
                mBinding.ivDistanceArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
            }

            1 -> {
                mBinding.tvIndustry.setTextColor(normalTextColor)
                mBinding.tvDistance.setTextColor(selectedTextColor)
                mBinding.ivIndustryArrow.setImageResource(R.drawable.ic_surrounding_arrow_down)
                mBinding.ivDistanceArrow.setImageResource(R.drawable.ic_surrounding_arrow)
            }

            else -> {}
        }
        // Example: tapping the industry header twice opens and then closes the panel, because the
        // second tap matches the current index.
        if (index == mBinding.optionsView.getIndex()) {
            toggleOptions()
            return
        }
        mBinding.optionsView.setIndex(index)
        expandOptions()
    }

    private fun toggleOptions() {
        if (mBinding.optionsView.isShowing()) {
            collapseOptions()
        } else {
            expandOptions()
        }
    }

    /**
     * The trace and instrumentation calls wrap the superclass call so that the measurement covers
     * all of creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceManager.startActivityTrace(DigBusinessActivity::class.java.name)
        super.onCreate(savedInstanceState)
        AppInstrumentation.onActivityCreateEnd()
    }

    /**
     * Map and progress view teardown errors are caught and dropped, so destruction always
     * finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mBinding.mapView.onDestroy()
            mBinding.progressView.release()
        } catch (e: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        AppInstrumentation.onActivityResumeBegin(DigBusinessActivity::class.java.name)
        super.onResume()
        mBinding.mapView.onResume()
        // Called on every resume; the early return in requestLocation keeps this to at most one
        // active request and no request once a location exists.
        requestLocation()
        AppInstrumentation.onActivityResumeEnd()
    }

    override fun onViewClick(v: View) {
        val viewId = v.id
        if (viewId == mBinding.layoutIndustry.id) {
            switchTab(0)//行业类别
        } else if (viewId == mBinding.layoutDistance.id) {
            switchTab(1)//圈定范围
        } else if (viewId == mBinding.ivBack.id) {
            onBackPressed()
        } else if (viewId == R.id.feedback) {
            collapseOptions()
            AppHelper.openWebPage(this, "#/custom")
        } else if (viewId == mBinding.ivLocate.id) {
            // Marks the move as user-made, so that when the camera stops the POI list is searched
            // again around the device location.
            userMoved = true
            collapseOptions()
            moveCameraToLocation()
        } else if (viewId == mBinding.tvLocation.id) {
            collapseOptions()
            SearchSurroundingLocationActivity.start(this, cityName, selectedLatLng, requestCode)
        } else if (viewId == mBinding.btnGenerate.id) {
            collapseOptions()
            onGenerateClick()
        } else if (viewId == mBinding.viewMask.id) {
            collapseOptions()
        }
    }

    // 进入搜索中状态
    private fun onGenerateClick() {
        // An industry must be chosen; the distance always has a value, because getRadiusKm falls
        // back to 0.5.
        val industry = selectedIndustry
        if (null == industry) {
            showToast("请选择行业")
            return
        }
        // Set before anything else so camera moves caused by the zoom below do not start the open
        // check.
        isSearching.set(true)
        updateSubmitButton()

        //点击生成 根据半径重新设置地图的缩放等级
        val radius = getRadiusKm()
        // The zoom is picked by exact match on the radius: 1 km gives 14.2, 2 km gives 13.2 and 3
        // km gives 12.6. Any other value, including the default 0.5 km, gives 15.2.
        val zoom = if (radius == 1.0) {
            14.2f
        } else if (radius == 2.0) {
            13.2f
        } else if (radius == 3.0) {
            12.6f
        } else {
            15.2f
        }
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom))
        showProgress(true)
        submitReport()
    }

    /**
     * A circle radius of 0.0 means no distance was ever applied, so 0.5 km is used; otherwise
     * metres are converted, for example 3000.0 gives 3.0.
     */
    private fun getRadiusKm(): Double {
        return if (mCenterCircle.radius == 0.0) {
            0.5
        } else {
            mCenterCircle.radius / 1000
        }
    }

    /**
     * The two conditions are coded GPS_R (point, POI name, radius) and INDUSTRY (category value).
     * The array is put into the body as a JSON string, not as a nested array.
     */
    private fun submitReport() {
        val input = JSONObject().apply {
            put("lat", selectedLatLng?.latitude)
            put("lng", selectedLatLng?.longitude)
            put("poiName", poiName)
            put("radiusKm", getRadiusKm())
        }
        val category = JSONObject().apply {
            put("formatCategoryCode", selectedIndustry?.value)
        }
        val array = JSONArray()
        array.put(
            JSONObject().put("code", "GPS_R").put("value", input)
        )
        array.put(
            JSONObject().put("code", "INDUSTRY").put("value", category)
        )
        val bodyStr = JSONObject().apply {
            put("goodsId", "10015")
            put("showTemplateCnfId", "0")
            put("originalQuestion", "查商机报告")
            // Example: POI "X" with the default radius gives "X周边0.5km的商机报告".
            put("showQuestion", poiName + "周边" + getRadiusKm() + "km的商机报告")
            put("input", array.toString())
        }.toString()
        mDigBusinessViewModel.addQuestion(bodyStr)
    }

    /**
     * The result is kept for openQuestionPage. A null result ends the search at once; otherwise
     * the view model is asked to schedule progress over waitTime seconds, or 3 when waitTime is
     * missing.
     */
    private fun onAddQuestionFinished(result: AddQuestionData?) {
        LogUtils.log("onAddQuestionFinished with result=$result")
        this.addQuestionResult = result
        if (result == null) {
            resetSearchState()
            showProgress(false)
        } else {
            val seconds: Int = result.waitTime ?: 3
            mDigBusinessViewModel.scheduleMockReportGeneratingProgress(seconds)
        }
    }

    /**
     * Returns the screen to idle: progress hidden, button text restored and the button
     * re-evaluated.
     */
    private fun resetSearchState() {
        showProgress(false)
        isSearching.set(false)
        updateSubmitButton()
    }

    /**
     * Progress values come from the view model's progress LiveData. Reaching 100 waits 500 ms and
     * then opens the result; lifecycleScope drops the wait if the activity is destroyed first.
     */
    private fun onProgressChanged(value: Int) {
        mBinding.progressView.setProgress(value)
        if (value == 100) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                openQuestionPage()
            }
        }
    }

    /**
     * Opens the question with the stored addQuestionResult and then clears the searching state, so
     * the button is usable on return.
     */
    private fun openQuestionPage() {
        RouterManager.openQuestion(this, addQuestionResult)
        showProgress(false)
        isSearching.set(false)
        updateSubmitButton()
    }

    /**
     * Showing resets progress to 0 at once but posts the visibility, animation and text change to
     * the view's queue. Hiding applies everything immediately.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            mBinding.progressView.setProgress(0)
            mBinding.progressView.post {
                mBinding.progressView.visibility = View.VISIBLE
                mBinding.progressView.startAnimation()
                mBinding.btnGenerate.text = getString(R.string.search_status)
            }
        } else {
            mBinding.progressView.visibility = View.INVISIBLE
            mBinding.progressView.stopAnimation()
            mBinding.btnGenerate.text = getString(R.string.search_normal)
        }
    }

    override fun onStart() {
        AppInstrumentation.onActivityStartBegin(DigBusinessActivity::class.java.name)
        super.onStart()
        AppInstrumentation.onActivityStartEnd()
    }

    /**
     * Only user-caused motion disables the button while the camera is still moving; programmatic
     * moves leave it as is.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        if (userMoved) {
            canSearch.set(false)
            updateSubmitButton()
        }
    }

    /**
     * The circle always follows the camera target. The open check is skipped during a search so
     * the button stays disabled, and the POI search runs only after user-caused moves.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        cameraPosition?.apply {
            mCenterCircle.center = target
            if (!isSearching.get()) {
                canSearch.set(false)
                updateSubmitButton()
                // canSearch stays false until the locationResult observer reports whether this
                // point is open.
                mDigBusinessViewModel.checkLocationOpen(target.longitude, target.latitude)
            }
            if (userMoved) {
                userMoved = false
                hasLocation.set(false)
                // hasLocation is cleared until the poiListLiveData observer hands the new list to
                // onPoiSearchResult.
                mDigBusinessViewModel.searchPoi(LatLng(target.latitude, target.longitude), "", 1, 10000)
            }
        }
    }

    /**
     * With isFromList true the camera also moves to the POI. If reading the POI fails, the no-POI
     * layer is shown and the error is reported, with the old selection kept.
     */
    private fun onPoiSelected(item: PoiItem, isFromList: Boolean) {
        try {
            var latLng = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
            if (isFromList) {
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            poiName = item.title
            cityName = item.cityName
            selectedLatLng = latLng
            mBinding.tvLocation.text = item.title
        } catch (e: Throwable) {
            mBinding.layoutNoPoi.root.visibility = View.VISIBLE
            ErrorReporter.report(Throwable("onPoiSelected failed with poiItem=$item", e))
        }

    }

    override fun onRestart() {
        AppInstrumentation.onActivityRestartBegin(DigBusinessActivity::class.java.name)
        super.onRestart()
        AppInstrumentation.onActivityRestartEnd()
    }

    /**
     * Handles only a successful result of the surrounding-location search; cancelled results and
     * results without a PoiItem leave the selection unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            var selected = data?.getParcelableExtra<PoiItem>("key_select_location")
            selected?.let {
                cityName = selected.cityName
                poiName = selected.title
                var latLng = LatLng(selected.latLonPoint.latitude, selected.latLonPoint.longitude)
                selectedLatLng = latLng
                // The picked place counts as a valid location straight away, without waiting for a
                // POI search. The camera animation still triggers the open check when it stops.
                hasLocation.set(true)
                mBinding.layoutNoPoi.root.visibility = View.GONE
                updateSubmitButton()
                mBinding.tvLocation.text = poiName
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
    }
}
