/*
 * Lets the user pick a location on a map and returns it, with a fixed center marker over the map
 * and a bottom-sheet list of places near that center. When the camera stops,
 * onCameraChangeFinished records the new center and asks MapViewModel whether the city is open,
 * which turns the confirm button on or off. After a user drag it also runs a debounced reverse
 * geocode, and showPoiResults refills the adapter from that or from a keyword search. Clicking a
 * list item selects it and moves the camera there, and the flags panPending and needsRegeo stop
 * such moves from reloading the list. Confirm checks the selection, optionally overlays the marker
 * layer on a map snapshot, builds a MapConfigValue, sets the activity result, posts it on the
 * event bus, and then either finishes or opens the fill-in page. init must parse the config before
 * any other setup reads mapConfig.
 */
package com.rendazo.sscm.ui.map

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.LocationManager
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.library.map.utils.RegeoLocationResolver
import com.rendazo.sscm.R
import app.binding.ErrorLabelBinding
import app.binding.SeekBarLayoutBinding
import com.rendazo.sscm.databinding.SkuActivityPickPoiBinding
import com.rendazo.sscm.AppHelper.dp2px
import com.rendazo.sscm.help.KeywordSearchHelper
import com.rendazo.sscm.help.LoadMorePager
import com.rendazo.sscm.isValidDouble as isValidCoordinate
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.observeSafely as observeResult
import com.rendazo.sscm.AppHelper.openWebPage as openLink
import com.rendazo.sscm.ui.adapter.PoiAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.util.PageTracker
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import app.ext.ErrorReporter
import utils.DensityUtils
import dialog.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONObject
import app.common.ui.AnimationHelper as AnimatorUtils
import app.common.ui.JsonHelper as JsonUtils
import app.common.ui.PermissionHelper
import app.common.ui.PendingBitmap as ScreenShotHolder

/**
 * The activity is its own map-load, camera, view-click and list-item listener, so every clickable
 * view registered with this routes to onViewClick and every list tap to onItemClick.
 */
