/*
 * Shows points of interest around a centre point on a Tencent map, with a bottom sheet listing the
 * same points and a three-level category picker that filters them. Loading runs as a chain: the
 * page detail arrives first, then the category tree, then the points, and each step is started
 * from the previous step's LiveData observer. pageDetail is the shared state for this chain. It
 * holds the centre, radius and current category, which come from the server, can be overridden by
 * the intent's JSON and are later changed by the picker. Every category change goes through
 * reloadPoiPage, which clears the list and markers before asking for new points. The list and the
 * map markers are linked through the adapter's selectedPosition, which also controls how marker
 * icons are drawn.
 */
package com.rendazo.sscm.ui.surroundings

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cluster.Cluster
import cluster.ClusterIconProvider
import cluster.MarkerClusterManager
import cluster.PoiItem
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.view.PageStateLayout
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MapSurroundingPoiData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.SurroundingPoiPageDetailData
import com.rendazo.sscm.databinding.ActivitySurroundingCategoryPoiBinding
import com.rendazo.sscm.getDimenPx
import com.rendazo.sscm.getJsonString
import com.rendazo.sscm.observeSafely
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.SurroundingCategoryPoiAdapter
import com.rendazo.sscm.ui.view.SWPickerView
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
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import app.common.ui.JsonHelper
import listeners.ViewClickListener
import org.json.JSONObject
import app.ext.ErrorReporter

/**
 * Acts as the click target for the listed views, as the map's camera listener (which re-clusters
 * markers) and as the map's marker-click listener.
 */
