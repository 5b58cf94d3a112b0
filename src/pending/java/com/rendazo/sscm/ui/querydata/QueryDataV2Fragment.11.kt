package com.rendazo.sscm.ui.querydata

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.sscm.data.QDV2Service
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.adapter.query_data.QDLegendAdapter
import com.rendazo.sscm.ui.datacompare.DataCompareActivity
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import app.binding.FragmentMapBinding
import app.ext.ErrorReporter
import kotlinx.coroutines.launch
import listeners.ViewClickListener

class QueryDataV2Fragment : BaseFragment(), ViewClickListener,
    TencentMap.OnCameraChangeListener, QueryDataCallback {

    // ---- ViewBinding ----
    private lateinit var mBinding: FragmentMapBinding

    private lateinit var mQDLegendAdapter: QDLegendAdapter
    private lateinit var mViewModel: QDV2StateViewModel
    private lateinit var mCenterCircle: Circle
    private lateinit var mCenterPolygon: Polygon

    private var cameraMovePending: Boolean = false
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mMapId: String? = null
    private var centerMarker: Marker? = null
    private var areaCacheKey: String? = null
    private var isCsTipBlocked = false

    // ---------- Lifecycle ----------

    override fun initData(savedInstanceState: Bundle?) {
        initMap(savedInstanceState)
        initBottomSheet()
        applyGradientBackground()
        initZoomSeekBar()
        initMapAdapters()

        mQDLegendAdapter = QDLegendAdapter().apply {
            setCheckedCallback(checkChangedCallback)
        }
        mBinding.footerBinding.rvLegend.apply {
            adapter = mQDLegendAdapter
            layoutManager = LinearLayoutManager(this@QueryDataV2Fragment.context)
            addItemDecoration(SpacingItemDecoration())
        }
        mBinding.clBottom.clIsochroneInfo.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                showIsochronePanel()
            }
        })
        mBinding.clBottom.tvTimeCircle.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The two ids tag the page section and the tapped control for click analytics.
                ClickEventManager.upload(getEventPageId(this@QueryDataV2Fragment), null, "3360800", "3360801")
                showIsochronePanel()
            }
        })
        mBinding.clBottom.tvRadius.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(getEventPageId(this@QueryDataV2Fragment), null, "3360800", "3360802")
                showRadiusPanel(false, true)
            }
        })
        mBinding.layoutSurroundHint.clRoot.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                ClickEventManager.upload(getEventPageId(this@QueryDataV2Fragment), null, "3360600", "3360602")
                requestPoiWithIndustry(QDV2Service(code = "10032"), null)
            }
        })
        mBinding.sectionThree.setOnClickListener(this@QueryDataV2Fragment)
        mBinding.hintText.setOnClickListener(this@QueryDataV2Fragment)
        mBinding.iconEleven.setOnClickListener(this@QueryDataV2Fragment)
        mBinding.mapView.setMoveEndListener {
            setPendingFlag(true)
            // The animation starts only when it is not already running and iconSixteen is fully
            // opaque.
            if (!animatorSet.isRunning) {
                if (mBinding.iconSixteen.alpha == 1f) {
                    animatorSet.start()
                }
            }
        }
        mBinding.pageState.setOnReloadButtonClickListener { refreshLegendState() }
        mBinding.loadingView.setOnClickListener(this@QueryDataV2Fragment)
        mBinding.clBottom.touchLayout.setTouchDownListener {
            // Any touch on the bottom area folds both the recommend panel and the legend
            // extension.
            collapseRecommendPanel()
            collapseLegendExtension()
        }
        mBinding.ivCreateCsMapTips.setOnClickListener(object : ViewClickListener {
            override fun onViewClick(v: View) {
                // The flag is set before the call so repeated taps save and query once, and this
                // file never clears it.
                if (!isCsTipBlocked) {
                    isCsTipBlocked = true
                    saveAndQueryMap()
                }
            }
        })
        mBinding.ivPoiCardClose.setOnClickListener(object : ViewClickListener { // poi 卡片关闭
            override fun onViewClick(v: View) {
                invokeRefresh(this@QueryDataV2Fragment)
            }
        })
        mBinding.ivDataExport.setOnClickListener(object : ViewClickListener { // 进入数据对比页
            override fun onViewClick(v: View) {
                val intent = Intent(requireActivity(), DataCompareActivity::class.java)
                intent.putExtra("city", getPageId(this@QueryDataV2Fragment))
                intent.putExtra(
                    "poiName",
                    getCacheKey(this@QueryDataV2Fragment)
                )
                intent.putExtra(
                    "latlng",
                    getMapOf(this@QueryDataV2Fragment).cameraPosition.target
                )
                requireActivity().startActivity(intent)
            }
        })
    }

    override fun onFragmentPause() {
        super.onFragmentPause()

        // The map view must receive pause along with the fragment, and open panels are folded so
        // they do not stay expanded on return.
        mBinding.mapView.onPause()
        collapseRecommendPanel()
        collapseLegendExtension()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMapBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun bindViewModel() {
        getPoiInitViewModel().getParamData().observe(this, ::onPoiParamChanged)
        getPoiInitViewModel().restoreFromBundle(arguments)
    }

    // ---------- Camera Callbacks ----------

    override fun onCameraChangeFinished(position: CameraPosition?) {
        // Nothing is updated when the SDK passes no position.
        position ?: return

        // Keep the center circle on the camera target
        mCenterCircle.center = position.target

        updateHintCard()

        // Handle poi fetch once the camera has settled after a user move
        if (cameraMovePending) {
            cameraMovePending = false
            // Outside the POI range the camera is re-centred on the target instead of fetching.
            if (getPoiInitViewModel().isWithinPoiRange(position.target)) {
                // Fetch the POI at the new camera target and show it
                lifecycleScope.launch {
                    // A null POI shows nothing and keeps whatever card is already on screen.
                    val poiItem = getPoiInitViewModel().toRealPoi()
                    if (poiItem != null) {
                        showPoiItem(poiItem)
                    }
                }
                // This runs right away and does not wait for the launched lookup to return.
                updatePoiState()
            } else {
                locateTo(LatLng(position.target.latitude, position.target.longitude))
            }
        }

        // Leave isochrone mode once the target moves out of the center polygon
        if (isochroneMode.get() && position.target != null) {
            // The target was null-checked on the line above, so the assertion cannot throw here.
            if (!mCenterPolygon.contains(position.target!!)) {
                exitIsochroneMode()
            }
        }
    }

    override fun onCameraChange(position: CameraPosition?) {
        // Called repeatedly while the camera moves, and the busy flag is cleared only when a move
        // is pending.
        if (cameraMovePending) {
            isBusy.set(false)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getPoiInitViewModel().restoreFromBundle(arguments)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Teardown errors are reported instead of thrown, so super.onDestroyView still runs.
        try {
            mBinding.mapView.onDestroy()
            mBinding.loadingView.release()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onDestroyView error", e))
        }
        super.onDestroyView()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        mBinding.mapView.onResume()
        // Map details reload on resume only when a map id exists, using the current visible region
        // and zoom.
        mMapId?.let {
            mViewModel.loadMapDetail(
                it,
                getTencentMap().projection.visibleRegion,
                getTencentMap().cameraPosition.zoom,
            )
        }
        // Bottom content reloads only once binding has finished.
        if (isBindingDone.get()) {
            mViewModel.loadBottomContentData()
        }
        // Top map data reloads only while the fetching flag is set.
        if (fetchingFlag.get()) {
            mViewModel.loadTopMapData()
        }
    }

    companion object {
    }
}