class PickPoiActivity : BaseViewBindingActivity<SkuActivityPickPoiBinding>(), TencentMap.OnMapLoadedCallback,
    TencentMap.OnCameraChangeListener,
    ViewClickListener, OnItemClickListener {
    /**
     * Receives the city picked in SelectOpenCityActivity and ignores a result equal to the city
     * already shown. Missing coordinate extras arrive as 0.0 and are passed on unchanged, and
     * applySelectedCity acts only when both pass isValidCoordinate.
     */
    private val cityPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { data ->
            try {
                val selectedCity = data.getStringExtra("key_selected_city")
                if (!selectedCity.isNullOrEmpty() && mBinding.tvCity.text != selectedCity) {
                    val selectedLng = data.getDoubleExtra("key_selected_city_lng", 0.0)
                    val selectedLat = data.getDoubleExtra("key_selected_city_lat", 0.0)
                    applySelectedCity(selectedCity, data.getStringExtra("key_selected_city_code"), selectedLat, selectedLng)
                }
            } catch (e: Throwable) {
                ToastUtils2.showToastRes(R.string.map_select_city_fail)
                ErrorReporter.report(Throwable("Select city error", e))
            }
        }
    }
    /**
     * Pending delayed reverse geocode started by scheduleRegeo; cancelled when a list item is
     * clicked and in onDestroy.
     */
    private var debounceJob: Job? = null
    /**
     * Raised only while clearSearchText empties the box, so afterTextChanged does not start a
     * search or a reload for that programmatic change.
     */
    private var suppressTextWatch = false
    /**
     * Set by the map's move-end listener after a user drag, and it makes onCameraChangeFinished
     * debounce the reload instead of running it at once. Cleared by programmatic moves (city pick,
     * item click) and when the debounced job fires.
     */
    private var panPending = false
    private val tencentMap by lazy {
        mBinding.mapView.map
    }
    /**
     * Circle radius in meters, chosen by setupRadiusPanel and then changed by the seek bar in
     * steps of 500, 1000, 2000 or 3000.
     */
    private var radius = 1000
    /**
     * Replaced by 14 near the end of init, so every camera move from this class zooms to 14.
     */
    private var zoomLevel = 12f
    /**
     * Tells the next onCameraChangeFinished to reload the list for the new center. Set by a drag
     * or by the locate button, and cleared where the list is already loaded directly.
     */
    private var needsRegeo = false
    protected lateinit var mapViewModel: MapViewModel
    private var cityName: String? = null
    /**
     * Display address of the selected row, taken from PoiAdapter.formatAddress and passed into the
     * result by buildConfigValue; null when nothing is selected.
     */
    private var selectedPoiName: String? = null
    private var mapLoaded = false
    protected val poiAdapter by lazy {
        PoiAdapter(R.layout.item_poi)
    }
    private val loadMoreHelper by lazy {
        LoadMorePager(poiAdapter)
    }
    /**
     * True when the intent extra is the boolean true or the string "true". It switches the title
     * bar, fitsSystemWindows, the snapshot confirm path and page tracking.
     */
    private var legacyMode = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var centerCircle: Circle
    var mPageId: String? = null
    private lateinit var mapConfig: MapConfig
    private lateinit var uiSettings: UiSettings
    /**
     * True when the config supplies valid coordinates. It stops the locate controller from
     * applying its initial location or auto-locating.
     */
    private var hasInitialLocation = false
    /**
     * Makes moveToConfiguredLocation act at most once, even if the map reports loaded again.
     */
    private var locationApplied = false
    /**
     * Home point used by the locate and reset buttons, and hasValidLocation checks it. (0, 0)
     * means no home point is known yet.
     */
    private var targetLatLng: LatLng = LatLng(0.0, 0.0)
    private lateinit var permissionBinding: ErrorLabelBinding
    private var moveAnimator: AnimatorSet? = null
    /**
     * Current map center, updated by camera callbacks, item clicks and locates. It supplies the
     * coordinates of the confirmed result.
     */
    protected var centerLatLng = LatLng(0.0, 0.0)
    private var searchKeyword = ""
    /**
     * Resting top of the marker minus 20dp, read lazily on the first bounce frame, so the marker
     * must already be laid out by then. Each frame adds the animated offset to this base.
     */
    private val pointTopOffset by lazy {
        mBinding.ivPoint.top - dp2px(20)
    }

    /**
     * Only onSuccess does work: it moves the camera and reloads the list. The two guards read
     * hasInitialLocation at call time, so a configured location suppresses automatic locating.
     */
    private val locateController by lazy {
        MapPageLocateController(
            activity = this,
            pageKey = PickPoiActivity::class.java.name,
            canApplyInitial = { !hasInitialLocation },
            canAutoLocate = { !hasInitialLocation && !hasValidLocation() },
            onStart = {
            },
            onSuccess = { location, coords ->
                onLocated(location, coords)
            },
            onFailure = {
            }
        )
    }

    override fun getLayoutId(): Int = R.layout.sku_activity_pick_poi
    override fun getViewBinding(): (LayoutInflater) -> SkuActivityPickPoiBinding = SkuActivityPickPoiBinding::inflate

    /**
     * Only the legacy layout, which shows the title bar, fits system windows; otherwise the map
     * draws under the status bar and ivBack floats above it.
     */
    override fun fitsSystemWindows(): Boolean {
        return legacyMode
    }

    /**
     * Order matters: parseMapConfig must run before initFromConfig, setupRadiusPanel and the
     * component checks below. The map view must get onCreate before initMap, and initMap must
     * create the circle before setupRadiusPanel resizes it.
     */
    override fun init(savedInstanceState: Bundle?) {
        legacyMode = intent?.getBooleanExtra(KEY_LEGACY_MAP_SELECT, false) ?: false || intent?.getStringExtra(KEY_LEGACY_MAP_SELECT) == "true"
        mPageId = intent?.getStringExtra("page_id") ?: intent?.getStringExtra("page_id")
        parseMapConfig()
        initFromConfig()
        initTitleBar()
        setupListeners()
        // The map view's lifecycle is forwarded by hand here and in onResume, onPause and
        // onDestroy.
        mBinding.mapView.onCreate(savedInstanceState)
        initMap()
        setupPoiList()
        setupBottomSheet()
        setupRadiusPanel()
        if (!mapConfig.component.buttonText.isNullOrEmpty()) {
            mBinding.btnConfirm.text = mapConfig.component.buttonText
        }
        mBinding.ivExpand.setOnClickListener(this)
        mBinding.ivLocate.setOnClickListener(this)
        mBinding.ivClear.setOnClickListener(this)
        mBinding.btnResetLocation.setOnClickListener(this)
        mBinding.tvCity.setOnClickListener(this)
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // A non-empty keyword starts a debounced keyword search. Clearing the box resets
            // paging and goes back to the reverse-geocoded list for the current center. The hook
            // runs either way.
            override fun afterTextChanged(s: Editable?) {
                if (suppressTextWatch) {
                    return
                }
                searchKeyword = (mBinding.etSearch.text).toString()
                mBinding.ivClear.visibility = if (searchKeyword.isEmpty()) View.GONE else View.VISIBLE
                if (searchKeyword.isNotEmpty()) {
                    whenSearchKeyWord(immediate = false)
                } else {
                    loadMoreHelper.resetPaging()
                    loadRegeoPoiList(centerLatLng.longitude, centerLatLng.latitude)
                }
                etSearchAfterTextChanged(searchKeyword)
            }

        })
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard search action runs the search immediately instead of waiting for
                // the debounce.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v!!)
                    whenSearchKeyWord(immediate = true)
                    return true
                }
                return false
            }

        })

        // Returning false lets the EditText still take the touch for focus and cursor after the
        // sheet expands.
        mBinding.etSearch.setOnTouchListener { _, _ ->
            expandBottomSheet()
            false
        }
        // Puts the focus on a neutral view, so the search box does not start focused with the
        // keyboard up.
        mBinding.viewFocus.requestFocus()
        if (!mapConfig.component.search) {
            mBinding.clBottom.setVisibility(View.GONE)
        } else {
            // The sheet sizes depend on the root's measured height, which is only known after
            // layout, hence the post.
            mBinding.clMapRoot.post {
                layoutBottomSheet()
            }
        }
        zoomLevel = 14f
        // Falls back to the last known location's city when the config names none. tvCity is left
        // unchanged if both are null.
        cityName = mapConfig.value?.cityName ?: LocationManager.getCurrentLocation().city
        if (cityName != null) {
            mBinding.tvCity.setText(cityName)
        }
        // Overrides the unconditional true set in initMap with the config flag.
        tencentMap.isMyLocationEnabled = mapConfig.component.now
        mBinding.ivPoint.setVisibility(if (!mapConfig.component.poi) View.GONE else View.VISIBLE)
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.layoutCityNotOpen.btnCustom.setOnClickListener(this)
    }

    /**
     * Open hook called after each user edit of the search text; empty here.
     */
    open fun etSearchAfterTextChanged(keyword: String) {
    }

    override fun initData() {
        mapViewModel = ViewModelProviders.of(this).get(MapViewModel::class.java)
        // Result of checkOpenCity. On code 0 a missing payload counts as open: the not-open layer
        // is hidden and confirm is enabled. Any other code only shows its message and leaves the
        // button as it was.
        mapViewModel.locationResult.observeResult(this) { result ->
            if (result.code == 0) {
                val open = result.data?.open ?: true
                mBinding.layoutCityNotOpen.root.visibility = if (open) View.GONE else View.VISIBLE
                setConfirmEnabled(open)
            } else {
                ToastUtils2.showToast(result.msg)
            }
        }
        locateController.bindLifecycle(lifecycle)
    }

    private fun onConfirmClick() {
        // Legacy mode confirms through a map snapshot; the other mode confirms straight away
        // without one.
        if (isLegacyMode()) {
            confirmWithScreenShot()
        } else {
            confirmWithoutScreenShot()
        }
    }

    /**
     * Returns null when no row is selected. getOrNull also covers a selected index beyond the
     * current data.
     */
    private fun getSelectedPoiTitle(): String? {
        if (!hasSelection()) {
            return null
        }
        val selectedIndex = poiAdapter.getSelectedPosition()
        return poiAdapter.data.getOrNull(selectedIndex)?.title
    }

    private fun initTitleBar() {
        if (legacyMode) {
            mBinding.titleBar.visibility = View.VISIBLE
            mBinding.titleBar.setTitle(getString(R.string.map_select_toolbar_title))
            mBinding.ivBack.visibility = View.GONE
        } else {
            mBinding.titleBar.visibility = View.GONE
            mBinding.ivBack.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing unless both coordinates pass isValidCoordinate. It clears both drag flags
     * before animating so that onCameraChangeFinished will not reload, and loads the list here
     * directly for the new city center with no preselected item.
     */
    private fun applySelectedCity(city: String, adCode: String?, cityLatitude: Double, cityLongitude: Double) {
        if (cityLatitude.isValidCoordinate() && cityLongitude.isValidCoordinate()) {
            cityName = city
            mBinding.tvCity.text = city
            // Records the picked city under this page's key for LocationManager.
            LocationManager.putPageCoords(PickPoiActivity::class.java.name, city, adCode,
                cityLatitude, cityLongitude)
            if (searchKeyword.isNotEmpty()) {
                clearSearchText()
            }
            val newLng = LatLng(cityLatitude, cityLongitude)
            targetLatLng = newLng
            centerLatLng = newLng

            panPending = false
            needsRegeo = false
            clearSelection()
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(newLng, zoomLevel)
            tencentMap.animateCamera(cameraUpdate)
            mapViewModel.checkOpenCity(cityLongitude, cityLatitude)
            loadMoreHelper.resetPaging()
            loadRegeoPoiList(cityLongitude, cityLatitude, selectedPoiAfterRegeo = null)
        }
    }

    private fun moveToConfiguredLocation() {
        // Runs from onMapLoaded, only when the config gave a location. locationApplied is set
        // before the null checks, so even a failed attempt is not retried.
        if (!hasInitialLocation || locationApplied) return
        locationApplied = true
        val lat = mapConfig.value?.lat ?: return
        val lng = mapConfig.value?.lng ?: return
        val target = LatLng(lat, lng)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoomLevel)
        tencentMap.animateCamera(cameraUpdate)
        mapViewModel.checkOpenCity(lng, lat)
        loadMoreHelper.resetPaging()
        loadRegeoPoiList(lng, lat)
    }

    private fun initFromConfig() {
        mapConfig.value?.let { value ->
            if (value.lat.isValidCoordinate() && value.lng.isValidCoordinate()) {
                hasInitialLocation = true
                // Home point and center both start at the configured point, so the locate and
                // reset buttons return there.
                centerLatLng = LatLng(value.lat!!, value.lng!!)
                targetLatLng = centerLatLng
            }
        }
    }

    private fun clearSearchText() {
        // Setting the text fires the watcher synchronously; the flag makes it return early, and
        // the flag is dropped afterwards.
        suppressTextWatch = true
        mBinding.etSearch.setText("")
        searchKeyword = ""
        mBinding.ivClear.visibility = View.GONE
        suppressTextWatch = false
    }

    private fun layoutBottomSheet() {
        try {
            // Heights come from the root's measured height. For a 2000px root the peek is 720px
            // and the sheet is 1500px, and the marker container spans 2000 - 720 + 10dp, so the
            // marker stays centered over the map left visible above the collapsed sheet.
            bottomSheetBehavior.peekHeight = (0.36f * mBinding.clMapRoot.measuredHeight).toInt()
            val lp = mBinding.clBottom.layoutParams
            lp.height = (0.75f * mBinding.clMapRoot.measuredHeight).toInt()
            mBinding.clBottom.layoutParams = lp
            val flp = mBinding.flPointContainer.layoutParams as FrameLayout.LayoutParams
            flp.height = mBinding.clMapRoot.measuredHeight - bottomSheetBehavior.peekHeight + dp2px(10)
            mBinding.flPointContainer.layoutParams = flp
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("mBinding.clMapRoot post error", t))
        }
    }

    private fun setupListeners() {
        // Back always just finishes; the result is only set by the confirm paths.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        if (legacyMode) {
            // The title bar's back listener is set after a post, once the bar has been laid out.
            mBinding.titleBar.post {
                mBinding.titleBar.setBackClickListener {
                    finish()
                }
            }
        } else {
            mBinding.ivBack.post {
                // Brought to the front after layout so the back icon is drawn above the map.
                mBinding.ivBack.bringToFront()
            }
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.clBottom)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hides the keyboard whenever the sheet is dragged or settles collapsed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    KeyboardUtils.hideSoftInput(mBinding.etSearch)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offset is the sheet's travel above its peek. With height 1500 and peek 720 it is
                // 780, so when fully expanded (slideOffset 1) the marker rises 260px and the
                // locate button rises 520px.
                val offset = bottomSheet.height - bottomSheetBehavior.peekHeight
                mBinding.flPointContainer.translationY = -(offset * slideOffset / 3)
                mBinding.ivLocate.translationY = -(offset * slideOffset / 1.5f)
            }
        })
    }

    private fun resetLoadMore() {
        // Starts with no further pages, so nothing is loaded on scroll until a page of results
        // says otherwise.
        loadMoreHelper.setHasMorePages(false)
    }

    private fun setupPoiList() {
        resetLoadMore()
        mBinding.rvPoi.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.rvPoi.adapter = poiAdapter
        // The loading layout serves as the empty view, so an empty list shows it.
        poiAdapter.setEmptyView(R.layout.item_loading_poi)
        poiAdapter.setOnItemClickListener(this)
        // Label shown in place of results when location permission or the location service is
        // missing. It is added to clBottom invisible, and showPoiResults toggles it.
        permissionBinding = ErrorLabelBinding.inflate(layoutInflater)

        permissionBinding.root.id = com.qiyukf.unicorn.R.id.cl_permission_denied
        permissionBinding.actionButton.setOnClickListener(this)
        permissionBinding.root.visibility = View.INVISIBLE
        mBinding.clBottom.addView(permissionBinding.root)
        // addView gave the label its parent's layout params, which the cast expects to be
        // constraint params. They are then pinned to the top of topLayout and stretched across the
        // width.
        val grailLp = permissionBinding.root.layoutParams as ConstraintLayout.LayoutParams
        grailLp.topToTop = R.id.topLayout
        grailLp.leftToLeft = 0
        grailLp.rightToRight = 0
    }

    private fun setupRadiusPanel() {
        mBinding.radiusPanel.seekBar.setOnSeekBarChangeListener(RadiusSeekBarListener(mBinding.radiusPanel, this))
        // With the panel shown, page "10006" uses a fixed 500m and a tip, and any other page shows
        // the scale with the configured radius (default 500). The circle and the slider are then
        // synced to that value.
        if (mapConfig.component.radius) {
            mBinding.radiusPanel.llRadius.visibility = View.VISIBLE
            if (mPageId == "10006") {
                val text = SpannableString("默认评估半径为500m（因竞争店铺主要集中于500m内）")
                try {
                    // Highlights the "500m" part of the hint
                    text.setSpan(TextAppearanceSpan(null, Typeface.BOLD, DensityUtils.sp2px(this, 13), ColorStateList.valueOf(resources.getColor(com.mobile.auth.R.color.colorPrimary)), null), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (t: Throwable) {
                    // A failed span only loses the highlight; the tip text is still set below.
                    ErrorReporter.report(Throwable("竞争分析设置提示错误", t))
                }
                mBinding.radiusPanel.tvTip.text = text
                mBinding.radiusPanel.tvTip.visibility = View.VISIBLE
                radius = 500
            } else {
                mBinding.radiusPanel.llScale.visibility = View.VISIBLE
                radius = mapConfig.value?.radius ?: 500
            }
            updateCircleRadius(radius)
            syncRadiusProgress()
        } else {
            // Without the panel, the radius is the configured one, else 1000 in the new mode and
            // 500 in legacy mode.
            radius = when {
                mapConfig.value?.radius != null -> mapConfig.value?.radius ?: 1000
                !legacyMode -> 1000
                else -> 500
            }
        }
    }

    private fun hasValidLocation(): Boolean =
        targetLatLng.latitude.isValidCoordinate() && targetLatLng.longitude.isValidCoordinate()

    private fun loadRegeoPoiList(
        lon: Double,
        lat: Double,
        selectedPoiAfterRegeo: MapPoiItem? = null
    ) {
        // (0, 0) means no known point, so no request is made.
        if (lon == 0.0 && lat == 0.0) return
        lifecycleScope.launch {
            try {
                // Each request takes a new sequence number, and an answer is dropped if a newer
                // request (or a scheduleRegeo) bumped the sequence while it was in flight. A null
                // result leaves the current list in place.
                val seq = MapRegeoUtil.bumpRequestSeq()
                val regeoResult = MapRegeoUtil.reverseGeocode(lon, lat)
                if (!MapRegeoUtil.isLatestRequest(seq)) {
                    return@launch
                }
                if (regeoResult == null) return@launch

                val poiList = RegeoLocationResolver.resolvePickerPoiItems(lat, lon, regeoResult)

                // Reverse-geocoded lists keep the optional item to reselect, and the city from the
                // geocode replaces the shown city.
                showPoiResults(poiList, regeoResult.city, selectedPoiAfterRegeo)
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("regeoSearch handle result error", t))
            }
        }
    }

    private fun showPoiResults(
        poiList: List<MapPoiItem>,
        city: String?,
        selectedPoiAfterSearch: MapPoiItem? = null
    ) {
        // The list is emptied before the permission check, so without permission the sheet expands
        // onto an empty list and the permission label.
        poiAdapter.data.clear()
        poiAdapter.notifyDataSetChanged()

        val result = PermissionHelper.hasLocationPermission(BaseApplication.getAppContext()) && CommonUtils.isLocationServiceEnabled()
        if (result) {
            permissionBinding.root.takeIf { it.visibility == View.VISIBLE }?.let {
                it.visibility = View.GONE
            }
            // A blank or null city keeps the current one; keyword searches pass null for this
            // reason.
            city?.takeIf {
                it.isNotBlank()
            }?.let {
                cityName = it
                mBinding.tvCity.text = cityName
            }
            // Each result set replaces the list as a single page with no more pages to load.
            loadMoreHelper.setHasMorePages(false)
            loadMoreHelper.resetPaging()
            if (poiList.isNotEmpty()) {
                loadMoreHelper.appendPage(poiList)
                // The earlier selection survives a reload only when indexOfPoi finds it in the new
                // list; otherwise the selection is cleared.
                if (selectedPoiAfterSearch != null) {
                    val selectedIndex = indexOfPoi(poiList, selectedPoiAfterSearch)
                    if (selectedIndex >= 0) {
                        selectPoi(selectedIndex)
                    } else {
                        clearSelection()
                    }
                } else {
                    clearSelection()
                }
            } else {
                clearSelection()
            }
        } else {
            permissionBinding.root.visibility = View.VISIBLE
            expandBottomSheet()
        }
    }

    private fun parseMapConfig() {
        // An absent extra, a null parse or any parsing exception all give a default config with no
        // values, so mapConfig is always initialized after this call.
        mapConfig = try {
            val json = intent?.getStringExtra("mapconfig")
            if (json.isNullOrEmpty()) {
                MapConfig(MapComponent(), null)
            } else {
                JsonUtils.fromJson(json, MapConfig::class.java) ?: MapConfig(MapComponent(), null)
            }
        } catch (e: Exception) {
            MapConfig(MapComponent(), null)
        }
    }

    /**
     * Open so a subclass can change it. Each call resets paging and hands the current keyword and
     * city to the shared debounced search under this activity's session key. Results replace the
     * list with no preselected item.
     */
    open fun whenSearchKeyWord(immediate: Boolean = false) {
        loadMoreHelper.resetPaging()
        loadMoreHelper.setHasMorePages(false)
        KeywordSearchHelper.searchDebounced(
            scope = lifecycleScope,
            sessionKey = "PickPoiActivity",
            keyword = searchKeyword,
            city = cityName,
            immediate = immediate
        ) { list ->
            try {
                showPoiResults(list, null)
            } catch (t: Throwable) {
                ErrorReporter.report(Throwable("keywordSearch handle result error", t))
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches outside the search box hide the keyboard, and the event is still dispatched
        // normally.
        KeyboardUtils.hideWhenTouchOutside(this, ev, mBinding.etSearch)
        return super.dispatchTouchEvent(ev)
    }

    override fun onMapLoaded() {
        mapLoaded = true
        // Only a configured initial location is applied here; automatic locating goes through the
        // locate controller.
        moveToConfiguredLocation()
    }

    /**
     * Open hook run when the marker bounce after a drag ends; empty here.
     */
    open fun onMapDragged() {
    }

    /**
     * Every finished move disables confirm and rechecks whether the city is open for the new
     * center; the observer in initData enables confirm again. The list reloads only when the
     * marker is shown and needsRegeo is set.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            setConfirmEnabled(false)
            mapViewModel.checkOpenCity(
                cameraPosition.target.longitude,
                cameraPosition.target.latitude
            )
            centerLatLng = LatLng(
                cameraPosition.target.latitude,
                cameraPosition.target.longitude,
            )
        }

        if (mBinding.ivPoint.visibility == View.VISIBLE && needsRegeo) {
            if (searchKeyword.isNotEmpty()) {
                clearSearchText()
            }
            loadMoreHelper.resetPaging()
            clearSelection()
            // A drag schedules a debounced reload and returns with needsRegeo still set, so each
            // further drag restarts the wait. A locate-button move reloads at once instead.
            if (panPending) {
                scheduleRegeo(centerLatLng.longitude, centerLatLng.latitude)
                return
            } else {
                needsRegeo = false
                loadRegeoPoiList(centerLatLng.longitude, centerLatLng.latitude)
            }
        }
    }

    override fun onCameraChange(p0: CameraPosition?) {
        // Keeps the radius circle under the center while the camera is still moving.
        centerCircle.center = p0?.target
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        if (legacyMode) {
            // Legacy mode records a page-view event with the page id on each resume.
            PageTracker.track(
                PageTrackPoint("10062", mPageId, null, System.currentTimeMillis(), null)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        // Cancelling first keeps a pending reload from firing after the activity is gone.
        debounceJob?.cancel()
        ScreenShotHolder.clear()
        super.onDestroy()
        if (legacyMode) {
            MessageManager.uploadPage("10062", mPageId)
        }
        // The move-end listener is removed before the map view is destroyed.
        mBinding.mapView.setMoveEndListener(null)
        mBinding.mapView.onDestroy()
    }

    /**
     * Matches by a non-blank poiId first, then by equal title and exactly equal coordinates. An
     * item without an id but with the same title at the same coordinates still matches; a result
     * of -1 means no match.
     */
    private fun indexOfPoi(list: List<MapPoiItem>, target: MapPoiItem): Int {
        val targetId = target.poiId?.takeIf { it.isNotBlank() }
        if (targetId != null) {
            val idx = list.indexOfFirst { it.poiId == targetId }
            if (idx >= 0) return idx
        }
        return list.indexOfFirst {
            it.title == target.title && it.latitude == target.latitude && it.longitude == target.longitude
        }
    }

    private fun selectPoi(position: Int) {
        // Positions outside the list are ignored. Both the old and the new row are redrawn, so the
        // selection marker moves between them.
        if (position !in 0 until poiAdapter.itemCount) {
            return
        }
        val previousIndex = poiAdapter.getSelectedPosition()
        poiAdapter.setSelectedPosition(position)
        if (previousIndex in 0 until poiAdapter.itemCount) {
            poiAdapter.notifyItemChanged(previousIndex)
        }
        poiAdapter.notifyItemChanged(position)
        selectedPoiName = PoiAdapter.formatAddress(poiAdapter.getItem(position))
    }

    /**
     * Redraws the previously selected row, if it is still in range, and forgets its address.
     */
    private fun clearSelection() {
        val previousIndex = poiAdapter.getSelectedPosition()
        poiAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
        if (previousIndex in 0 until poiAdapter.itemCount) {
            poiAdapter.notifyItemChanged(previousIndex)
        }
        selectedPoiName = null
    }

    private fun hasSelection(): Boolean {
        val itemCount = poiAdapter.itemCount
        val selectedIndex = poiAdapter.getSelectedPosition()
        return selectedIndex in 0 until itemCount
    }

    /**
     * Returns the message to toast, or null when confirming may go ahead. A missing selection is
     * checked before an empty list or a zero coordinate in the center.
     */
    private fun validateSelection(): String? {
        if (!hasSelection()) {
            return getString(R.string.map_toast_select_address)
        }
        if (poiAdapter.data.isEmpty() || centerLatLng.latitude == 0.0 || centerLatLng.longitude == 0.0) {
            return getString(R.string.map_select_location_fail)
        }
        return null
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        // Posted to the button's queue, so enables and disables apply in the order they were
        // requested.
        mBinding.btnConfirm.post {
            mBinding.btnConfirm.isEnabled = enabled
        }
    }

    private fun confirmWithScreenShot() {
        val errorMsg = validateSelection()
        if (errorMsg != null) {
            ToastUtils2.showToast(errorMsg)
            return
        }
        // The dialog cannot be cancelled; SnapshotCallback dismisses it when the snapshot arrives.
        val loadingDialog = LoadingDialog.Builder(this)
            .setMessage(getString(R.string.map_analysis_screen_shot))
            .setCancelable(false).create()
        loadingDialog?.show()
        tencentMap.snapshot(SnapshotCallback(loadingDialog, this))
    }

    private fun confirmWithoutScreenShot() {
        val errorMsg = validateSelection()
        if (errorMsg != null) {
            ToastUtils2.showToast(errorMsg)
            return
        }
        try {
            // Failures while building or delivering the result show an error toast and leave the
            // page open.
            val config = buildConfigValue(screenShot = null)
            finishWithResult(config, respectLegacyMapSelect = false)
        } catch (t: Throwable) {
            ToastUtils2.showErrorToast(getString(R.string.map_select_location_fail))
            ErrorReporter.report(Throwable("confirmLocationWithoutScreenShot failed", t))
        }
    }

    private fun onRadiusChanged(radius: Int) {
        // Equal values are skipped, so snapping to the same step does not redraw the circle.
        if (this.radius == radius) {
            return
        }
        this.radius = radius
        updateCircleRadius(radius)
    }

    private fun updateCircleRadius(radius: Int) {
        centerCircle.radius = radius.toDouble()
    }

    private fun syncRadiusProgress() {
        // Inverse of the seek bar snapping. Any radius outside the four steps, such as 750, puts
        // the slider at 100, the 3000m step.
        val progress = when (radius) {
            500 -> 0
            1000 -> 33
            2000 -> 66
            else -> 100
        }
        mBinding.radiusPanel.seekBar.progress = progress
    }

    fun initMap() {
        uiSettings = tencentMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        tencentMap.isMyLocationEnabled = true
        tencentMap.setOnMapLoadedCallback(this)
        tencentMap.setOnCameraChangeListener(this)
        tencentMap.isTrafficEnabled = false
        // The circle starts at the current radius (1000 before setupRadiusPanel runs) with no
        // stroke and a translucent fill.
        centerCircle = tencentMap.addCircle(
            CircleOptions()
                .radius(radius.toDouble())
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
        // A user drag that ends marks the list for a debounced reload. The bounce animator is
        // built once, and it only starts when the marker is shown and not already bouncing.
        mBinding.mapView.setMoveEndListener {
            setNeedsRegeo(true)
            panPending = true
            if (moveAnimator == null) {
                moveAnimator = createMoveAnimator {
                    onMapDragged()
                }
            }
            if (moveAnimator?.isRunning == false) {
                if (mBinding.ivPoint.visibility == View.VISIBLE) {
                    moveAnimator?.start()
                }
            }
        }
        // Touching the map collapses the sheet so the map is visible.
        mBinding.mapView.setTouchDownListener {
            collapseBottomSheet()
        }
    }

    private fun createMoveAnimator(animatorFinish: () -> Unit): AnimatorSet {
        // The animated integer offset is added to pointTopOffset and the marker is laid out
        // directly at that top, without changing its layout params.
        return AnimatorUtils.buildToggleAnimatorSet({ valueAnimator ->
            mBinding.ivPoint.layout(mBinding.ivPoint.left, pointTopOffset + valueAnimator.animatedValue as Int, mBinding.ivPoint.right, pointTopOffset + mBinding.ivPoint.height + valueAnimator.animatedValue as Int)
        }, animatorFinish)
    }

    protected fun setNeedsRegeo(value: Boolean) {
        needsRegeo = value
    }

    // Debounces reverse geocoding while the map keeps panning
    private fun scheduleRegeo(lon: Double, lat: Double) {
        if (lon == 0.0 && lat == 0.0) return
        // Bumping the sequence here also discards any reverse geocode already in flight for an
        // earlier center.
        debounceJob?.cancel()
        MapRegeoUtil.bumpRequestSeq()
        debounceJob = lifecycleScope.launch {
            // A new drag within 500ms cancels this job, so only the last center stays pending.
            delay(500L)
            setNeedsRegeo(false)
            panPending = false
            loadRegeoPoiList(lon, lat)
        }
    }

    private fun onLocated(location: MapCityLocation, latLng: LatLng) {
        // A located point becomes both the home point and the center, so later locate and reset
        // buttons come back here.
        targetLatLng = latLng
        centerLatLng = latLng
        tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
        loadMoreHelper.resetPaging()
        // The list loads directly here because needsRegeo is not set for this move.
        loadRegeoPoiList(location.longitude, location.latitude)
    }

    /**
     * Public entry to ask the controller for a fresh location.
     */
    fun location() {
        locateController.relocate()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.ivExpand.id -> {
                toggleBottomSheet()
            }

            mBinding.ivLocate.id -> {
                collapseBottomSheet()
                // Ignored while a location request is running. With no home point it asks for one;
                // otherwise it pans back to the home point at the current zoom with needsRegeo
                // set, so the list reloads without debounce when the move ends.
                if (!locateController.locating.get()) {
                    if (!hasValidLocation()) {
                        locateController.relocate()
                        return
                    }
                    setNeedsRegeo(true)
                    setConfirmEnabled(false)
                    val cameraUpdate = CameraUpdateFactory.newLatLng(targetLatLng)
                    tencentMap.animateCamera(cameraUpdate)
                    mapViewModel.checkOpenCity(targetLatLng.longitude, targetLatLng.latitude)
                }
            }

            mBinding.ivClear.id -> {
                // Setting an empty text fires the watcher, which reloads the reverse-geocoded
                // list.
                mBinding.etSearch.setText("")
            }

            mBinding.btnResetLocation.id -> {
                // Unlike the locate button, this also clears the search and reloads the list for
                // the home point right away without setting needsRegeo.
                collapseBottomSheet()
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(targetLatLng, zoomLevel)
                tencentMap.animateCamera(cameraUpdate)
                clearSearchText()
                loadMoreHelper.resetPaging()
                clearSelection()
                loadRegeoPoiList(targetLatLng.longitude, targetLatLng.latitude)
            }

            permissionBinding.actionButton.id -> {
                // With the location service off the user is sent to its settings; otherwise
                // permission is requested. The callback does nothing, and the list changes only on
                // the next showPoiResults.
                if (!CommonUtils.isLocationServiceEnabled()) {
                    CommonUtils.openLocationServiceSettings()
                    return
                }
                LocationManager.requestPermission { _, _ -> }
            }

            mBinding.btnConfirm.id -> {
                onConfirmClick()
            }

            // Compared by resource id because the button belongs to the included not-open layout.
            R.id.btnCustom -> {
                openLink(this, "#/custom")
            }

            mBinding.tvCity.id -> {
                // The current city is passed along; the answer comes back through
                // cityPickerLauncher.
                try {
                    val intent = Intent(this, SelectOpenCityActivity::class.java)
                    intent.putExtra("key_selected_city", cityName)
                    cityPickerLauncher.launch(intent)
                } catch (t: Throwable) {
                    ErrorReporter.report(Throwable("pick location launch to select city failed", t))
                }
            }

            else -> {
            }
        }
    }

    private fun toggleBottomSheet() {
        // Any state other than collapsed, including half-settled ones, collapses the sheet.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun collapseBottomSheet() {
        KeyboardUtils.hideSoftInput(mBinding.etSearch)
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
     * Selects the row and adopts its city. It then cancels any pending drag reload and clears both
     * flags, so the camera move to the item does not replace the list that holds the selection.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.itemCount <= 0) {
            return
        }
        val item = adapter.getItem(position) as MapPoiItem
        selectPoi(position)
        item.cityName?.takeIf {
            it.isNotBlank()
        }?.let {
            cityName = it
            mBinding.tvCity.text = it
        }
        panPending = false
        needsRegeo = false
        debounceJob?.cancel()
        moveCameraToPoi(item) { latLng ->
            centerLatLng = latLng
            mapViewModel.checkOpenCity(latLng.longitude, latLng.latitude)
        }
    }

    private fun moveCameraToPoi(item: MapPoiItem, onMoved: (LatLng) -> Unit) {
        // Animates to the point at the current zoom, then reports it to the caller.
        fun moveCamera(latLng: LatLng) {
            tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            onMoved(latLng)
        }
        if (item.latitude.isValidCoordinate() && item.longitude.isValidCoordinate()) {
            moveCamera(LatLng(item.latitude, item.longitude))
            return
        }
        // Items without valid coordinates are geocoded first, and a null answer leaves the camera
        // and the center unchanged.
        mapViewModel.geoSearch(item) { latLng ->
            if (latLng != null) {
                moveCamera(LatLng(latLng.latitude, latLng.longitude))
            }
        }
    }

    /**
     * Reports the snapped slider step to the activity when the user lets go; dragging in between
     * changes nothing.
     */
    class RadiusSeekBarListener(private val binding: com.rendazo.sscm.databinding.PickPoiRadiusPanelBinding, private val activity: PickPoiActivity) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Snaps the seek bar to one of the four radius steps
            val progress = when {
                // For example a release at 40 snaps to 33, which is 1000m, and a release at 90
                // snaps to 100, which is 3000m.
                binding.seekBar.progress < 16 -> 0
                binding.seekBar.progress < 50 -> 33
                binding.seekBar.progress < 83 -> 66
                else -> 100
            }
            // The animated setProgress overload needs API 24; older devices jump straight to the
            // step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.seekBar.setProgress(progress, true)
            } else {
                binding.seekBar.progress = progress
            }
            val radius = when (progress) {
                0 -> 500
                33 -> 1000
                66 -> 2000
                else -> 3000
            }
            activity.onRadiusChanged(radius)
        }

    }

    /**
     * Reached only from SnapshotCallback; a null bitmap still delivers the location without an
     * image.
     */
    private fun deliverConfirmedLocation(bitmap: Bitmap?) {
        try {
            val config = buildConfigValue(screenShot = bitmap)
            finishWithResult(config, respectLegacyMapSelect = true)
        } catch (t: Throwable) {
            ToastUtils2.showErrorToast(getString(R.string.map_select_location_fail))
            ErrorReporter.report(Throwable("deliverConfirmedLocation failed", t))
        }
    }

    private fun finishWithResult(config: MapConfigValue, respectLegacyMapSelect: Boolean) {
        // The activity result is set before any navigation.
        handleConfigValue(config)
        // On the snapshot path, legacy mode always finishes here. Otherwise, and on the other
        // path, the page finishes unless the config asks to go to the input page.
        if (respectLegacyMapSelect) {
            if (legacyMode) {
                finish()
                return
            }
            if (!mapConfig.component.goInputPage) {
                finish()
                return
            }
        } else if (!mapConfig.component.goInputPage) {
            finish()
            return
        }
        // The config is serialized to JSON under "poi" and opened as the fill-in page link
        // together with the caller's ref id. This page is not finished on that path.
        val dataJson = JSONObject().apply {
            put("poi", JsonUtils.toJson(config))
        }
        val linkData = LinkData(
            5,
            intent?.getStringExtra("key_ref_id"),
            LinkUrls.SkuFillInfoPage.getUrl(),
            dataJson.toString(),
            null,
            true
        )
        AppRouter.openLink(this, linkData)
    }

    private fun handleConfigValue(mapConfigValue: MapConfigValue) {
        setResultLocation(mapConfigValue)
    }

    /**
     * Everything comes from current state at confirm time: the center, the radius, the selected
     * title and address, the city and the optional snapshot.
     */
    private fun buildConfigValue(screenShot: Bitmap?): MapConfigValue {
        return MapConfigValue(
            centerLatLng.longitude,
            centerLatLng.latitude,
            radius,
            getSelectedPoiTitle(),
            cityName,
            selectedPoiName,
            screenShot
        )
    }

    private fun setResultLocation(mapConfigValue: MapConfigValue) {
        val latitude = mapConfigValue.lat
        val longitude = mapConfigValue.lng
        // Without both coordinates no result is set, although the caller still finishes or
        // navigates.
        if (latitude == null || longitude == null) {
            return
        }
        // An empty search title is used when there is none, and the address falls back to that
        // title.
        val search = mapConfigValue.search ?: ""
        val address = mapConfigValue.address ?: search
        val selected = MapPoiItem(
            "",
            search,
            address,
            latitude,
            longitude,
            cityName = mapConfigValue.cityName
        )
        // The bitmap is stored in ScreenShotHolder rather than in the intent; onDestroy clears the
        // holder.
        ScreenShotHolder.store(mapConfigValue.screenShot)
        val resultIntent = Intent().apply {
            putExtra("key_select_location", selected)
            putExtra("key_select_location_lat", latitude)
            putExtra("key_select_location_lng", longitude)
            putExtra("key_select_location_search", search)
            putExtra("key_select_location_city", mapConfigValue.cityName)
            putExtra("key_select_location_address", address)
            // The radius extra is added only when the value carries one.
            mapConfigValue.radius?.let { value ->
                putExtra("key_select_location_radius", value)
            }
        }
        setResult(RESULT_OK, resultIntent)
        // A page that opened the picker without asking for a result (the SKU fill-in page) takes it from the bus.
        LiveEventBus.get<Any>("location_pick").post(mapConfigValue)
    }

    /**
     * Runs when the map snapshot is ready and always dismisses the loading dialog. It draws the
     * marker container at the bitmap's origin, fills in the selected address from the adapter if
     * none was recorded, and delivers the result. Any failure shows an error toast and leaves the
     * page open.
     */
    class SnapshotCallback(private val dialog: Dialog?, private val activity: PickPoiActivity) : TencentMap.SnapshotReadyCallback {
        override fun onSnapshotReady(bitmap: Bitmap?) {
            dialog?.dismiss()
            if (bitmap == null) {
                activity.deliverConfirmedLocation(null)
            } else {
                try {
                    // Draws the center marker layer on top of the map snapshot
                    val poiBitmap = activity.createBitmap(activity.mBinding.flPointContainer)
                    if (poiBitmap != null) {
                        val canvas = Canvas(bitmap)
                        canvas.drawBitmap(poiBitmap, 0f, 0f, null)
                    }

                    if (activity.selectedPoiName.isNullOrEmpty()) {
                        activity.selectedPoiName = activity.poiAdapter.getSelectedAddress()
                    }

                    activity.deliverConfirmedLocation(bitmap)

                } catch (t: Throwable) {
                    ToastUtils2.showErrorToast(activity.getString(R.string.map_select_location_fail))
                    ErrorReporter.report(Throwable("confirmLocationWithScreenShot failed", t))
                }
            }
        }
    }

    /**
     * Returns null for a missing or unmeasured view; otherwise the view is rendered into a new
     * bitmap of its own size.
     */
    fun createBitmap(view: View?): Bitmap? {
        if (view == null || view.width == 0 || view.height == 0) {
            return null
        }
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { bitmap ->
            view.draw(Canvas(bitmap))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun isLegacyMode(): Boolean = legacyMode

    companion object {
        /**
         * Intent extra that turns on legacy mode; it is read as a boolean and also as the string
         * "true".
         */
        const val KEY_LEGACY_MAP_SELECT: String = "legacy_map_select"
    }
}