class SurroundingCategoryPoiActivity : BaseViewBindingActivity<ActivitySurroundingCategoryPoiBinding>(), ViewClickListener,
    TencentMap.OnCameraChangeListener, TencentMap.OnMarkerClickListener {

    companion object

    /**
     * Counted in entries: LruCache's default sizeOf is 1 per entry, so up to 1000 icons are kept.
     */
    val MAX_CLUSTER_PIC_CACHE_SIZE = 1000

    /**
     * Lazy because the binding only exists after inflation. It is first read in initMap, after
     * mapView.onCreate.
     */
    private val tencentMap by lazy {
        mBinding.mapView.map
    }

    private val searchPoiAdapter by lazy {
        SurroundingCategoryPoiAdapter(R.layout.item_surrounding_search_address)
    }

    /**
     * Stays null when the "key_ref_id" extra is missing or is not a valid Long. It is then passed
     * as null to the page-detail request.
     */
    private var refId: Long? = null
    private var params: String? = null

    private lateinit var mMarkerCluster: MarkerClusterManager
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var mLruCache: LruCache<String, BitmapDescriptor>
    private lateinit var mUiSettings: UiSettings
    private lateinit var mSurroundingCategoryPoiViewModel: SurroundingCategoryPoiViewModel
    /**
     * Parallel picker columns: levelTwoList[i] holds the children of levelOneList[i], and
     * levelThreeList[i][j] holds the children of levelTwoList[i][j]. updatePickerData refills all
     * three together.
     */
    private val levelOneList = ArrayList<MultiLevelData>()
    private val levelTwoList = ArrayList<MutableList<MultiLevelData>>()
    private val levelThreeList = ArrayList<MutableList<List<MultiLevelData>>>()
    private var animator: ValueAnimator? = null
    /**
     * Full open height of the picker panel in pixels. The panel is treated as open only when its
     * height equals this exactly, and as closed only when its height is 0.
     */
    private var sheetHeight = getDimenPx(260)
    private var pageDetail: SurroundingPoiPageDetailData? = null
    private var circle: Circle? = null
    private var centerMarker: Marker? = null

    override fun fitsSystemWindows(): Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_surrounding_category_poi

    override fun getViewBinding(): (LayoutInflater) -> ActivitySurroundingCategoryPoiBinding {
        return ActivitySurroundingCategoryPoiBinding::inflate
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mBinding.titleView.setBackAction(this)
        mBinding.titleView.setOnClickListener { hideListPanel() }
        // Must run before initData triggers loadPageDetail, which needs refId and, later, params.
        parseIntent()
        initMap(savedInstanceState)
        initBottomSheet()
        initPoiList()
        mBinding.stateLayout.setOnReloadButtonClickListener(object : PageStateLayout.OnReloadListener {
            override fun onReload(view: View) {
                loadPageDetail()
            }
        })
        mBinding.sideLayout.setOnClickListener(this)
        mBinding.contentLayout.setOnClickListener(this)
        mBinding.clBottom.setOnClickListener(this)
        mBinding.secondImage.setOnClickListener(this)
        mBinding.pickerView.setOnPickerOptionsSelectListener(object : SWPickerView.OnPickerOptionsSelectListener {
            // The three indexes address the parallel level lists. Example: (2, 0, 1) picks
            // levelOneList[2], levelTwoList[2][0] and levelThreeList[2][0][1]. When that
            // third-level list is empty, the level-three code and name are set to null. Any index
            // error is reported rather than thrown, and the page is then not reloaded.
            override fun onOptionsSelect(option1: Int, option2: Int, option3: Int) {
                try {
                    val ll1: MultiLevelData = levelOneList[option1]
                    val ll2: MultiLevelData = levelTwoList[option1][option2]
                    val ll3: MultiLevelData? = levelThreeList[option1][option2].let {
                        if (it.isEmpty()) null else it[option3]
                    }
                    pageDetail?.categoryLevelOneCode = ll1.code
                    pageDetail?.categoryLevelOneName = ll1.name
                    pageDetail?.categoryLevelTwoCode = ll2.code
                    pageDetail?.categoryLevelTwoName = ll2.name
                    pageDetail?.categoryLevelThreeCode = ll3?.code
                    pageDetail?.categoryLevelThreeName = ll3?.name

                    hideListPanel()
                    reloadPoiPage()
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("onOptionsSelect failed", e))
                }
            }
        })
        // Posted so that frameContainer has been measured. Example: a container of 1600 px, a peek
        // of 350 px and 10dp = 30 px give the bottom layout 1280 px.
        mBinding.clBottom.post {
            val params: FrameLayout.LayoutParams = mBinding.bottomLayout.layoutParams as FrameLayout.LayoutParams
            params.height = mBinding.frameContainer.measuredHeight - bottomSheetBehavior.peekHeight + getDimenPx(10)
            mBinding.bottomLayout.layoutParams = params
        }
        // Created after all listeners, but before any marker icon is requested. Icons are
        // requested only once points arrive.
        mLruCache = ClusterIconCache(MAX_CLUSTER_PIC_CACHE_SIZE)
    }

    override fun initData() {
        super.initData()
        mSurroundingCategoryPoiViewModel = ViewModelProviders.of(this).get(SurroundingCategoryPoiViewModel::class.java)
        // First link of the load chain. On success, the intent's category (if any) overrides the
        // server's. The circle and title are drawn, and only then is the category tree requested.
        // A success code with null data is shown as a load failure.
        mSurroundingCategoryPoiViewModel.poiPageDetailLiveData.observeSafely(this) {
            if (it.code == 0) {
                if (it.data == null) {
                    showErrorState(true, it.code)
                    ToastUtils2.showToast(R.string.layer_error)
                    return@observeSafely
                }
                pageDetail = it.data
                parseExtraParams()
                LogUtils.debug("surroundingPoiPageDetail with mSurroundingPoiPageDetailData=${JsonHelper.toJsonSafely(pageDetail)}")
                renderPageInfo()
                mSurroundingCategoryPoiViewModel.loadSurroundingIndustryData()
            } else {
                showErrorState(true, it.code)
                ToastUtils2.showToast(it.msg)
            }
        }

        // Clears the loading state before checking the result. An empty tree is shown as an error
        // with code -1, so the state layout goes to LOAD_FAILED.
        mSurroundingCategoryPoiViewModel.industryLiveData.observeSafely(this) {
            setLoadingState(false)
            if (it.code == 0) {
                if (it.data.isNullOrEmpty()) {
                    showErrorState(true, -1)
                    ToastUtils2.showToast(getString(R.string.layer_error))
                    return@observeSafely
                }
                updatePickerData(it.data!!)
                reloadPoiPage()
            } else {
                showErrorState(true, it.code)
                ToastUtils2.showToast(it.msg)
            }
        }

        // The list is always re-rendered on success, even when it is empty, so the empty view and
        // the "0" count appear. A failure only shows a toast and leaves the cleared list as it is.
        mSurroundingCategoryPoiViewModel.poiLiveData.observeSafely(this) {
            dismissLoading()
            if (it.code == 0) {
                renderPoiList(it.data.orEmpty())
            } else {
                ToastUtils2.showToast(it.msg)
            }
        }

        loadPageDetail()
    }

    /**
     * Clearing first means the selection, rows and markers of the previous category never mix with
     * the new result.
     */
    private fun reloadPoiPage() {
        showLoading(R.string.loading)
        resetPoiList()
        mSurroundingCategoryPoiViewModel.loadSurroundingPoiData(pageDetail)
    }

    /**
     * Restarts the whole chain. It is also the reload button's action, so a retry after any
     * failure requests the page detail again.
     */
    private fun loadPageDetail() {
        setLoadingState(true)
        mSurroundingCategoryPoiViewModel.loadSurroundingPoiPageDetail(refId)
    }

    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.clBottom)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // Moves the bottom layout up by a third of the sheet's travel. Example: a sheet of 800
            // px with a 200 px peek gives 600 px of travel, so at slideOffset 0.5 the layout
            // shifts up by 100 px.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val bottomHeight: Int = bottomSheet.height - bottomSheetBehavior.peekHeight
                val translateY: Float = bottomHeight * slideOffset / 3
                mBinding.bottomLayout.translationY = -translateY
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag or settle of the sheet closes the picker panel, so the two never
                // animate at the same time.
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> hideListPanel()
                }
            }
        })
        // Posted so the header has a measured height. Example: a 1000 px header gives a 350 px
        // peek.
        mBinding.headerLayout.post {
            bottomSheetBehavior.setPeekHeight((mBinding.headerLayout.measuredHeight * 0.35f).toInt())
            val lp = mBinding.clBottom.layoutParams as CoordinatorLayout.LayoutParams
            // The sheet height is derived from the measured header, title and content heights,
            // minus BarUtils.getStatusBarHeight() and 15dp.
            lp.height = mBinding.headerLayout.measuredHeight - mBinding.titleView.measuredHeight - mBinding.contentLayout.measuredHeight - BarUtils.getStatusBarHeight() - getDimenPx(15)
            mBinding.clBottom.layoutParams = lp
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState)
        mUiSettings = tencentMap.uiSettings
        mUiSettings.isZoomControlsEnabled = false // 缩放按钮
        tencentMap.isTrafficEnabled = false
        // A tap on empty map collapses the list and closes the picker.
        tencentMap.setOnMapClickListener {
            collapseBottomSheet()
            hideListPanel()
        }
        tencentMap.setOnCameraChangeListener(this)
        tencentMap.setOnMarkerClickListener(this)

        // The cluster manager asks this provider for icons. Both paths go through mLruCache, so
        // icons are rebuilt only on a cache miss.
        mMarkerCluster = MarkerClusterManager(applicationContext, tencentMap, object : ClusterIconProvider {
            override fun getClusterIcon(cluster: Cluster?): BitmapDescriptor? {
                return createClusterIcon(cluster)
            }

            override fun getPoiIcon(poiItem: PoiItem?): BitmapDescriptor? {
                return createSingleClusterIcon(poiItem)
            }
        })
        //点击聚合点的回调
        mMarkerCluster.setClusterClickListener { p0, p1 ->
            if (p0 != null && p1 != null) {
                try {
                    // Drops indexes that fall outside the adapter's current rows, for example
                    // after a reload has cleared the list. The list is scrolled so the row sits at
                    // the top, and then selected like a row tap.
                    if (p1.getIndex() in 0..searchPoiAdapter.itemCount - 1) {
                        mBinding.recyclerView.scrollToPosition(p1.getIndex())
                        val linearLayoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
                        linearLayoutManager.scrollToPositionWithOffset(p1.getIndex(), 0)
                        selectPoi(p1.getIndex())
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(Throwable("onSingleClusterMarkerFocused failed", e))
                }
            }

        }
    }

    private fun initPoiList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = searchPoiAdapter
        searchPoiAdapter.setEmptyView(R.layout.cm_layout_empty)
        searchPoiAdapter.setOnItemClickListener { adapter, view, position ->
            selectPoi(position)
        }
        searchPoiAdapter.setEmptyView(R.layout.cm_layout_empty_no_data)
    }

    /**
     * Clears the lists first because composeCustomLevel3PickerData fills the lists passed to it.
     * Without the clear, a second tree would be appended to the first.
     */
    private fun updatePickerData(list: List<MultiLevelData>) {
        levelOneList.clear()
        levelTwoList.clear()
        levelThreeList.clear()
        PickerManager.composeCustomLevel3PickerData(list, levelOneList, levelTwoList, levelThreeList)
        mBinding.pickerView.setItems(levelOneList, levelTwoList, levelThreeList)
    }

    private fun renderPageInfo() {
        // Removes the circle and marker from any earlier load, so repeated reloads do not stack
        // overlays.
        circle?.remove()
        centerMarker?.remove()
        // Missing coordinates fall back to 0.0, 0.0, and a missing radius falls back to 3 km. The
        // radius is in metres, so 2.0 km becomes 2000.
        val latLng = LatLng(pageDetail?.lat ?: 0.0, pageDetail?.lng ?: 0.0)
        val circleOptions = CircleOptions()
        circleOptions.radius((pageDetail?.radiusKm ?: 3.0) * 1000)
        circleOptions.strokeWidth(0.0f)
        circleOptions.fillColor(Color.parseColor("#2B347FFF"))
        circleOptions.center(latLng)
        circle = tencentMap.addCircle(circleOptions)

        // zIndex 1 keeps the pin above the circle. The anchor (0.5, 1.0) puts the bottom centre of
        // the icon on the centre point.
        centerMarker = tencentMap.addMarker(
            MarkerOptions(latLng)
                .zIndex(1.0f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_map_custom_category_poi_center))
                .anchor(0.5f, 1.0f)
        )
        moveCameraToPage()
        mBinding.titleView.setTitle(pageDetail?.pageTitle)
        // The expiry text, its label and its divider are shown or hidden together.
        if (pageDetail?.expireDate.isNullOrEmpty()) {
            mBinding.fifthText.visibility = View.GONE
            mBinding.fourthText.visibility = View.GONE
            mBinding.fourthDivider.visibility = View.GONE
        } else {
            mBinding.fifthText.visibility = View.VISIBLE
            mBinding.fourthText.visibility = View.VISIBLE
            mBinding.fourthDivider.visibility = View.VISIBLE
            mBinding.fourthText.text = pageDetail?.expireDate
        }
    }

    private fun renderPoiList(list: List<MapSurroundingPoiData>?) {
        // The count follows two spaces. An empty list shows "0".
        mBinding.firstText.text = "${getCategoryTitle()}  ${list?.size}家"
        mBinding.secondText.text = "${getCategoryTitle()}"
        // Only a non-empty result moves the camera or sets markers. Rows are appended, which
        // relies on resetPoiList having cleared the adapter first.
        if (!list.isNullOrEmpty()) {
            searchPoiAdapter.data.addAll(list)
            moveCameraToPage()
            mMarkerCluster.setPoiItems(list)
        }
        searchPoiAdapter.notifyDataSetChanged()
    }

    private fun parseExtraParams() {
        try {
            // A null, empty or literal "null" extra leaves the server's category unchanged. Keys
            // read from the JSON overwrite all six category fields of pageDetail.
            if (params.isNullOrEmpty() || "null" == params) return
            val jo = JSONObject(params as String)
            pageDetail?.categoryLevelOneCode = jo.getJsonString("categoryLevelOneCode")
            pageDetail?.categoryLevelOneName = jo.getJsonString("categoryLevelOneName")
            pageDetail?.categoryLevelTwoCode = jo.getJsonString("categoryLevelTwoCode")
            pageDetail?.categoryLevelTwoName = jo.getJsonString("categoryLevelTwoName")
            pageDetail?.categoryLevelThreeCode = jo.getJsonString("categoryLevelThreeCode")
            pageDetail?.categoryLevelThreeName = jo.getJsonString("categoryLevelThreeName")
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onParseAndInitExtraParams failed with mParams=$params", e))
        }
    }

    private fun selectPoi(position: Int) {
        try {
            // The sheet collapses and the picker closes even when the same row is chosen again.
            // Only the selection update is skipped in that case.
            collapseBottomSheet()
            hideListPanel()
            if (position == searchPoiAdapter.selectedPosition)
                return
            // The position is set before calling the cluster manager. createSingleClusterIcon
            // reads selectedPosition both to pick the selected drawable and as part of its cache
            // key.
            searchPoiAdapter.selectedPosition = position
            mMarkerCluster.selectPoi(searchPoiAdapter.getItem(position))
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onPoiSelected failed", e))
        }
    }

    private fun collapseBottomSheet() {
        //如果列表面板展开了，先收起
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun hideListPanel() {
        // Ignored while an animation is running. The panel's height is then between 0 and
        // sheetHeight, so the open and closed checks would be meaningless.
        if (animator != null && animator!!.isRunning) return
        //面板当前是显示的，就隐藏面板
        if (sheetHeight == mBinding.pickerView.height) {
            animateListPanel(false)
        }
    }

    private fun showListPanel() {
        if (animator != null && animator!!.isRunning) return
        // The sheet collapses before the panel opens, so both are never expanded together.
        collapseBottomSheet()
        //面板当前是隐藏的，就展示面板
        if (mBinding.pickerView.height == 0) {
            animateListPanel(true)
        }
    }

    private fun showErrorState(visible: Boolean, code: Int) {
        // The list (its "暂无数据") stays out of sight under a failure, keeping the sheet's height; setLoadingState(false) shows it again.
        mBinding.recyclerView.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        // Code -9999 selects NO_NET. Every other code, including the -1 used for empty data,
        // selects LOAD_FAILED.
        if (visible) {
            //error state
            if (code == -9999) {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.NO_NET
            } else {
                mBinding.stateLayout.state = PageStateLayout.Companion.State.LOAD_FAILED
            }
        } else {
            //not error
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
        }
    }

    /**
     * Only used for the page-detail and category steps. The point request uses showLoading and
     * dismissLoading instead.
     */
    private fun setLoadingState(resumed: Boolean) {
        if (resumed) {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.LOADING
        } else {
            mBinding.stateLayout.state = PageStateLayout.Companion.State.NONE
            mBinding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun toggleBottomSheet() {
        // Any state other than collapsed, including expanded or half-settled, goes to collapsed.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Does nothing while the panel is animating, or when its height is between the two end values.
     */
    private fun toggleListPanel() {
        if (animator != null && animator!!.isRunning) return
        if (sheetHeight == mBinding.pickerView.height) {
            hideListPanel()
        } else if (mBinding.pickerView.height == 0) {
            showListPanel()
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            mBinding.sideLayout.id -> toggleBottomSheet()
            mBinding.secondImage.id -> {
                // Closes the picker and recentres the map on the page's circle.
                hideListPanel()

                moveCameraToPage()
            }
            mBinding.contentLayout.id -> toggleListPanel()
        }
    }

    private fun animateListPanel(showing: Boolean) {
        // Runs from 0 to 1 to open and from 1 to 0 to close. The field keeps the latest animator,
        // so the guards and onDestroy see it.
        animator = if (showing) ValueAnimator.ofFloat(0.0f, 1.0f) else ValueAnimator.ofFloat(
            1.0f,
            0.0f
        )
        animator?.duration = 300
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // At value 0.5 the arrow is turned 90° and the panel is half height. For example, a
            // sheetHeight of 780 px gives 390 px. At 1 the arrow is turned 180° and the panel is
            // exactly sheetHeight, which the open check relies on.
            mBinding.firstImage.rotation = 180 * value
            val height = sheetHeight * value
            mBinding.pickerView.layoutParams.height = height.toInt()
            mBinding.pickerView.requestLayout()
        }
        animator?.start()
    }

    private fun moveCameraToPage() {
        val latLng = LatLng(pageDetail?.lat ?: 0.0, pageDetail?.lng ?: 0.0)
        // The radius is matched exactly: 1, 2 and 3 km map to zoom 15, 14 and 13.5. Any other
        // value, or null, falls back to zoom 16.
        val zoomLevel = when (pageDetail?.radiusKm) {
            1.0 -> 15.0f
            2.0 -> 14.0f
            3.0 -> 13.5f
            else -> 16f
        }
        tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
    }

    override fun onMarkerClick(p0: Marker?): Boolean {
        return mMarkerCluster.isClusterMarker(p0)
    }

    /**
     * A parse failure is reported and leaves refId null. The "key_input" extra is still read.
     */
    private fun parseIntent() {
        val refIdText = intent?.getStringExtra("key_ref_id")
        try {
            refId = refIdText?.toLong()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("checkIntent of parsing reportInstanceId failed", e))
        }
        params = intent?.getStringExtra("key_input")
    }

    private fun resetPoiList() {
        // -1 matches no row, so after a reload no marker uses the selected icon.
        searchPoiAdapter.selectedPosition = -1
        searchPoiAdapter.data.clear()
        searchPoiAdapter.notifyDataSetChanged()
        clearMarkers()
    }

    private fun clearMarkers() {
        try {
            // Called to clear the markers. Any failure is reported, so the reload still goes on to
            // request the new points.
            mMarkerCluster.resume()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("clearMarker error", e))
        }
    }

    // Cache for rendered cluster marker icons
    private class ClusterIconCache(maxSize: Int) : LruCache<String, BitmapDescriptor>(maxSize) {
        /**
         * Evicted descriptors are dropped with no extra cleanup.
         */
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: BitmapDescriptor, newValue: BitmapDescriptor?) {
        }
    }

    private fun createClusterIcon(cluster: Cluster?): BitmapDescriptor? {
        // Clusters are cached by size only, so every cluster of the same size shares one icon. A
        // null cluster is treated as size 0, giving the key "Cluster{0}".
        val clusterId: String = "${cluster?.getSize() ?: 0}"
        val cacheKey = "Cluster{$clusterId}"
        var iconBitmap: BitmapDescriptor? = mLruCache.get(cacheKey)
        if (iconBitmap == null) {
            val view: View = layoutInflater.inflate(R.layout.view_cluster, null)
            val clusterNum: TextView = view.findViewById(R.id.cluster_num)
            clusterNum.text = clusterId
            // Measuring with 0, 0 means UNSPECIFIED in both directions, so the view takes its
            // natural size. Using the larger side for both dimensions makes the icon square.
            // Example: a view measured at 40×30 becomes 40×40.
            view.measure(0, 0)
            val width = Math.max(view.measuredWidth, view.measuredHeight)
            val height = Math.max(view.measuredWidth, view.measuredHeight)
            view.layoutParams = ViewGroup.LayoutParams(width, height)
            iconBitmap = BitmapDescriptorFactory.fromView(view)
            mLruCache.put(cacheKey, iconBitmap)
        }
        return iconBitmap
    }

    private fun createSingleClusterIcon(poi: PoiItem?): BitmapDescriptor? {
        if (poi == null) return null
        return try {
            // The key combines the item's hash with the current selected position. A change of
            // selection therefore produces new keys, and fresh icons are drawn with the updated
            // selected or unselected image.
            val cacheKey: String = "${poi.hashCode()}-${searchPoiAdapter.selectedPosition}"
            var iconBitmap: BitmapDescriptor? = mLruCache.get(cacheKey)
            if (iconBitmap == null) {
                val view = layoutInflater.inflate(R.layout.view_single_cluster, null)
                val iconImageView: ImageView = view.findViewById<View>(R.id.iv_image) as ImageView
                iconImageView.setImageResource(
                    if (searchPoiAdapter.getItemPosition(poi as MapSurroundingPoiData) == searchPoiAdapter.selectedPosition)
                        R.drawable.ic_poi_selected
                    else
                        R.drawable.ic_poi_unselected
                )
                val nameTextView = view.findViewById<View>(R.id.tv_name) as TextView
                nameTextView.text = poi.poiName
                iconBitmap = BitmapDescriptorFactory.fromView(view)
                mLruCache.put(cacheKey, iconBitmap)
                iconBitmap
            } else iconBitmap
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("getSingleClusterIcon failed", e))
            null
        }
    }

    override fun onPause() {
        mBinding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mBinding.mapView.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        try {
            // Teardown errors are swallowed so that super.onDestroy still runs.
            mBinding.mapView?.onDestroy()
            animator?.cancel()
            animator?.removeAllListeners()
            mMarkerCluster.destroy()
        } catch (e: Throwable) {
        }
        super.onDestroy()
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {}

    /**
     * Runs after every camera move, including the animated moves from moveCameraToPage, so
     * clusters are rebuilt for the new zoom and view.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        mMarkerCluster.refresh()
    }

    /**
     * Joins the non-empty level names with "-". A level-two name equal to "不限" is skipped, and so
     * is a level-three name equal to "不限" or equal to the level-two name. Example: "A", "B", "B"
     * gives "A-B".
     */
    private fun getCategoryTitle(): String {
        var title = ""
        title += (pageDetail?.categoryLevelOneName ?: "")
        val ll2: String? = pageDetail?.categoryLevelTwoName
        val ll3: String? = pageDetail?.categoryLevelThreeName
        if (!ll2.isNullOrEmpty() && ll2 != "不限") {
            if (title.isNotEmpty()) {
                title += "-"
            }
            title += ll2
        }
        if (!ll3.isNullOrEmpty() && ll3 != "不限" && ll3 != ll2) {
            if (title.isNotEmpty()) {
                title += "-"
            }
            title += ll3
        }
        return title
    }
}
