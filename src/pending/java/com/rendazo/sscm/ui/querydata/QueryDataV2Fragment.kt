package com.rendazo.sscm.ui.querydata

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.BenefitLinkData
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.QDBottomContentData
import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.data.QDTopMapData
import com.rendazo.sscm.data.QDV2Service
import com.rendazo.sscm.data.TripTimeData
import app.ext.dpToPx
import com.rendazo.sscm.manager.event.ClickEventManager
import com.rendazo.sscm.ui.PickerManager
import com.rendazo.sscm.ui.adapter.query_data.QDLegendAdapter
import com.rendazo.sscm.ui.adapter.query_data.QDServiceAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataMapAdapter
import com.rendazo.sscm.util.PageTracker
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import anim.AnimatorUtil
import cluster.PolygonGroup
import app.binding.FragmentMapBinding
import listeners.ViewClickListener
import router.trackLinkEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class QueryDataV2Fragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener,
    QueryDataCallback {

    companion object

    private var topMapData: QDTopMapData? = null
    @Volatile
    private var isochroneInfo: IsochroneInfoData? = null

    private var linkData: LinkData? = null
    private var linkData2: LinkData? = null

    private var cityCode: String? = null
    private var mapDetail: QDMapDetailData? = null

    private var hasSelectedCity: Boolean = false
    private var uiSettings: UiSettings? = null
    private var poiName: String? = null

    private var cityName: String? = null
    private var centerLatLng: LatLng? = null
    private var centerCircle: Circle? = null
    private var centerPolygon: Polygon? = null
    private var lastLatLng: LatLng? = null
    private var cameraMovePending = false
    private var hasCenteredOnTarget = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var radius: Double? = null
    private var addQuestionData: AddQuestionData? = null
    private var centerMarker: Marker? = null
    private var isLocating = false
    private var areaCacheKey: String? = null
    private var heatOverlay: PolygonGroup? = null
    private var currentMapId: String? = null
    private var customMapSelected = false
    private lateinit var mBinding: FragmentMapBinding
    private lateinit var mapAdapter: QueryDataMapAdapter

    private lateinit var customMapAdapter: QueryDataCustomMapAdapter

    private lateinit var legendAdapter: QDLegendAdapter

    private lateinit var serviceAdapter: QDServiceAdapter

    private lateinit var viewModel: QDV2StateViewModel

    private val mPageId by lazy { PageTracker.getPageIdByPageName(javaClass.name) }

    private var cacheMap = HashMap<String, Any>()
    private var mCustomAreaList: MutableList<String> = ArrayList()
    private val mPoiInitViewModel: PoiInitViewModel by lazy {
        ViewModelProvider(this).get(PoiInitViewModel::class.java)
    }

    private val markerByCoordinate = ConcurrentHashMap<String, Marker>()

    private val mToolViews by lazy {
        hashMapOf(
            0 to mBinding.layoutMapTools.toolFirst,
            1 to mBinding.layoutMapTools.toolSecond,
            2 to mBinding.layoutMapTools.toolThird,
            3 to mBinding.layoutMapTools.toolFourth,
            4 to mBinding.layoutMapTools.toolFifth
        )
    }

    private val mShopServices: HashMap<Int, View> by lazy {
        hashMapOf(
            0 to mBinding.layoutMapTools.shopServiceFirst,
            1 to mBinding.layoutMapTools.shopServiceSecond
        )
    }
    private var currentSelectedServiceIndex = -1

    private val isIsochroneMode = AtomicBoolean(false)
    private val blueRightBg by lazy {
        GradientDrawable().apply {
            setColor(Color.parseColor("#3370FF"))
            // The eight radii are x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so this rounds only the right-hand corners. The values are raw pixels,
            // not dp.
            cornerRadii = floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f)
        }
    }
    private val whiteRightBg by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f)
        }
    }
    private val blueLeftBg by lazy {
        GradientDrawable().apply {
            setColor(Color.parseColor("#3370FF"))
            // Mirror of the right-hand shape: only the top-left and bottom-left corners are
            // rounded, by 8 px each.
            cornerRadii = floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f)
        }
    }
    private val whiteLeftBg by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f)
        }
    }
    private var hintVisible = true
    private val excludedKeys = ArrayList<String>()
    private val tencentMap: TencentMap by lazy {
        mBinding.mapView.map
    }
    private val ivPointTop: Int by lazy {
        // Evaluated once, on first access. If that happens before layout, top is still 0 and the
        // stored value stays at -20 dp.
        mBinding.drawableStart.top - 20.dpToPx()
    }
    private val mPointerAnimator: AnimatorSet by lazy {
        AnimatorUtil.createPointerAnimator({ mBinding.drawableStart }, null)
    }

    private var isBusy = AtomicBoolean(false)

    private var isPickingLocation = AtomicBoolean(false)

    private var isLegendShown = AtomicBoolean(false)

    private var isBindingDone = AtomicBoolean(false)

    private var fetchingFlag = AtomicBoolean(false)

    private var mutex = Mutex()

    private var isFirstLoad = true

    /* ---------------- ActivityResult Launcher ---------------- */
    private val benefitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleBenefitResult(it)
        }

    private val mapDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleMapDetailResult(it)
        }

    private val cityPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleCityPickerResult(it)
        }

    private var pendingQueue = ConcurrentLinkedQueue<String>()

    /** 定位控制器 */
    private val mLocateController by lazy {
        MapPageLocateController(
            activity = activity,
            pageKey = QueryDataV2Fragment::class.java.name,
            onPreStart = { setLoadingVisible(true) },
            onPostStart = { setLoadingVisible(false) },
            onPreShowCenter = { mPointerAnimator.cancel() },
            onCenterShown = { mPointerAnimator.start() },
            onLocateFailed = { setLoadingVisible(false) }
        )
    }

    /**
     * Keys in excludedKeys are the ones the user has unchecked. The list is updated here, before
     * the job is launched, so the job sees the new state.
     */
    private val checkChanged: (String, Boolean) -> Unit = { key, isSelected ->
        var areaChanged = false
        if (key == "area") {
            // Toggling "area" clears the cached area key, so the next job cannot reuse the
            // previous area result.
            areaChanged = true
            areaCacheKey = null
        }

        if (isSelected) {
            excludedKeys.remove(key)
        } else {
            // Unchecking the same key twice adds it twice, and remove() drops only one copy.
            excludedKeys.add(key)
        }
        lifecycleScope.launch(Dispatchers.a()) {
            checkChangedJob(areaChanged)
        }
    }

    private fun formatTripTimeLabel(type: Int?): String {
        // A null or unrecognised type falls back to the 5-minute label.
        val prefix = when (type) {
            TripTimeData.TripType.TenMinutes.type -> "10min"
            TripTimeData.TripType.FifteenMinutes.type -> "15min"
            else -> "5min"
        }
        return "${prefix}步行圈"
    }

    private fun setLoadingVisible(visible: Boolean) {

        if (visible) {
            // The progress is reset right away, but the bar is shown from a posted action. That
            // action can run after the fragment has left, which is why showLoadingBar guards
            // itself.
            mBinding.loadingView.setProgress(0)
            mBinding.loadingView.post {
                showLoadingBar()
            }

        } else {
            // INVISIBLE keeps the bar's layout space, so hiding it does not shift neighbouring
            // views.
            mBinding.loadingView.visibility = View.INVISIBLE
            mBinding.loadingView.stopLoading()
        }
    }

    private fun handleBenefitLink(it: BenefitLinkData?) {
        // With no data, nothing is uploaded and nothing is opened.
        if (it == null) return
        ClickEventManager.upload(mPageId, null, "3360200", "3360209")
        // The click is still recorded when link is null; only the navigation is skipped.
        it.link?.trackLinkEvent()
    }

    private fun showLoadingBar() {
        try {
            // The isDetached check and the catch both cover a posted action that outlives the
            // view.
            if (!isDetached) {
                mBinding.loadingView.visibility = View.VISIBLE
                mBinding.loadingView.startLoading()
            }
        } catch (e: Throwable) {
            // the view may already be gone when the posted action runs
        }

    }

    private fun fadeOutOverlay() {
        // Alpha is left at 0 after fading, so making the icon visible again also needs its alpha
        // restored.
        mBinding.iconFive.animate().alpha(0f).setDuration(200).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.iconFive.isVisible = false
                }
            }).start()
    }

    private fun collapseLegendExtension() {
        val clLegendExtensionRoot = mBinding.clLegendExtension.clLegendExtensionRoot
        if (clLegendExtensionRoot.isVisible) {
            // This animates from the current measured height down to 0. The height is left at 0
            // after collapsing, so showing the view again needs a height set first.
            val valueAnimator = ValueAnimator.ofInt(clLegendExtensionRoot.measuredHeight, 0)
            valueAnimator.duration = 200L
            valueAnimator.addUpdateListener {
                val layoutParams = clLegendExtensionRoot.layoutParams
                layoutParams.height = it?.animatedValue as Int
                clLegendExtensionRoot.layoutParams = layoutParams
                clLegendExtensionRoot.requestLayout()
            }
            // GONE is applied only after the last frame, so the shrink stays visible while it
            // runs.
            valueAnimator.doOnEnd { clLegendExtensionRoot.visibility = View.GONE }
            valueAnimator.start()
        }
    }

    private fun showServicePicker(service: QDV2Service) {
        PickerManager.showMultiLevelPicker(activity, object : PickerManager.OnMultiLevelSelectListener {
            override fun onSelected(data: MultiLevelData?) {
                // A null selection is passed through as is, and the service it belongs to goes
                // with it.
                onServiceAreaSelected(service, data)
            }
        }, null)
    }

}
