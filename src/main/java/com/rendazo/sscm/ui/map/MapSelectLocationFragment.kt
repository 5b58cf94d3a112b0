/*
 * Lets the user pick a location by moving a map under a fixed center pin. The screen also shows a
 * shaded circle of a chosen radius, a bottom sheet listing nearby points of interest, a keyword
 * search and a city picker. `initData` wires the view model, location callback and POI search, and
 * `initView` reads `mapConfig` from the arguments and sets up the views. Camera moves end in
 * `onCameraChangeFinished`, which asks the view model whether the city is open. When
 * `locateRequested` is set, it also searches POIs around `centerLatLng`. Results flow through
 * `onPoiSearched` or `searchTips` into `loadMoreHelper`. Confirming snapshots the map, draws the
 * marker on it, posts a `MapConfigValue` on the "location_pick" event bus and finishes the
 * activity.
 */
package com.rendazo.sscm.ui.map

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import click.OnViewClickListener
import com.amap.api.location.AMapLocation
import com.tencent.tencentmap.mapsdk.maps.TencentMap as AMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.MapComponent
import com.rendazo.android.common.data.MapConfig
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.LocationPermissionUtils
import com.rendazo.android.common.utils.ToastUtil
import com.rendazo.library.map.utils.AmapLocationUtil
import com.rendazo.sscm.R
import app.ext.dpToPx
import com.rendazo.sscm.help.LoadMoreHelper
import com.rendazo.sscm.help.TipSearchHelper
import com.rendazo.sscm.manager.message.MessageManager
import com.rendazo.sscm.AppHelper.openWebPage as navigateTo
import com.rendazo.sscm.observeSafely as observeResult
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.ui.adapter.PoiAdapter
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import com.rendazo.sscm.util.PageTracker
import utils.DensityUtils as DisplayUtil
import app.ext.ErrorReporter
import app.common.ui.AnimationHelper as AnimatorHelper
import app.common.ui.JsonHelper
import com.rendazo.android.common.utils.CommonUtils as LocationServiceHelper
import viewbinding.FragmentMapSelectLocationBinding
import viewbinding.LayoutPermissionDeniedBinding
import dialog.LoadingDialog

/**
 * Open so subclasses can react through `onKeywordChanged`, `onMapIdle` and `searchTips`, and read
 * state through the protected members. The class acts as its own listener for map, camera,
 * location, POI search, click and list item events.
 */
