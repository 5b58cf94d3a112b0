package com.rendazo.sscm.ui.querydata

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.FragmentMapBinding
import app.ext.ErrorReporter
import com.mobile.auth.R
import com.rendazo.android.common.base.BaseFragment
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.PointData
import com.rendazo.sscm.data.QDCustomAreaData
import com.rendazo.sscm.data.QDMapDetailData
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.ui.adapter.query_data.QDLegendAdapter
import com.rendazo.sscm.ui.adapter.query_data.QDServiceAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataCustomMapAdapter
import com.rendazo.sscm.ui.adapter.query_data.QueryDataMapAdapter
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import imageloader.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import listeners.ViewClickListener

class QueryDataV2Fragment : BaseFragment(), ViewClickListener, TencentMap.OnCameraChangeListener,
    QueryDataCallback {

    private lateinit var binding: FragmentMapBinding
    private var radius: Double? = null
    private lateinit var uiSettings: UiSettings

    private lateinit var centerCircle: Circle
    private lateinit var centerPolygon: Polygon
    private var centerMarker: Marker? = null
    private var cameraMoveFromAddress = false
    private var isPoiSelectClick = false

    private lateinit var mapAdapter: QueryDataMapAdapter
    private lateinit var customMapAdapter: QueryDataCustomMapAdapter
    private lateinit var legendAdapter: QDLegendAdapter
    private lateinit var serviceAdapter: QDServiceAdapter
    private lateinit var stateViewModel: QDV2StateViewModel

    private fun bindCustomArea(bean: QDCustomAreaData) {
        binding.clBottom.titleText.text = bean.title
        // With no textLink the label text is set to null.
        binding.clBottom.tvVip.text = bean.textLink?.name
        bindBenefitLink(
            binding.clBottom.tvVip,
            binding.clBottom.ivCompareBenefit,
            binding.clBottom.ivBgCompareBenefit,
            bean.benefitLink
        )
        // Only menu entries 0 to 3 are bound to the four tiles; extra entries are ignored, and
        // tiles without an entry keep their previous image and click target.
        bean.menu?.forEachIndexed { pos, e ->
            when (pos) {
                0 -> {
                    ImageLoader.loadImage(binding.clBottom.ivCompareSurround, e.image)
                    binding.clBottom.ivCompareSurround.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
                1 -> {
                    ImageLoader.loadImage(binding.clBottom.ivCompareTakeOut, e.image)
                    binding.clBottom.ivCompareTakeOut.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
                2 -> {
                    ImageLoader.loadImage(binding.clBottom.ivCompareHot, e.image)
                    binding.clBottom.ivCompareHot.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
                3 -> {
                    ImageLoader.loadImage(binding.clBottom.ivCompareIndustry, e.image)
                    binding.clBottom.ivCompareIndustry.setOnClickListener(object : ViewClickListener {
                        override fun onViewClick(v: View) {
                            AppRouter.openLink(activity, e.link)
                        }
                    })
                }
            }
        }

    }

    private fun updateRadiusSelection(radius: Double?) {
        // Equal radii, including null and null, return early, so labels, zoom and circle are not
        // redone.
        if (this.radius == radius) {
            return
        }
        this.radius = radius
        // All four labels are reset to the default colour first, so only the one matching the new
        // radius ends up highlighted.
        val color1 = Color.parseColor("#121622")
        val color2 = resources.getColor(R.color.colorPrimary)
        binding.clBottom.radiusHalfText.setTextColor(color1)
        binding.clBottom.radiusOneText.setTextColor(color1)
        binding.clBottom.radiusTwoText.setTextColor(color1)
        binding.clBottom.radiusThreeText.setTextColor(color1)
        val zoomLevel: Float = when (this.radius) {
            PoiData.Companion.Radius.HalfOfOne.value -> {
                binding.clBottom.radiusHalfText.setTextColor(color2)
                PoiData.Companion.Radius.HalfOfOne.zoom
            }
            PoiData.Companion.Radius.One.value -> {
                binding.clBottom.radiusOneText.setTextColor(color2)
                PoiData.Companion.Radius.One.zoom
            }
            PoiData.Companion.Radius.Two.value -> {
                binding.clBottom.radiusTwoText.setTextColor(color2)
                PoiData.Companion.Radius.Two.zoom
            }
            PoiData.Companion.Radius.Three.value -> {
                binding.clBottom.radiusThreeText.setTextColor(color2)
                PoiData.Companion.Radius.Three.zoom
            }
            else -> 14.7f
        }
        setCenterRadius(zoomLevel, radius)
        updateRadiusProgress()
        updateHintCard()
    }

    private suspend fun onRenderMap(coroutineScope: CoroutineScope,data: QDMapDetailData?) {
        if (data == null) return
        //绘制热力图
        try {
            renderHeatMap(data)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("render headGridMap failed", t))
        }
        // Each render step is wrapped on its own so one failure is reported without skipping the
        // rest. Between steps, a cancelled job stops the work before the next layer is drawn.
        if (!coroutineScope.coroutineContext.job.isActive) return
        try {
            syncPoiMarkers(data.pointList)
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("onRenderPois failed", t))
        }
        if (!coroutineScope.coroutineContext.job.isActive) return
        try {
            // A null pointList is passed as an empty list, so updatePolygons always receives a
            // list.
            updatePolygons(data.pointList?: arrayListOf<PointData>())
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("renderPolygons failed", t))
        }
        renderAreaShape(data)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        uiSettings = tencentMap.uiSettings
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.isTiltGesturesEnabled = false
        tencentMap.setTrafficEnabled(false)
        tencentMap.setIndoorEnabled(false)
        tencentMap.setBuildingEnable(false)
        tencentMap.setOnMapLoadedCallback {
            // The circle is created further down, so this relies on the map-loaded callback
            // running only after initMap has assigned centerCircle.
            centerCircle.center = tencentMap.cameraPosition.target
            // The camera listener is attached before the first moveCamera below, so that initial
            // move is reported to onCameraChange.
            tencentMap.setOnCameraChangeListener(this)
            val param = poiInitViewModel.paramData.value
            if (param != null) {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(param.lat, param.lng), poiInitViewModel.zoomLevel
                )
                tencentMap.moveCamera(cameraUpdate)
                // Set after the move so the next camera change can be told apart as one caused by
                // the chosen address.
                cameraMoveFromAddress = true
            } else {
                tencentMap.moveCamera(CameraUpdateFactory.zoomTo(14.7f))
            }
        }
        // Uses the current radius, then the request radius, then HalfOfOne. The value is
        // multiplied by 1000 for CircleOptions.radius, which takes metres, so 2.0 becomes a 2000 m
        // circle.
        val radiusMetre = radius ?: (poiInitViewModel.paramData.value?.radius ?: PoiData.Companion.Radius.HalfOfOne.value)
        centerCircle = tencentMap.addCircle(
            CircleOptions().radius(radiusMetre * 1000).zIndex(4).strokeWidth(2.0f)
                .strokeColor(Color.parseColor("#FF5088FF")).fillColor(Color.parseColor("#335088FF"))
        )
        centerPolygon = tencentMap.addPolygon(
            PolygonOptions().zIndex(4).strokeWidth(2.0f)
                .strokeColor(Color.parseColor("#FF5088FF")).fillColor(Color.parseColor("#335088FF"))
        )
        binding.mapView.setTouchDownListener {
            // The first touch marks a city as selected unless a city choice is still in progress.
            if (!isSelectingCity(this)) {
                setHasSelectedCity(this, true)
            }
            refreshPoiMarkers(this)

            handleMapTouchDown(this)

            notifyMapTouchDown(this)
        }
        tencentMap.setOnMapClickListener { lng -> onMapTouched(this, lng) }
        tencentMap.setOnMarkerClickListener { marker -> onMarkerClicked(this, marker) }
        updateMapState(false)
    }

    companion object
}
