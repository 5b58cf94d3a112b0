/*
 * Lets the user pick an administrative area (province, city, region) on a Tencent map and passes
 * it as JSON to a follow-up page opened through the router. The area comes from one of two
 * sources. The first is the map center, sent to MapLocateViewModel as latitude and longitude when
 * a camera move flagged by needsRelocate finishes. The second is a province/city/region picker
 * that asks the view model for region polygons by name. Both view model results draw shapes
 * through renderPolygons, which first removes what it drew before; the first device location from
 * MapPageLocateController sets center, adds a marker and moves the camera there unless the user
 * has already panned.
 */
package com.rendazo.sscm.ui.map

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.LinkUrls
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.CommonUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.library.map.locate.MapPageLocateController
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.model.MapLatLng
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.data.LocationDataV2
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.SearchSurroundingBusinessDistrictData
import com.rendazo.sscm.databinding.SkuActivityPickAdAreaBinding
import com.rendazo.library.map.model.toTencent
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.PickerManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import app.ext.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import org.json.JSONObject
import app.common.ui.JsonHelper
import app.common.ui.PermissionHelper
import java.util.concurrent.CopyOnWriteArrayList

class PickAdAreaActivity : BaseViewBindingActivity<SkuActivityPickAdAreaBinding>(), ViewClickListener,
    TencentMap.OnCameraChangeListener {

    /**
     * Lazy, so the map is first read from the binding inside initMap, right after the map view's
     * onCreate call.
     */
    private val tencentMap: TencentMap by lazy {
        mBinding.mapView.map
    }

    private lateinit var mUiSettings: UiSettings
    private lateinit var mPickAdAreaViewModel: MapLocateViewModel
    /**
     * Holds every polygon and label marker drawn by renderPolygons, so the next render can remove
     * them. The location marker added in onCityLocated is never put here and stays on the map.
     */
    private val mapOverlays = CopyOnWriteArrayList<Any>()
    /**
     * Held for a whole clear-and-redraw in renderPolygons, so two renders never interleave their
     * removals and additions.
     */
    private val renderLock = Any()

    // 当前定位位置
    private var center: LatLng? = null
    /**
     * Shaded circle that follows the camera target through onCameraChange. It stays hidden until
     * the first location arrives.
     */
    private var centerCircle: Circle? = null
    /**
     * Set just before a camera move whose end should trigger an area lookup.
     * onCameraChangeFinished checks and clears it, so a finished move without it sends nothing.
     */
    private var needsRelocate = false
    /**
     * Becomes true at the first move end reported by the map view and is never reset. After that,
     * onCityLocated no longer pulls the camera to the device location.
     */
    private var moveEnded = false

    /**
     * The selected area, filled either from a lookup result in applyLocation or from the picker.
     * submitAdArea will not continue while any of the three is null.
     */
    private var provinceData: MultiLevelData? = null
    private var cityData: MultiLevelData? = null
    private var regionData: MultiLevelData? = null

    /**
     * canAutoLocate turns false once center is stored, and onStart hides the error panel and shows
     * the loading sheet. A failed locate falls through to checkLocationPermission, which explains
     * what is missing.
     */
    private val locateController: MapPageLocateController by lazy {
        MapPageLocateController(
            this,
            PickAdAreaActivity::class.java.name,
            canAutoLocate = {
                center == null && PermissionHelper.hasLocationPermission(this)
            },
            onStart = {
                mBinding.layoutGpsOrPermissionException.root.visibility = View.GONE
                mBinding.sheetLayout.visibility = View.VISIBLE
                mBinding.firstTextView.setText(2131821446)
            },
            onSuccess = { location, _ ->
                onCityLocated(location)
            },
            onFailure = {
                checkLocationPermission()
            },
        )
    }

    /**
     * Bounces fourthImage up by its own height in 500 ms, then back down in 300 ms, 800 ms in all.
     * The height is read once, when this lazy set is built on the first start.
     */
    private val pointerAnimator: AnimatorSet by lazy {
        val upAnimator = ObjectAnimator.ofFloat(
            mBinding.fourthImage,
            "translationY",
            0f,
            -mBinding.fourthImage.height.toFloat()
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 500
        }
        val downAnimator = ObjectAnimator.ofFloat(
            mBinding.fourthImage,
            "translationY",
            -mBinding.fourthImage.height.toFloat(),
            0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }
        AnimatorSet().apply {
            // after() makes the down animation wait until the up animation ends.
            play(downAnimator).after(upAnimator)
        }
    }

    override fun getLayoutId(): Int = 2131493650

    override fun getViewBinding(): (LayoutInflater) -> SkuActivityPickAdAreaBinding =
        SkuActivityPickAdAreaBinding::inflate

    /**
     * initMap runs before the locate controller is first created and bound, so centerCircle
     * already exists when a location can arrive.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initMap(savedInstanceState)
        mBinding.firstImage.setOnClickListener(this)
        mBinding.thirdImage.setOnClickListener(this)
        mBinding.fifthLayout.setOnClickListener(this)
        mBinding.confirmButton.setOnClickListener(this)
        // Posted so it runs after layout; any error it throws is swallowed.
        mBinding.secondTextView.post {
            try {
                mBinding.secondTextView.isSelected = true
            } catch (ignore: Throwable) {
            }
        }
        locateController.bindLifecycle(lifecycle)
    }

    override fun initData() {
        super.initData()
        // locationResult answers map-center lookups, and polygonResult answers picker choices.
        mPickAdAreaViewModel = ViewModelProviders.of(this).get(MapLocateViewModel::class.java)
        // Any reply hides the loading sheet shown by showLoading. Code 0 with data applies the
        // area, code 0 without data shows a fixed toast, and any other code shows the server
        // message.
        mPickAdAreaViewModel.locationResult.observe(this) { successResult ->
            mBinding.sheetLayout.visibility = View.GONE
            if (successResult.code == 0) {
                if (successResult.data == null) {
                    ToastUtils2.show(getString(2131821936))
                } else {
                    applyLocation(successResult.data!!)
                }
            } else {
                ToastUtils2.show(successResult.msg)
            }
        }
        // Picker results are drawn with moveToCenter true, so the camera jumps to the chosen
        // region. Map-center lookups leave the camera where the user put it.
        mPickAdAreaViewModel.polygonResult.observe(this) { successResult ->
            if (successResult.code == 0) {
                renderPolygons(successResult.data, true)
            } else {
                ToastUtils2.show(successResult.msg)
            }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState)
        mUiSettings = tencentMap.uiSettings
        mUiSettings.setZoomControlsEnabled(false)
        mUiSettings.setTiltGesturesEnabled(false)
        // Starts at zoom 14; polygons from the picker later zoom to 12.
        tencentMap.moveCamera(
            CameraUpdateFactory.zoomTo(14f)
        )
        tencentMap.setTrafficEnabled(false)
        tencentMap.setIndoorEnabled(false)
        tencentMap.setBuildingEnable(false)
        // The camera listener is attached only after the map has loaded, so neither camera
        // callback fires before that.
        tencentMap.setOnMapLoadedCallback {
            setCameraListener(this)
        }
        // Radius 1000 with no stroke, invisible until onCityLocated shows it.
        centerCircle = tencentMap.addCircle(
            CircleOptions()
            .radius(1000.0)
                .zIndex(1)
                .strokeWidth(0f)
                .visible(false)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
        // Each end of a user move marks the next finished camera change for a lookup and plays the
        // pointer bounce.
        mBinding.mapView.setMoveEndListener { _ ->
            if (!moveEnded) {
                moveEnded = true
            }
            needsRelocate = true
            startPointerAnimation()
        }
    }

    private fun setCameraListener(activity: PickAdAreaActivity) {
        activity.tencentMap.setOnCameraChangeListener(activity)
    }

    /**
     * Keeps the circle on the camera target during every move, so after the first move it marks
     * the map center, not the device location.
     */
    override fun onCameraChange(position: CameraPosition?) {
        position?.let {
            centerCircle?.center = it.target
        }
    }

    /**
     * Sends the finished target as {"latitude": ..., "longitude": ...}. The flag is cleared before
     * the request, so later camera settles send nothing until a move end or the locate button sets
     * it again.
     */
    override fun onCameraChangeFinished(position: CameraPosition?) {
        if (position != null && needsRelocate) {
            needsRelocate = false
            showLoading()
            mPickAdAreaViewModel.location(
                JSONObject().apply {
                    put("latitude", position.target.latitude)
                    put("longitude", position.target.longitude)
                }.toString()
            )
        }
    }

    /**
     * Called for each successful locate, but only the first one has an effect; later calls find
     * center set and change nothing.
     */
    private fun onCityLocated(location: MapCityLocation) {
        mBinding.sheetLayout.visibility = View.GONE
        if (center == null) {
            center = LatLng(location.latitude, location.longitude)
            centerCircle?.isVisible = true
            centerCircle?.center = center
            // This marker is not tracked in mapOverlays, so renderPolygons leaves it in place.
            tencentMap.addMarker(
                MarkerOptions(center!!)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(2131231526))
            )
            // If the user has already panned, the camera stays put and no lookup starts here.
            if (moveEnded.not()) {
                needsRelocate = true
                moveToCenter()
            }
        }
    }

    /**
     * While the controller is still locating, this shows a toast and returns, leaving
     * needsRelocate as the caller set it. The next finished camera move will then still send a
     * lookup. With no stored location, it asks the controller to locate again instead of moving.
     */
    private fun moveToCenter() {
        if (locateController.locating.get()) {
            ToastUtils2.showRes(2131821446)
            return
        }
        if (center == null) {
            locateController.relocate()
            return
        }
        // Not animated. Any lookup happens through onCameraChangeFinished once this move settles,
        // gated by needsRelocate.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(center))
    }

    /**
     * Replaces everything drawn before with one filled polygon and one name label per area. A null
     * list only clears the map. An area with null coordinates is skipped whole, and points missing
     * either coordinate are dropped from its outline.
     */
    private fun renderPolygons(
        areaShapeList: List<SearchSurroundingBusinessDistrictData>?,
        moveToCenter: Boolean = false
    ) {
        // Runs on the main thread, where map objects are added and removed.
        lifecycleScope.launch(Dispatchers.Main) {
            synchronized(renderLock) {
                mapOverlays.forEach {
                    if (it is Polygon) {
                        it.remove()
                    } else if (it is Marker) {
                        it.remove()
                    }
                }
                mapOverlays.clear()
                // Reached after clearing, so a null list leaves the map empty.
                areaShapeList ?: return@launch
                // 累计所有已绘制区域的坐标点，用于计算镜头的中心
                val total = mutableListOf<MapLatLng>()
                try {
                    areaShapeList.forEach {
                        val coordinates = it.coordinates ?: return@forEach
                        val polygonOptions = PolygonOptions()
                            .fillColor(Color.parseColor("#43347FFF"))
                            .strokeColor(Color.parseColor("#347FFF"))
                            .strokeWidth(AppHelper.dp2px(2).toFloat())
                        val list = coordinates.filter { d ->
                            d.latitude != null && d.longitude != null
                        }.map { d ->
                            MapLatLng(d.latitude!!, d.longitude!!)
                        }
                        // total gathers the points of every area drawn so far, for the camera
                        // target below.
                        total.addAll(list)
                        polygonOptions.addAll(list.map { l ->
                            LatLng(l.latitude, l.longitude)
                        })
                        mapOverlays.add(tencentMap.addPolygon(polygonOptions))
                        // The label's position comes from the points of this area alone, so each
                        // label sits at the center of its own area.
                        val centerMapLatLng = MapLocationUtil.calculateCenter(list)
                        val centerLatLng = centerMapLatLng.toTencent()
                        val view =
                            layoutInflater.inflate(2131493717, null)
                        view.findViewById<TextView>(com.qiyukf.unicorn.R.id.tv_name).text =
                            it.mallName
                        val markerOptions = MarkerOptions(centerLatLng)
                            .icon(BitmapDescriptorFactory.fromView(view))
                            .anchor(0.5f, 0.5f)
                        val marker = tencentMap.addMarker(markerOptions)
                        mapOverlays.add(marker)
                        // The target is the center of all points gathered so far, so the call made
                        // on the last area aims at every area at zoom 12.
                        if (moveToCenter) {
                            tencentMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    MapLocationUtil.calculateCenter(total).toTencent(), 12f
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // A failure stops drawing the remaining areas. Overlays added before it stay
                    // in mapOverlays, so the next render still removes them.
                    ErrorReporter.report(Throwable("onRenderPolygon error", e))
                }
            }
        }
    }

    /**
     * The map view needs the pause, resume and destroy calls passed on, alongside the onCreate
     * call in initMap.
     */
    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    private fun startPointerAnimation() {
        // A move end during a running bounce does not restart it.
        if (!pointerAnimator.isRunning) {
            pointerAnimator.start()
        }
    }

    /**
     * Codes become strings, and a null code stays null. A missing name shows as the text "null" in
     * the label, e.g. "A-B-null".
     */
    private fun applyLocation(data: LocationDataV2) {
        provinceData =
            MultiLevelData(code = data.provinceCode?.toString(), name = data.provinceName, null)
        cityData = MultiLevelData(code = data.cityCode?.toString(), name = data.cityName, null)
        regionData = MultiLevelData(code = data.regionCode?.toString(), name = data.regionName, null)
        mBinding.secondTextView.text = "${data.provinceName}-${data.cityName}-${data.regionName}"
        // Drawn without moving the camera, since the map center already sits in this area.
        renderPolygons(data.areaShapeList, false)
    }

    private fun showLoading() {
        mBinding.sheetLayout.visibility = View.VISIBLE
        mBinding.firstTextView.setText(2131821844)
    }

    /**
     * The picker's choice replaces the stored area and the label. It then asks for polygons by
     * city and region name, passing an empty string for a null name.
     */
    private fun showPicker() {
        PickerManager.requestShowProvinceCityAreaPicker(this, object :
            PickerManager.ProvinceCityAreaSelectListener {
            override fun onSelect(
                provinceData: MultiLevelData?,
                cityData: MultiLevelData?,
                regionData: MultiLevelData?
            ) {
                this@PickAdAreaActivity.provinceData = MultiLevelData(
                    code = provinceData?.code,
                    name = provinceData?.name,
                    null
                )
                this@PickAdAreaActivity.cityData = MultiLevelData(
                    code = cityData?.code,
                    name = cityData?.name,
                    null
                )
                this@PickAdAreaActivity.regionData = MultiLevelData(
                    code = regionData?.code,
                    name = regionData?.name,
                    null
                )
                mBinding.secondTextView.text = "${provinceData?.name}-${cityData?.name}-${regionData?.name}"
                mPickAdAreaViewModel.getPolygonDataByRegion(
                    cityData?.name ?: "",
                    regionData?.name ?: ""
                )
            }
        }, mBinding.sixthLayout)
    }

    /**
     * Shows the error panel with the given texts. isPermissionType decides what its button opens:
     * app settings when true, GPS settings when false.
     */
    private fun showPermissionError(
        title: String,
        desc: String,
        button: String,
        isPermissionType: Boolean
    ) {
        mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
        mBinding.layoutGpsOrPermissionException.tvTitle.text = title
        mBinding.layoutGpsOrPermissionException.tvDesc.text = desc
        mBinding.layoutGpsOrPermissionException.btToAsk.text = button
        mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(
            PermissionClickListener(isPermissionType)
        )
    }

    /**
     * Checks permission first, then GPS; when both are on, only a toast is shown.
     */
    private fun checkLocationPermission() {
        mBinding.sheetLayout.visibility = View.GONE
        val context = BaseApplication.getAppContext()
        if (!PermissionHelper.hasLocationPermission(context)) {
            showPermissionError(
                "定位权限未开启",
                "开启保证使用体验",
                "去开启",
                true
            )
        } else if (!CommonUtils.isGpsEnabled()) {
            showPermissionError(
                "GPS未开启",
                "开启保证使用体验",
                "去开启",
                false
            )
        } else {
            ToastUtils2.showRes(2131821443)
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity.
     */
    class PermissionClickListener(private val isPermissionType: Boolean) : ViewClickListener {
        override fun onViewClick(v: View) {
            if (isPermissionType) {
                PermissionHelper.openAppSettings()
            } else {
                CommonUtils.openGpsSettings()
            }
        }
    }

    /**
     * The locate button sets needsRelocate first, so the camera move it causes also refreshes the
     * selected area.
     */
    override fun onViewClick(v: View) {
        val id = v.id
        if (id == mBinding.firstImage.id) {
            onBackPressed()
        } else if (id == mBinding.thirdImage.id) {
            needsRelocate = true
            moveToCenter()
        } else if (id == mBinding.fifthLayout.id) {
            showPicker()
        } else if (id == mBinding.confirmButton.id) {
            submitAdArea()
        }
    }

    private fun submitAdArea() {
        // Only checks that the three objects exist; their code and name may still be null.
        if (provinceData == null || cityData == null || regionData == null) {
            ToastUtils2.show("请选择行政区")
            return
        }
        val jsonObject = JSONObject()
        val areaObj = JSONObject()
        areaObj.put("ad_area_province", JsonHelper.toJsonSafely(provinceData))
        areaObj.put("ad_area_city", JsonHelper.toJsonSafely(cityData))
        areaObj.put("ad_area_region", JsonHelper.toJsonSafely(regionData))
        // ad_area holds the text of
        // {"ad_area_province":...,"ad_area_city":...,"ad_area_region":...}, a string nested inside
        // the outer JSON rather than an object.
        jsonObject.put("ad_area", areaObj.toString())
        // The ref id comes from the launching intent's key_ref_id extra and is null when that
        // extra is absent.
        AppRouter.openLink(this, LinkData(5, intent?.getStringExtra("key_ref_id"),
            LinkUrls.SkuFillInfoPage.getUrl(), jsonObject.toString(), null, true))
    }
}