open class MapSelectLocationFragment : BaseFragment(),
    AMap.OnMapLoadedCallback,
    AMap.OnCameraChangeListener,
    OnViewClickListener,
    PoiSearch.OnPoiSearchListener,
    AmapLocationUtil.LocationCallback,
    AMap.OnMyLocationChangeListener,
    OnItemClickListener {

    private lateinit var binding: FragmentMapSelectLocationBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var cityName: String? = null
    /**
     * The four radius steps. Slider positions 0, 33, 66 and 100 map onto them in this order, both
     * when snapping and in `updateRadiusSlider`.
     */
    private val radiusSmall = 500
    private val radiusMedium = 1000
    private val radiusLarge = 2000
    private val radiusXLarge = 3000
    /**
     * Radius of the circle and the value sent on confirm. It is written in `initView` and
     * `setRadiusLevel`, and only read from outside.
     */
    var currentRadius = radiusSmall
        private set
    private lateinit var centerCircle: Circle
    var pageSource: String? = null
    private lateinit var mapConfig: MapConfig
    /**
     * Lazy, because the map can only be fetched after `createView` has inflated `binding`.
     */
    protected val aMap: AMap by lazy { binding.mapView.map }
    private lateinit var uiSettings: UiSettings
    private val myLocationStyle = MyLocationStyle()
    /**
     * Starts at 12 but is set to 14 in `initView`, before any callback animates the camera with
     * it.
     */
    protected var zoomLevel: Float = 12f
        private set
    protected val poiAdapter: PoiAdapter by lazy { PoiAdapter(R.layout.item_poi_select_location) }
    /**
     * Stays at 0,0 until the first camera move finishes. `onConfirmClick` refuses to confirm while
     * either coordinate is 0.
     */
    protected var centerLatLng = LatLng(0.0, 0.0)
        private set
    /**
     * Null until the first my-location fix. `onMyLocationChange` uses null to detect the first
     * fix, and the locate button refuses to act while it is null.
     */
    private var myLatLng: LatLng? = null
    private lateinit var poiSearch: PoiSearch
    private var keyword = ""
    /**
     * Computed once, on the pin animation's first frame, as the pin's laid-out top minus 20dp. It
     * must first be read after layout, because the value is fixed from then on.
     */
    private val pointTopOffset: Int by lazy {
        binding.ivPoint.top - dpToPx(20)
    }
    /**
     * Key under which this fragment's location callback is registered in `initData` and removed in
     * `onDestroy`.
     */
    private val locationRequestId = 1
    /**
     * First tip with a POI id from the latest tip search. While it is set, load-more pages search
     * within 10000 around the tip's point, using the tip's name as the keyword.
     */
    private var firstTip: Tip? = null
    /**
     * One-shot flag consumed by `onCameraChangeFinished` to start a fresh POI search. The map's
     * move-end listener and the locate button set it. A list item click does not set it itself.
     */
    protected var locateRequested = false
    private lateinit var permissionDeniedBinding: LayoutPermissionDeniedBinding
    private val loadMoreHelper by lazy { LoadMoreHelper<MapPoiItem>(poiAdapter) }
    /**
     * Address of the last clicked list item. If it is still empty at confirm time, the adapter's
     * selected address is used instead.
     */
    protected var selectedPoiTitle: String? = null
    /**
     * Created lazily on the first map move end and reused. It is started only when it is not
     * already running.
     */
    private var mapAnimator: AnimatorSet? = null
    protected lateinit var mapViewModel: MapViewModel
    private var mapLoaded = false

    /**
     * Registered as a property initializer, because the activity result API requires registration
     * before the fragment is created. A null or empty city in the result leaves the current city
     * untouched. A new city reruns the tip search only when a keyword is typed, so the list
     * follows the new city.
     */
    private val openCityRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null) {
                try {
                    val newCity = data.getStringExtra("key_selected_city")
                    if (!newCity.isNullOrEmpty()) {
                        cityName = newCity
                        binding.tvCity.text = cityName ?: getString(2131821895)
                        if (keyword.isNotEmpty()) {
                            searchTips()
                        }
                    }
                } catch (th: Throwable) {
                    ToastUtil.show(2131821900)
                    ErrorReporter.report(Throwable("Select city error", th))
                }
            }
        }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapSelectLocationBinding.inflate(inflater)
        return binding.root
    }

    override fun getLayoutId(): Int = 2131493150

    override fun initData(savedInstanceState: Bundle?) {
        // Open-city results drive the "not open" panel and the confirm button together. Code 0
        // with `data` or `open` missing counts as open. Any other code only toasts the message and
        // leaves the button as it was.
        mapViewModel = ViewModelProviders.of(this).get(MapViewModel::class.java)
        mapViewModel.locationResult.observeResult(this) {
            if (it.code == 0) {
                val isOpen = it.data?.open ?: true
                val showOutOfBusiness = !isOpen
                binding.layoutNotOpen.root.visibility =
                    if (showOutOfBusiness) View.VISIBLE else View.GONE
                setConfirmEnabled(!showOutOfBusiness)
            } else {
                ToastUtil.show(it.msg)
            }
        }
        // Fixes from the single `startLocation` call below arrive in `onLocationSuc` through this
        // registration.
        AmapLocationUtil.putLocationCallback(locationRequestId, this)
        // Created with the default query (empty keyword, page 0, size 10). `searchPoi` replaces
        // the query and the bound before every search.
        poiSearch = PoiSearch(activity, getQuery())
        poiSearch.setOnPoiSearchListener(this)
        AmapLocationUtil.startLocation(null)
    }

    override fun onFragmentResume() {
        PageTracker.track(javaClass.name, pageSource)
    }

    override fun onResume() {
        super.onResume()
        // The map view needs the host's lifecycle forwarded by hand. `onPause` and `onDestroyView`
        // do the same.
        binding.mapView.onResume()
    }

    /**
     * Reads the "mapconfig" JSON argument. A parse exception, or a null result that throws at
     * `!!`, falls back to the default config, so `mapConfig` is always initialized afterwards.
     */
    private fun parseArguments() {
        try {
            val json = arguments?.getString("mapconfig")
            mapConfig = JsonHelper.fromJson(json, MapConfig::class.java)!!
        } catch (e: Exception) {
            // Fall back to a config with every component at its default
            mapConfig = MapConfig(MapComponent(), null)
        }
    }

    /**
     * The call order matters. `parseArguments` must run first because `mapConfig` is read below.
     * `initMap` must run before the radius setup because it creates `centerCircle`.
     * `initBottomSheet` must run before `layoutBottomSheet` is posted.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        parseArguments()
        binding.mapView.onCreate(null)
        binding.titleBar.setTitle(getString(R.string.map_title))
        activity?.let { binding.titleBar.bindActivity(it) }
        initMap()
        initViews()
        initBottomSheet()
        binding.llHandle.setOnClickListener(this)
        binding.ivLocate.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivReset.setOnClickListener(this)
        binding.tvCity.setOnClickListener(this)
        // Every edit updates `keyword` and the clear button. A non-empty keyword starts a tip
        // search on each keystroke. Clearing the text does not reload the list. The subclass hook
        // still runs, including for empty text.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                keyword = binding.etSearch.text.toString()
                binding.ivClear.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                if (keyword.isNotEmpty()) {
                    searchTips()
                }
                this@MapSelectLocationFragment.onKeywordChanged(keyword)
            }
        })
        // The search action hides the keyboard and searches even when the keyword is empty.
        binding.etSearch.setOnEditorActionListener { p0, p1, _ ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(p0)
                searchTips()
                true
            } else {
                false
            }
        }
        // Returns false so the touch still reaches the text field for focus and cursor placement
        // after the sheet expands.
        binding.etSearch.setOnTouchListener { _, _ ->
            expandBottomSheet()
            false
        }
        // Moves the initial focus to a placeholder view, so the search field is not focused when
        // the page opens.
        binding.viewFocus.requestFocus()
        // Without the search component the whole sheet is hidden. Otherwise, sizing is posted
        // until after layout, so `clContent` has a measured height.
        if (!mapConfig.component.search) {
            binding.clBottom.visibility = View.GONE
        } else {
            binding.clContent.post {
                layoutBottomSheet()
            }
        }
        binding.sbRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val p = binding.sbRadius.progress
                // Snap to one of the four radius steps
                val adjustedProgress = when {
                    p < 16 -> 0
                    p < 50 -> 33
                    p < 83 -> 66
                    else -> 100
                }
                // The animated `setProgress` overload exists only from API 24 (N).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.sbRadius.setProgress(adjustedProgress, true)
                } else {
                    binding.sbRadius.progress = adjustedProgress
                }
                val radius = when (adjustedProgress) {
                    0 -> getRadiusSmall()
                    33 -> getRadiusMedium()
                    66 -> getRadiusLarge()
                    else -> getRadiusXLarge()
                }
                setRadiusLevel(radius)
            }
        })
        zoomLevel = 14f
        // With the radius component on, the page source "10006" fixes the radius at `radiusSmall`
        // and shows a hint instead of the slider. Any other source shows the slider, with the
        // radius taken from the config or defaulting to 500. A configured 1500 keeps the circle at
        // 1500, but the slider shows 100, because `updateRadiusSlider` maps unknown values there.
        if (mapConfig.component.radius) {
            binding.llRadius.visibility = View.VISIBLE
            if (pageSource == "10006") {
                val contentHint = "默认评估半径为500m（因竞争店铺主要集中于500m内）"
                val spanned = SpannableString(contentHint)
                // Styles characters 7 to 10, the "500m" figure, as bold 13sp text in the primary
                // color. If styling fails, the failure is reported and the hint is still shown
                // unstyled.
                try {
                    val color =
                        ColorStateList.valueOf(resources.getColor(com.mobile.auth.R.color.colorPrimary))
                    spanned.setSpan(
                        TextAppearanceSpan(
                            null, Typeface.BOLD, DisplayUtil.spToPx(
                                requireContext(),
                                13
                            ), color, null
                        ),
                        7,
                        11,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (th: Throwable) {
                    ErrorReporter.report(Throwable("竞争分析设置提示错误", th))
                }
                binding.tvRadiusHint.text = spanned
                binding.tvRadiusHint.visibility = View.VISIBLE
                currentRadius = radiusSmall
            } else {
                binding.llRadiusSelector.visibility = View.VISIBLE
                currentRadius =
                    mapConfig.value?.radius ?: radiusSmall
            }
            setRadiusCircle(currentRadius)
            updateRadiusSlider()
        }
        // The configured city wins over the last located city. If both are null, the label keeps
        // its layout text.
        cityName = mapConfig.value?.cityName ?: AmapLocationUtil.lastLocation?.city
        cityName?.let {
            binding.tvCity.text = it
        }
        // Overrides the `true` set in `initMap` with the config's choice.
        aMap.isMyLocationEnabled = mapConfig.component.now
        // The pin's visibility also gates the POI reload in `onCameraChangeFinished` and the pin
        // animation on move end.
        binding.ivPoint.visibility = if (mapConfig.component.poi) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnConfirm.setOnClickListener(this)
        binding.layoutNotOpen.btnAction.setOnClickListener(this)
    }

    fun initViews() {
        initLoadMore()
        binding.rvPoi.layoutManager = LinearLayoutManager(activity)
        binding.rvPoi.adapter = poiAdapter
        poiAdapter.setEmptyView(R.layout.layout_poi_empty)
        poiAdapter.setOnItemClickListener(this)
        // The permission panel is built in code and added to the bottom sheet. It is constrained
        // below another view and to the parent's start and end (0 is the parent id). It starts
        // invisible and is toggled by the search callbacks.
        permissionDeniedBinding = LayoutPermissionDeniedBinding.inflate(layoutInflater)
        permissionDeniedBinding.root.id = com.qiyukf.unicorn.R.id.cl_permission_denied
        permissionDeniedBinding.btnOpenSettings.setOnClickListener(this)
        permissionDeniedBinding.root.visibility = View.INVISIBLE
        binding.clBottom.addView(permissionDeniedBinding.root)
        (permissionDeniedBinding.root.layoutParams as ConstraintLayout.LayoutParams).run {
            topToBottom = 2131298258
            startToStart = 0
            endToEnd = 0
        }
    }

    /**
     * Hook called after every text change, including when the text becomes empty. It does nothing
     * here.
     */
    open fun onKeywordChanged(keyword: String) {

    }

    /**
     * While dragging, the pin rises a third, and the locate button two thirds, of the distance the
     * sheet travels past its peek height. For example, with height 1500 and peek 1000, a fully
     * expanded sheet moves the pin up by about 167 and the button by about 333. Dragging or
     * collapsing the sheet hides the keyboard.
     */
    protected fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.clBottom)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val moveDistance = (bottomSheet.height - bottomSheetBehavior.peekHeight)
                binding.flCenterMarker.translationY = -(moveDistance * slideOffset / 3)
                binding.ivLocate.translationY = -(moveDistance * slideOffset / 1.5f)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING ||
                    newState == BottomSheetBehavior.STATE_COLLAPSED
                ) {
                    KeyboardUtils.hideSoftInput(binding.etSearch)
                }
            }
        })
    }

    protected fun getRadiusSmall(): Int = radiusSmall

    protected fun getRadiusMedium(): Int = radiusMedium

    protected fun getRadiusLarge(): Int = radiusLarge

    protected fun getRadiusXLarge(): Int = radiusXLarge

    protected fun getCityName(): String? = cityName

    /**
     * Posting queues the change on the button's UI thread, so the last call made is the one that
     * sticks.
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        binding.btnConfirm.post {
            binding.btnConfirm.isEnabled = enabled
        }
    }

    /**
     * Does nothing for an unchanged radius. It updates only the circle, because the slider has
     * already been snapped by the caller.
     */
    private fun setRadiusLevel(radius: Int) {
        if (currentRadius == radius) {
            return
        }
        currentRadius = radius
        setRadiusCircle(radius)
    }

    /**
     * Requires `centerCircle`, which `initMap` creates.
     */
    protected fun setRadiusCircle(radius: Int) {
        centerCircle.radius = radius.toDouble()
    }

    /**
     * Inverse of the snap table in `initView`. Any radius other than the first three steps shows
     * as 100.
     */
    protected fun updateRadiusSlider() {
        val progress = when (currentRadius) {
            getRadiusSmall() -> 0
            getRadiusMedium() -> 33
            getRadiusLarge() -> 66
            else -> 100
        }
        binding.sbRadius.progress = progress
    }

    /**
     * The my-location marker is a centered custom icon with no accuracy ring (zero stroke,
     * transparent fill). The circle is added with the radius held at this point, which `initView`
     * then adjusts. The camera, location and load callbacks all come back to this fragment.
     */
    fun initMap() {
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location))
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0)
        myLocationStyle.fillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(0)
        aMap.setMyLocationStyle(myLocationStyle)
        uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.isMyLocationEnabled = true
        aMap.setOnMapLoadedCallback(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.isTrafficEnabled = false
        centerCircle = aMap.addCircle(
            CircleOptions()
                .radius(currentRadius.toDouble())
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
        // Each end of a map move marks the next camera finish for a POI reload. It also bounces
        // the pin once if the pin is visible and idle. `onMapIdle` runs when the bounce ends.
        binding.mapView.setMoveEndListener { _ ->
            locateRequested = true
            if (mapAnimator == null) {
                mapAnimator = createMapAnimator {
                    onMapIdle()
                }
            }
            val animator = mapAnimator
            if (animator != null && !animator.isRunning &&
                binding.ivPoint.visibility == View.VISIBLE
            ) {
                mapAnimator?.start()
            }
        }
        // Any touch on the map collapses the sheet, which also hides the keyboard.
        binding.mapView.setTouchDownListener {
            collapseBottomSheet()
        }
    }

    // Bounces the center pin vertically, then runs onEnd
    private fun createMapAnimator(onEnd: () -> Unit): AnimatorSet {
        // Each frame lays the pin out directly at `pointTopOffset` plus the animated value, which
        // must be an Int. The pin's height is kept.
        return AnimatorHelper.buildToggleAnimatorSet({ animator: ValueAnimator ->
            val point = binding.ivPoint
            point.layout(
                point.left,
                pointTopOffset + (animator.animatedValue as Int),
                point.right,
                pointTopOffset + point.height + (animator.animatedValue as Int)
            )
        }, onEnd)
    }

    /**
     * Subclass hook run after the pin bounce ends. It does nothing here.
     */
    open fun onMapIdle() {
    }

    private fun initLoadMore() {
        // With a tip selected, later pages search within 10000 around the tip's point, using its
        // name as the keyword. A tip without a point searches around 0,0. Otherwise, pages search
        // around the map center with the default radius and no keyword.
        loadMoreHelper.setOnLoadMoreListener { page ->
            if (firstTip != null) {
                val longitude = firstTip?.point?.longitude ?: 0.0
                val latitude = firstTip?.point?.latitude ?: 0.0
                searchPoi(longitude, latitude, page, 10000, firstTip?.name)
            } else {
                searchPoi(centerLatLng.longitude, centerLatLng.latitude, page)
            }
        }
    }

    override fun onMapLoaded() {
        mapLoaded = true
    }

    /**
     * Keeps the circle under the pin while the camera moves.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        centerCircle.center = cameraPosition?.target
    }

    /**
     * Confirm stays disabled until the open-city observer in `initData` re-enables it. A fresh
     * search resets paging, selects the first row and searches around the new center with the
     * defaults (page 1, radius 1000, no keyword).
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        cameraPosition?.run {
            setConfirmEnabled(false)
            mapViewModel.checkOpenCity(
                target.longitude,
                target.latitude
            )
            centerLatLng =
                LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
        }
        if (binding.ivPoint.visibility == View.VISIBLE && locateRequested) {
            locateRequested = false
            loadMoreHelper.resetPaging()

            poiAdapter.setSelectedPosition(0)

            searchPoi(
                centerLatLng.longitude,
                centerLatLng.latitude
            )
        }
    }

    /**
     * Redraws both the old and the new selected row. An item at exactly 0,0 has no coordinates
     * (see `toMapPoiItem`), so it is geocoded first. The camera then moves only if the geocode
     * returns a point. The camera move ends in `onCameraChangeFinished` like any other move.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.itemCount <= 0) {
            return
        }
        val lastPosition = poiAdapter.getSelectedPosition()
        poiAdapter.setSelectedPosition(position)
        adapter.notifyItemChanged(lastPosition)
        adapter.notifyItemChanged(position)
        val item = adapter.getItem(position) as MapPoiItem
        selectedPoiTitle = PoiAdapter.formatAddress(item)
        if (item.latitude == 0.0 && item.longitude == 0.0) {
            mapViewModel.geoSearch(item) {
                val latLng = LatLng(it?.latitude ?: return@geoSearch, it.longitude)
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            }
        } else {
            val latLng = LatLng(item.latitude, item.longitude)
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
        }
    }

    /**
     * A null fix becomes 0,0. The camera moves there and a fresh first page is searched around the
     * fix.
     */
    override fun onLocationSuc(aMapLocation: AMapLocation?) {
        val longitude = aMapLocation?.longitude ?: 0.0
        val latitude = aMapLocation?.latitude ?: 0.0
        val latLng = LatLng(latitude, longitude)
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
        loadMoreHelper.resetPaging()
        searchPoi(
            longitude,
            latitude
        )
    }

    override fun onMyLocationChange(location: Location?) {
        val latitude = location?.latitude ?: 0.0
        val longitude = location?.longitude ?: 0.0
        val isFirstFix = myLatLng == null
        val latLng = LatLng(latitude, longitude)
        myLatLng = latLng
        // Only the first fix moves the camera, so later updates keep the user's selection.
        if (!isFirstFix) {
            return
        }
        // A configured longitude means the page opens on the configured point. The latitude
        // defaults to 0. `searchPoi` takes longitude first, hence the swapped order compared with
        // `LatLng`. Paging is not reset on this path.
        if (mapConfig.value?.lng != null) {
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        mapConfig.value?.lat
                            ?: 0.0, mapConfig.value?.lng ?: 0.0
                    ), zoomLevel
                )
            )
            searchPoi(
                mapConfig.value?.lng
                    ?: 0.0,
                mapConfig.value?.lat ?: 0.0
            )
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            searchPoi(
                latLng.longitude,
                latLng.latitude
            )
        }
    }

    /**
     * Results are used only while location services are on and permission is granted. Otherwise
     * they are dropped, and the permission panel is shown in the expanded sheet. The first POI's
     * city replaces the city label. A null result passes an empty page to the helper. The result
     * code `i` is not read.
     */
    override fun onPoiSearched(poiResult: PoiResult?, i: Int) {
        val appContext = BaseApplication.getAppContext()
        if (LocationServiceHelper.isLocationEnabled() && LocationPermissionUtils.hasPermission()) {
            permissionDeniedBinding.root.visibility = View.INVISIBLE
            if (poiResult != null && !poiResult.pois.isNullOrEmpty()) {
                cityName = poiResult.pois[0].cityName
                binding.tvCity.text = cityName
            }
            loadMoreHelper.onDataLoaded((poiResult?.pois ?: ArrayList()).map { it.toMapPoiItem() })
        } else {
            permissionDeniedBinding.root.visibility = View.VISIBLE
            expandBottomSheet()
        }
    }

    /**
     * Single-item POI lookups are not used by this screen.
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) = Unit

    /**
     * Clears `firstTip` and paging before each tip search. The callback empties the list even when
     * no tips come back. Kept tips become POI items with district plus address as the snippet. The
     * first one is auto-selected through `onItemClick` with a throwaway view, which moves the
     * camera to it. Errors are reported rather than thrown.
     */
    open fun searchTips() {
        firstTip = null
        loadMoreHelper.resetPaging()
        TipSearchHelper.searchTips(Utils.getApp(), keyword, cityName) { tips, _ ->
            try {
                poiAdapter.data.clear()
                poiAdapter.notifyDataSetChanged()
                val appContext = BaseApplication.getAppContext()
                if (LocationServiceHelper.isLocationEnabled() && LocationPermissionUtils.hasPermission()) {
                    val root = permissionDeniedBinding.root
                    if (root.visibility == View.VISIBLE) {
                        root.visibility = View.GONE
                    }
                    if (!tips.isNullOrEmpty()) {
                        val poiItems = ArrayList<PoiItem>()
                        // Only tips with a POI id can be shown as POI items
                        tips.filter { !it.poiID.isNullOrEmpty() }.forEach { tip ->
                            if (firstTip == null) {
                                firstTip = tip
                            }
                            poiItems.add(
                                PoiItem(tip.poiID, tip.point, tip.name, tip.district + tip.address)
                            )
                        }
                        if (poiItems.size > 0) {
                            loadMoreHelper.onDataLoaded(poiItems.map { it.toMapPoiItem() })
                            onItemClick(poiAdapter, View(activity), 0)
                        }
                    }
                } else {
                    permissionDeniedBinding.root.visibility = View.VISIBLE
                    expandBottomSheet()
                }
            } catch (th: Throwable) {
                ErrorReporter.report(Throwable("searchTip handle result error", th))
            }
        }
    }

    /**
     * Runs asynchronously, with the result delivered to `onPoiSearched`. Note the argument order:
     * longitude first, while `LatLonPoint` takes latitude first.
     */
    fun searchPoi(
        lng: Double,
        lat: Double,
        page: Int = 1,
        radius: Int = 1000,
        key: String? = ""
    ) {
        poiSearch.bound =
            PoiSearch.SearchBound(LatLonPoint(lat, lng), radius)
        poiSearch.query = getQuery(key, page)
        poiSearch.searchPOIAsyn()
    }

    /**
     * Type and city are empty, so the query is limited only by the keyword and the bound that
     * `searchPoi` sets.
     */
    fun getQuery(
        key: String? = "",
        page: Int = 0,
        size: Int = 10
    ): PoiSearch.Query {
        val query = PoiSearch.Query(key, "", "")
        query.pageSize = size
        query.pageNum = page
        return query
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.ll_bottom_sheet -> {
                toggleBottomSheet()
            }

            // Recenters on the last fix while keeping the current zoom. It sets `locateRequested`
            // so the resulting camera finish reloads POIs. It also checks the open city directly
            // for the fix.
            binding.ivLocate.id -> {
                collapseBottomSheet()
                val locateLatLng = myLatLng
                if (locateLatLng == null) {
                    ToastUtil.show("定位失败")
                    return
                }
                locateRequested = true
                setConfirmEnabled(false)
                aMap.animateCamera(CameraUpdateFactory.newLatLng(locateLatLng))
                mapViewModel.checkOpenCity(
                    locateLatLng.longitude,
                    locateLatLng.latitude
                )
            }

            binding.ivClear.id -> {
                binding.etSearch.setText("")
            }

            // Falls back to 0,0 without a fix. Clearing the text fires the watcher, but an empty
            // keyword starts no tip search, so only the POI search below refreshes the list.
            binding.ivReset.id -> {
                collapseBottomSheet()
                val resetLatLng = myLatLng ?: LatLng(0.0, 0.0)
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(resetLatLng, zoomLevel))
                binding.etSearch.setText("")
                loadMoreHelper.resetPaging()

                poiAdapter.setSelectedPosition(0)

                searchPoi(
                    resetLatLng.longitude,
                    resetLatLng.latitude
                )
            }

            // Asks for permission first. Once it is granted, opens the system location settings
            // instead.
            R.id.tv_permission_settings -> {
                if (!LocationPermissionUtils.hasPermission()) {
                    LocationPermissionUtils.requestPermission()
                } else {
                    LocationServiceHelper.openLocationSettings()
                }
            }

            binding.btnConfirm.id -> {
                onConfirmClick()
            }

            R.id.tv_custom_region -> {
                activity?.let {
                    navigateTo(it, "#/custom")
                }
            }

            // Passes the current city to the picker. The picked city comes back through
            // `openCityRequest`.
            binding.tvCity.id -> {
                try {
                    val intent = Intent(activity, SelectOpenCityActivity::class.java)
                    intent.putExtra("key_selected_city", cityName)
                    openCityRequest.launch(intent)
                } catch (th: Throwable) {
                    ErrorReporter.report(Throwable("pick location launch to select city failed", th))
                }
            }

            else -> Unit
        }
    }

    /**
     * Collapsing always hides the keyboard. Expanding leaves the keyboard as it is.
     */
    protected fun collapseBottomSheet() {
        KeyboardUtils.hideSoftInput(binding.etSearch)
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun expandBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun toggleBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Returns null for a view that is null or not yet laid out (zero width or height). Otherwise,
     * draws the view into a bitmap of its own size.
     */
    fun viewToBitmap(view: View?): Bitmap? {
        if (view != null && view.width != 0 && view.height != 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }
        return null
    }

    /**
     * Uses the fragment's root view as the area that counts as "inside".
     */
    fun hideKeyboardIfTouchOutside(event: MotionEvent?) {
        if (view != null && view is ViewGroup) {
            val group = view as ViewGroup
            KeyboardUtils.hideIfTouchOutside(group, event, binding.etSearch)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The move-end listener is cleared before the map view is destroyed.
        binding.mapView.setMoveEndListener(null)
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageManager.onPageExit(
            PageTracker.getPageIdByPageName(javaClass.name),
            pageSource
        )
        // Uses the same id as the registration in `initData`.
        AmapLocationUtil.removeLocationCallback(locationRequestId)
    }

    // Captures the map with the center marker drawn on top and posts the picked location
    private fun onConfirmClick() {
        // Needs a loaded list and a center with both coordinates non-zero. Otherwise, only an
        // error toast is shown.
        if (poiAdapter.data.isNotEmpty() &&
            centerLatLng.latitude != 0.0 && centerLatLng.longitude != 0.0
        ) {
            val loadingDialog = LoadingDialog.Builder(requireActivity())
                .setMessage(getString(2131821442))
                .setCancelable(false)
                .create()
            loadingDialog?.show()
            // The snapshot is asynchronous. The loading dialog blocks input until the callback
            // dismisses it. The marker layer is drawn at the snapshot's origin. A null bitmap ends
            // silently after the dismiss.
            aMap.snapshot(object : AMap.SnapshotReadyCallback {
                override fun onSnapshotReady(bitmap: Bitmap?) {
                    loadingDialog.dismiss()
                    if (bitmap != null) {
                        try {
                            val overlay = viewToBitmap(binding.flCenterMarker)
                            if (overlay != null) {
                                Canvas(bitmap).drawBitmap(overlay, 0f, 0f, null)
                            }
                            if (selectedPoiTitle.isNullOrEmpty()) {
                                selectedPoiTitle = poiAdapter.getSelectedAddress()
                            }
                            // The selected index reads into the adapter data. An index out of
                            // range throws, which is caught as an error toast and a report.
                            val value = MapConfigValue(
                                centerLatLng.longitude,
                                centerLatLng.latitude,
                                currentRadius,
                                poiAdapter.data[poiAdapter.getSelectedPosition()].title,
                                cityName,
                                selectedPoiTitle,
                                bitmap
                            )
                            LiveEventBus.get<Any>("location_pick").post(value)
                            activity?.finish()
                        } catch (th: Throwable) {
                            ToastUtil.showError(getString(2131821093))
                            ErrorReporter.report(Throwable("onMapScreenShot handle failed", th))
                        }
                    }
                }
            })
            return
        }
        ToastUtil.showError(getString(2131821093))
    }

    /**
     * Sizes come from the content height. For example, 1200 gives a peek of 600, a sheet height of
     * 900 and a marker container of 600 plus 10dp, which covers the map area above the collapsed
     * sheet.
     */
    private fun layoutBottomSheet() {
        try {
            bottomSheetBehavior.peekHeight = (binding.clContent.measuredHeight * 0.5f).toInt()
            val bottomParams = binding.clBottom.layoutParams
            bottomParams.height = (binding.clContent.measuredHeight * 0.75f).toInt()
            binding.clBottom.layoutParams = bottomParams
            val markerParams = binding.flCenterMarker.layoutParams as FrameLayout.LayoutParams
            markerParams.height =
                binding.clContent.measuredHeight - bottomSheetBehavior.peekHeight + dpToPx(10)
            binding.flCenterMarker.layoutParams = markerParams
        } catch (th: Throwable) {
            // Layout adjustment is best effort
        }
    }

    /**
     * Missing coordinates become 0.0, which `onItemClick` treats as a signal to geocode first.
     */
    private fun PoiItem.toMapPoiItem() = MapPoiItem(poiId, title, snippet, latLonPoint?.latitude ?: 0.0,
        latLonPoint?.longitude ?: 0.0, provinceName, cityName, adName, adCode, typeCode, distance)
}
