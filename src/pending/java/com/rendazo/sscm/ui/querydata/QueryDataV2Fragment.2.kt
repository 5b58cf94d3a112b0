package com.rendazo.sscm.ui.querydata

import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentMapBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.IsochroneInfoData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.PointData
import com.rendazo.sscm.data.QDV2Service
import com.rendazo.sscm.help.MapPickerIntents
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.adapter.query_data.QDServiceAdapter
import com.tencent.mmkv.MMKV
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import ralreno.SpacingItemDecoration
import app.ext.ErrorReporter
import app.ext.dpToPx
import listeners.ViewClickListener
import org.json.JSONObject
import app.common.ui.PermissionHelper
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class QueryDataV2Fragment : BaseFragment(), ViewClickListener,
    TencentMap.OnCameraChangeListener, QueryDataCallback {

    @Volatile
    private var isochroneInfo: IsochroneInfoData? = null

    private var linkData2: LinkData? = null

    private var hasSelectedCity = false

    private var uiSettings: UiSettings? = null

    private var cityName: String? = null

    private var poiName: String? = null

    private var centerLatLng: LatLng? = null

    private var lastLatLng: LatLng? = null

    /** 是否在等待地图移动 */
    private var cameraMovePending = false

    /** 是否已经居中到目标位置 */
    private var hasCenteredOnTarget = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var radius: Double? = null

    private var currentMapId: String? = null
    private var customMapSelected: Boolean = false

    private lateinit var mBinding: FragmentMapBinding

    private lateinit var mQDServiceAdapter: QDServiceAdapter

    private lateinit var mViewModel: QDV2StateViewModel

    /**
     * The first access must come after mBinding is assigned, or the lateinit read throws.
     */
    private val tencentMap: TencentMap by lazy {
        mBinding.mapView.map
    }

    private var hintVisible = false

    private var isPickingLocation = AtomicBoolean(false)

    private var pendingQueue = ConcurrentLinkedQueue<String>()
    private val benefitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.getParcelableExtraCompat<MapSelectResult>(MapPickerContract.EXTRA_RESULT)?.let { res ->
            onLocationPicked(
                MapPoiItem(
                    title = res.title,
                    address = res.address,
                    latitude = res.lat,
                    longitude = res.lng
                )
            )
        }
    }
    private val hashMapCache: HashMap<String, Any> by lazy { HashMap() }

    private val isIsochroneMode = AtomicBoolean(false)

    private fun openLinkWithQuery(linkData: LinkData?) {
        // A null link opens nothing.
        linkData ?: return
        val isochroneMode = isIsochroneMode.get()
        // The query depends on the mode. type=2 carries the isochrone fence type and fence, while
        // type=1 carries the radius, which defaults to Radius.One.
        val resultUrl = if (isochroneMode) {
            "${linkData.url}?type=2&poiName=${poiName}&lat=${centerLatLng?.latitude}&lng=${centerLatLng?.longitude}&fenceType=${isochroneInfo?.type}&fence=${isochroneInfo?.fence}"
        } else {
            "${linkData.url}?type=1&poiName=${poiName}&radiusKm=${radius ?: PoiData.Companion.Radius.One.value}&lat=${centerLatLng?.latitude}&lng=${centerLatLng?.longitude}"
        }
        // The passed LinkData is changed in place, and its url now holds the full query.
        linkData.url = resultUrl
        AppRouter.openLink(this.activity, linkData)
    }

    private fun launchServicePage() {
        val intent = MapPickerIntents.newIntentFromFragment(
            this,
            cityName,
            getValidCenter(),
            poiName,
            goodsId = "10032",
        )
        benefitLauncher.launch(intent)
    }

    private fun buildPoiJson(point: PointData): JSONObject {
        return JSONObject().apply {
            put("goodsId", "10032")
            put("gps", JSONObject().apply {
                put("lat", point.lat)
                put("lng", point.lng)
                put("poiName", point.cardData?.name)
                // An unset radius falls back to Radius.One, as in the type=1 link.
                put("radiusKm", radius ?: PoiData.Companion.Radius.One.value)
            })
        }
    }

    private fun refreshCustomMap() {
        // This is written before the null check, so the cache is updated on every call, even when
        // no custom map id is set.
        MMKV.defaultMMKV().encode(buildCacheMapId(), currentMapId)
        val mapId = currentMapId ?: return
        // Data is requested for the region and zoom currently on screen.
        mViewModel.loadCustomMapData(
            mapId,
            tencentMap.projection.visibleRegion,
            tencentMap.cameraPosition.zoom
        )
    }

    /**
     * requireContext throws if this is first read while the fragment is detached.
     */
    private val drawableStart: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_drawable_start)
    }

    private val drawableEnd: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_drawable_end)
    }

    private fun updateLocationUi() {
        if (!PermissionHelper.hasLocationPermission(BaseApplication.getAppContext())) {
            showPermissionException(
                "定位权限未开启",
                "开启保证使用体验",
                "去开启",
                isPermissionType = true
            )
            // hasCenteredOnTarget is shared with the GPS branch below. Only the first of these two
            // paths recenters the camera on its current target.
            if (!hasCenteredOnTarget) {
                hasCenteredOnTarget = true
                val targetLatLng = tencentMap.cameraPosition.target
                locateTo(targetLatLng)
            }
            return
        }
        if (!CommonUtils.isGpsEnabled()) {
            showPermissionException(
                "GPS未开启",
                "开启保证使用体验",
                "去开启",
                isPermissionType = false
            )
            if (!hasCenteredOnTarget) {
                hasCenteredOnTarget = true
                val targetLatLng = tencentMap.cameraPosition.target
                locateTo(targetLatLng)
            }
            return
        }
        // With no POI name yet, placeholder texts are shown instead of empty ones.
        if (poiName.isNullOrEmpty()) {
            mBinding.countText.setText(R.string.query_data_check_location)
            mBinding.hintText.setText(R.string.query_data_loading)
        } else {
            mBinding.countText.text = poiName
            mBinding.hintText.text = cityName
        }
        // This is reached only when location permission and GPS are both on.
        ToastUtils2.show(R.string.query_data_check_location)
    }

    private fun resetLayoutState() {
        resetLayoutWith(
            reloadPoi = false,
        )
    }

    private fun hideNoticeView() {
        hintVisible = false
        mBinding.noticeLayout.root.visibility = View.GONE
    }

    private fun resetLocationTitle() {
        mBinding.countText.setText(R.string.query_data_no_location)
        mBinding.locationTip.root.visibility = View.GONE
    }

    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.clBottom.root).apply {
            y0(AppHelper.getDimenPx(335))
            S(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Errors in a slide frame are reported and not rethrown, so dragging
                    // continues.
                    runCatching {
                        val dialogHeight = bottomSheet.height
                        val bottomSheetOffset = dialogHeight - bottomSheetBehavior.g0()
                        mBinding.iconSeven.alpha = 1 - slideOffset
                        mBinding.gridView.alpha = 1 - slideOffset
                        mBinding.filterRow.alpha = 1 - slideOffset
                        mBinding.sectionFour.alpha = 1 - slideOffset
                        // The offset is the sheet height minus bottomSheetBehavior.g0(). With an
                        // offset of 600 px at slideOffset 0.6, sectionOne moves up 600 * 0.6 / 3 =
                        // 120 px.
                        mBinding.sectionOne.translationY = -(bottomSheetOffset * slideOffset / 3)

                        mBinding.iconFour.alpha = 1 - slideOffset
                        mBinding.iconFive.alpha = 1 - slideOffset
                    }.onFailure {
                        ErrorReporter.report(Throwable("QueryDataV2 slide error", it))
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }
            })
        }
        // This is posted so rootLayout and gridView have been laid out. Their heights read earlier
        // could still be 0.
        mBinding.rootLayout.post {
            adjustBottomSheetLayout()
        }
        mQDServiceAdapter = QDServiceAdapter()
        val layoutManager = GridLayoutManager(context, 5)
        mBinding.clBottom.serviceList.layoutManager = layoutManager
        mBinding.clBottom.serviceList.hasFixedSize()

        mBinding.clBottom.serviceList.addItemDecoration(
            SpacingItemDecoration(
                firstItemLeft = 12.5.dpToPx()
            )
        )
        mBinding.clBottom.serviceList.adapter = mQDServiceAdapter

        mQDServiceAdapter.setOnItemClickListener { adapter, _, position ->
            val serviceItem = adapter.getItem(position) as QDV2Service
            onServiceItemClick(serviceItem, position)
        }
    }

    private fun adjustBottomSheetLayout() {
        // Failures here are dropped without a report, unlike in onSlide.
        kotlin.runCatching {
            if (!isDetached) {
                val layoutParams = mBinding.clBottom.root.layoutParams
                // The sheet fills the space below gridView. For example, a root of 2000 px with
                // gridView bottom at 600 gives 1400 px.
                layoutParams.height = mBinding.rootLayout.height - mBinding.gridView.bottom
                mBinding.clBottom.root.layoutParams = layoutParams

                val layoutParams2 = mBinding.sectionOne.layoutParams
                layoutParams2.height =
                    mBinding.rootLayout.height - bottomSheetBehavior.g0() + AppHelper.getDimenPx(10)
                mBinding.sectionOne.layoutParams = layoutParams2
                mBinding.clBottom.root.requestLayout()
            }
        }
    }

    private fun applyCityLocation(location: MapCityLocation) {
        val latLng = LatLng(location.latitude, location.longitude)
        lastLatLng = latLng
        mBinding.locationTip.root.visibility = View.GONE
        centerLatLng = latLng
        cityName = location.city ?: ""
        // With no POI name, the part of the address after the city name is used. For example,
        // "CityX Main St 5" split on "CityX" gives index 1 " Main St 5". If the city is not found
        // in the address, "未知位置" is used.
        val poiName = if (location.poiName.isNullOrEmpty()) {
            location.address?.split(location.city ?: "")?.getOrNull(1) ?: "未知位置"
        } else {
            location.poiName
        }.orEmpty()
        // A derived name that is empty keeps the previous poiName.
        if (poiName.isNotEmpty()) {
            this.poiName = poiName
        }
        mBinding.countText.text = this.poiName
        mBinding.hintText.text = this.cityName
        // This is set before moveCamera, so the flag is already true when the resulting camera
        // change is reported.
        cameraMovePending = true
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    private fun onLocationPicked(location: MapPoiItem) {
        try {
            // Both flags are set before applyPoiItem, so they are already true for any camera
            // change it causes.
            isPickingLocation.set(true)
            cameraMovePending = true
            applyPoiItem(location)
            // The title is queued only if applyPoiItem did not throw.
            location.title?.let { pendingQueue.offer(it) }
        } catch (ex: Throwable) {
            ToastUtils2.show(R.string.unknown_error)
            ErrorReporter.report(Throwable("onLocationPickResult error", ex))
        }
    }

    companion object
}
