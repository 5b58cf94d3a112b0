/*
 * Shows ShopIntent entries as markers on a Tencent map centred on the user's fix or on a place
 * picked in a search screen. initMap wires the map listeners, and initData subscribes a
 * ResponseObserver whose successful lists reach updateMarkers; mViewModel is assigned in initData,
 * so marker, loading and info window code need it to have run. Data loads happen when
 * onCameraChangeFinished sees needsCameraReset, which a first fix, the location button or a drag
 * end sets. When no usable fix exists, checkLocationPermission loads the default location once and
 * shows the permission or GPS panel. At most one marker is selected at a time, tracked in
 * selectedMarker.
 */
package com.rendazo.sscm.shop.ui.square

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.PermissionUtils
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.GpsUtils
import com.rendazo.android.common.utils.ToastUtils
import com.rendazo.sscm.shop.R
import com.rendazo.sscm.shop.data.ShopIntent
import com.rendazo.sscm.shop.databinding.ShopActivityIntentSquareBinding
import com.rendazo.sscm.shop.databinding.ShopIntentInfoItemBinding
import com.rendazo.sscm.shop.databinding.ShopIntentInfoWindowBinding
import com.rendazo.sscm.shop.ui.square.vm.ShopIntentSquareStateViewModel
import com.rendazo.sscm.shop.utils.currentLocation
import com.rendazo.sscm.shop.utils.queryCity
import com.rendazo.sscm.ui.surroundings.SearchSurroundingLocationActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import listener.OnViewClickListener
import region.RegionHelper
import app.ext.ErrorReporter
import analytics.EventTracker as TrackingHelper

class ShopIntentSquareActivity : BaseViewBindingActivity<ShopActivityIntentSquareBinding>(),
    TencentMap.OnMapLoadedCallback,
    TencentMap.OnCameraChangeListener,
    TencentMap.OnMyLocationChangeListener {

    /**
     * DEFAULT_LOCATION is the fallback centre used by checkLocationPermission; LatLng takes
     * latitude first.
     */
    companion object {
        //默认大深圳
        private val DEFAULT_LOCATION = LatLng(22.519265, 113.929840)
    }

    /**
     * Marker that currently has the selected icon and the info window; only selectMarker and
     * deselectMarker write it.
     */
    private var selectedMarker: Marker? = null
    private lateinit var mUiSettings: UiSettings
    private lateinit var locationCircle: Circle
    private val myLocationStyle = MyLocationStyle()
    /**
     * Lazy, so the map is taken from the MapView on first use, after the binding exists.
     */
    private val aMap: TencentMap by lazy { mBinding.mapView.map }
    private lateinit var mViewModel: ShopIntentSquareStateViewModel
    private var city: String? = null
    /**
     * Last raw fix from onMyLocationChange. Null means there is no usable fix yet or it was lost;
     * this decides both the location button's toast and whether a fix counts as the first one.
     */
    private var lastLocation: LatLng? = null
    /**
     * Only the first non-empty list auto-selects its first marker; an empty list leaves this
     * false.
     */
    private var firstDataLoaded = false
    /**
     * Markers currently on the map, keyed by ShopIntent.key, so a reload can reuse a marker whose
     * key is still present.
     */
    private val markersByKey = HashMap<String, Marker>()
    /**
     * Zoom sent with every load. It is refreshed by each finished camera change and starts at the
     * 12.7 used for the initial camera moves.
     */
    private var zoomLevel: Float = 12.7f
    /**
     * Set by a drag end, the location button or the first fix. onCameraChangeFinished consumes it,
     * so only those moves reload data and clear the selection.
     */
    private var needsCameraReset = false
    /**
     * hideExceptionView sets this back to true after a good fix, so losing the location again
     * loads the default location once more.
     */
    private var pendingInitialLocation = true // 防止未定位时重复请求默认城市数据

    private val infoWindowAdapter by lazy { InfoWindowAdapterImpl(this) }

    /**
     * Diffs the new list against markersByKey. For example, old keys {A,B} and the list [B,C,C]
     * keep B's marker with a refreshed tag, add one marker for C (the second C is skipped), and
     * remove A's marker.
     */
    internal fun updateMarkers(list: List<ShopIntent>?) {
        // A null or empty list removes every marker but leaves firstDataLoaded unchanged, so a
        // later non-empty list still auto-selects.
        if (list.isNullOrEmpty()) {
            markersByKey.forEach { it.value.remove() }
            markersByKey.clear()
            return
        }
        val newMarkersByKey = HashMap<String, Marker>()
        list.forEach { shopIntent ->
            val existingMarker = markersByKey[shopIntent.key]
            if (existingMarker != null) {
                // 复用已有 Marker，更新数据
                existingMarker.tag = shopIntent
                newMarkersByKey[shopIntent.key] = existingMarker
            } else if (newMarkersByKey[shopIntent.key] == null) {
                // 新数据且当前新集合中不存在，添加新 Marker
                val marker = mViewModel.addMarker(aMap, shopIntent.longitude, shopIntent.latitude)
                marker.tag = shopIntent
                newMarkersByKey[shopIntent.key] = marker
            }
        }
        // 移除 markersByKey 中有但新集合中没有的 Marker
        markersByKey.forEach { (key, marker) ->
            if (newMarkersByKey[key] == null) {
                marker.remove()
            }
        }
        // 更新 markersByKey 为新集合
        markersByKey.clear()
        markersByKey.putAll(newMarkersByKey)

        if (!firstDataLoaded) {
            firstDataLoaded = true
            // list[0].key is in markersByKey, since every key in the list was just stored; passing
            // false skips the tracking event.
            selectMarker(markersByKey[list[0].key], false)
        }
    }

    private fun initView() {
        MMKV.defaultMMKV().getBoolean("square_show_slide_guide", true)

        mBinding.ivBack.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })

        mBinding.llAddress.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                TrackingHelper.track("10247", null, "2470100", "2470101")
                val activity = this@ShopIntentSquareActivity
                val city = activity.city
                try {
                    val intent = Intent(activity, SearchSurroundingLocationActivity::class.java)
                    intent.putExtra("city", city)
                    // Request code 2 is the one onActivityResult matches to read the picked
                    // PoiItem and city.
                    activity.startActivityForResult(intent, 2)
                } catch (e: Throwable) {
                    ErrorReporter.report(Throwable("goSearchPoiActivity error", e))
                }
            }
        })
    }

    /**
     * Owned here but locked by ResponseObserver around updateMarkers.
     */
    internal val markerMutex = Mutex(false)

    @SuppressLint("SetTextI18n")
    private fun fillInfoWindow(itemBinding: ShopIntentInfoWindowBinding, shopIntent: ShopIntent) {
        itemBinding.llContainer.removeAllViews()
        itemBinding.tvName.text = shopIntent.name
        // One row per shopIntentPropertyOrm entry, in its iteration order. The 开店位置 entry shows
        // poiName and the radius instead of the entry's own value.
        mViewModel.shopIntentPropertyOrm.forEach {
            val detailItemBinding = ShopIntentInfoItemBinding.inflate(layoutInflater)
            if (it.key == "开店位置") {
                detailItemBinding.tvLabel.text = it.key
                detailItemBinding.tvPoiName.visibility = View.VISIBLE
                detailItemBinding.tvPoiName.text = shopIntent.poiName
                detailItemBinding.tvValue.text = "| ${shopIntent.radius}"
            } else {
                detailItemBinding.tvLabel.text = it.key
                detailItemBinding.tvValue.text = it.value.get(shopIntent)
            }
            itemBinding.llContainer.addView(detailItemBinding.root)
        }
    }

    /**
     * Returns null when the marker's tag is not a ShopIntent.
     */
    internal fun getInfoWindowView(shopIntent: Any?): View? {
        return if (shopIntent is ShopIntent) {
            val inflate = ShopIntentInfoWindowBinding.inflate(layoutInflater)
            fillInfoWindow(inflate, shopIntent)
            inflate.root
        } else null
    }

    private fun loadShopsAt(longitude: Double, latitude: Double) {
        // Every load passes the current zoomLevel, so results follow the zoom of the last finished
        // camera change.
        mViewModel.loadIntentionList(longitude, latitude, zoomLevel)
    }

    /**
     * Clears selectedMarker even when marker is null, for example when a camera reload happens
     * with nothing selected.
     */
    private fun deselectMarker(marker: Marker?) {
        marker?.hideInfoWindow()
        marker?.setIcon(BitmapDescriptorFactory.fromView(mViewModel.createMarkerIcon(false)))
        marker?.zIndex = 1f
        selectedMarker = null
    }

    private fun initLocationButton() {
        mBinding.llLocation.setOnClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View) {
                // lastLocation stays null until a usable fix arrives, and checkLocationPermission
                // resets it to null.
                if (lastLocation == null) {
                    ToastUtils.showToast("定位失败，请检查是否开启定位权限！")
                } else {
                    // Set before animating so that the resulting onCameraChangeFinished reloads
                    // data around the user and clears the selection.
                    needsCameraReset = true
                    //刷新城市
                    this@ShopIntentSquareActivity.city?.let { city ->
                        mBinding.tvCity.text = city
                    }
                    // Animates to the raw fix in lastLocation, not to the displayLatLng used for
                    // the first camera move.
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(lastLocation))
                }
            }
        })
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // MapView lifecycle forwarding starts here and continues in onResume, onPause and
        // onDestroy.
        mBinding.mapView.onCreate(savedInstanceState)
        // FOLLOW_NO_CENTER moves the dot without recentering, so manual
        // panning is kept.
        myLocationStyle.icon(
            BitmapDescriptorFactory.fromResource(
                R.drawable.map_icon_my
            )
        )
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeWidth(0)
        // A zero stroke and a fully transparent fill leave only the icon, with no accuracy ring
        // drawn.
        myLocationStyle.fillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER)
        aMap.setMyLocationStyle(myLocationStyle)
        mUiSettings = aMap.uiSettings  //实例化UiSettings类。
        mUiSettings.setGestureScaleByMapCenter(true)  //设置地图放大模式
        mUiSettings.isZoomControlsEnabled = false  //隐藏缩放按钮
        mUiSettings.isTiltGesturesEnabled = false  //设置不可以倾斜手势。
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.isMyLocationEnabled = true
        aMap.setOnMapLoadedCallback(this)
        aMap.setOnCameraChangeListener(this)
        aMap.setOnMyLocationChangeListener(this)
        aMap.showBuilding(false)
        aMap.setInfoWindowAdapter(infoWindowAdapter)
        aMap.isTrafficEnabled = false//实时路况图层
        locationCircle = aMap.addCircle(
            CircleOptions()
                .radius(1000.0)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#2B347FFF"))
        )
        // onMarkerClick returns true for a non-null marker, so selection is handled by
        // selectMarker.
        aMap.setOnMarkerClickListener { marker ->
            onMarkerClick(marker)
        }
        // A pan that ends marks the next finished camera change as needing a reload. Camera
        // changes that finish without the flag only update zoomLevel.
        mBinding.mapView.setMoveEndListener {
            needsCameraReset = true
        }
        mBinding.mapView.setTouchDownListener { }
    }

    private fun onMarkerClick(marker: Marker?): Boolean {
        return if (marker == null) {
            false
        } else {
            selectMarker(marker, true)
            true
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initMap(savedInstanceState)
        initView()
        initLocationButton()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // mViewModel is assigned here; addMarker, createMarkerIcon, the info window rows and
        // loading all go through it.
        mViewModel = getActivityViewModel(ShopIntentSquareStateViewModel::class.java)
        val data = mViewModel.getIntentionList()
        // The observer is given the LiveData itself because it reads data.value.
        data.observe(this, ResponseObserver(data, this))
        mViewModel.loadShopSubletDetail()
    }

    override fun getViewBinding(): (LayoutInflater) -> ShopActivityIntentSquareBinding {
        return ShopActivityIntentSquareBinding::inflate
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            try {
                val selectLocation: PoiItem? =
                    data?.getParcelableExtra<PoiItem>("key_select_location")
                val city = data?.getStringExtra("city")
                // Without a PoiItem nothing changes; the city text is updated only together with a
                // location.
                if (selectLocation != null) {
                    city?.let { mBinding.tvCity.text = it }
                    // Loads directly at the picked point rather than through needsCameraReset. The
                    // camera finish that follows therefore neither loads again nor clears the
                    // selection.
                    loadShopsAt(
                        selectLocation.latLonPoint.longitude,
                        selectLocation.latLonPoint.latitude
                    )
                    aMap.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                selectLocation.latLonPoint.latitude,
                                selectLocation.latLonPoint.longitude
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onMapLoaded() {

    }

    override fun onCameraChange(pos: CameraPosition?) {

    }

    /**
     * The reload uses aMap.cameraPosition.target; pos only supplies the zoom.
     */
    override fun onCameraChangeFinished(pos: CameraPosition?) {
        pos?.let {
            zoomLevel = it.zoom
            // 只有在地图移动后才重置相机
            if (needsCameraReset) {
                deselectMarker(selectedMarker)
                loadShopsAt(aMap.cameraPosition.target.longitude, aMap.cameraPosition.target.latitude)
                needsCameraReset = false
            }
        }
    }

    override fun onMyLocationChange(location: Location?) {
        location?.let {
            // A latitude or longitude of exactly zero is treated as no fix and takes the fallback
            // path.
            if (it.latitude == 0.0 || it.longitude == 0.0) {
                checkLocationPermission()
                return
            }
            val currentLatLng = LatLng(it.latitude, it.longitude)
            // In China the camera target comes from currentLocation(), and a null result falls
            // back to 0.0, 0.0; elsewhere the SDK fix is used.
            val displayLatLng = if (RegionHelper.isChina()) {
                LatLng(
                    currentLocation()?.latitude ?: 0.0,
                    currentLocation()?.longitude ?: 0.0
                )
            } else {
                currentLatLng
            }
            if (lastLocation == null) {
                // Setting the flag before moveCamera makes the camera finish from this first move
                // load data around the fix.
                needsCameraReset = true
                // 仅首次定位时移动相机
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(displayLatLng, 12.7f))
            }
            lastLocation = currentLatLng
            // The city lookup runs in lifecycleScope. A null result shows 定位失败 and leaves city
            // null, which the location button then skips.
            lifecycleScope.launch {
                this@ShopIntentSquareActivity.city = if (RegionHelper.isChina()) {
                    currentLocation()?.city
                } else {
                    queryCity(it.longitude, it.latitude)
                }
                mBinding.tvCity.text = city ?: "定位失败"
            }
            // Hides the panel and re-arms pendingInitialLocation after each good fix.
            hideExceptionView()
        } ?: checkLocationPermission()
    }

    private fun checkLocationPermission() {
        // Clearing lastLocation makes the next good fix count as the first again, so it recentres
        // the camera and triggers a load.
        lastLocation = null
        if (pendingInitialLocation) {
            pendingInitialLocation = false
            loadShopsAt(DEFAULT_LOCATION.longitude, DEFAULT_LOCATION.latitude)
            mBinding.tvCity.text = "定位失败"
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 12.7f))
        }
        // Permission is checked before GPS, so only one panel shows; if both are fine, the panel
        // is left as it was.
        if (!PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            showExceptionView("定位权限未开启", "开启保证使用体验", "去开启", true)
        } else if (!GpsUtils.isGpsOpen()) {
            showExceptionView("GPS未开启", "开启保证使用体验", "去开启", false)
        }
    }

    private fun hideExceptionView() {
        try {
            pendingInitialLocation = true
            mBinding.layoutGpsOrPermissionException.root.visibility = View.GONE
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onLocationSuccess error", e))
        }
    }

    /**
     * toFirst is true only for taps, which also send the tracking event.
     */
    private fun selectMarker(marker: Marker?, toFirst: Boolean) {
        if (toFirst) {
            TrackingHelper.track("10247", null, "2470100", "2470102")
        }
        // Tapping the marker whose window is shown toggles it off. Otherwise the previous
        // selection returns to the normal icon at zIndex 1, and the new marker gets the selected
        // icon at zIndex 2.
        if (marker != null && marker.isInfoWindowShown) {
            deselectMarker(marker)
        } else {
            marker?.showInfoWindow()
            selectedMarker?.setIcon(BitmapDescriptorFactory.fromView(mViewModel.createMarkerIcon(false)))
            selectedMarker?.zIndex = 1f
            marker?.setIcon(BitmapDescriptorFactory.fromView(mViewModel.createMarkerIcon(true)))
            marker?.zIndex = 2f
            selectedMarker = marker
        }
    }

    // 样式: 标题 描述 按钮文案 是否带权限打开
    private fun showExceptionView(title: String, desc: String, btnText: String, isPermission: Boolean) {
        try {
            mBinding.layoutGpsOrPermissionException.root.visibility = View.VISIBLE
            mBinding.layoutGpsOrPermissionException.tvTitle.text = title
            mBinding.layoutGpsOrPermissionException.tvDesc.text = desc
            mBinding.layoutGpsOrPermissionException.btToAsk.text = btnText
            // Each call sets a new listener, so the button acts on the case shown last: app
            // settings for permission, GPS settings otherwise.
            mBinding.layoutGpsOrPermissionException.btToAsk.setOnClickListener(
                PermissionSettingsClickListener(isPermission, this)
            )
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onShowGPSOrPermissionException error", e))
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }
}
