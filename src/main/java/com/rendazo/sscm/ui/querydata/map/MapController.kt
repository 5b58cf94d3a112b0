/*
 * Turns taps on the Tencent map into listener callbacks. The init block registers the marker and
 * map click handlers once, when the controller is built. Marker taps are forwarded only for
 * markers tagged with QDV3MapPoiData. Map taps are first hit-tested against the fence overlays in
 * dataManager.markerMap, and onMapClick follows. Until setListener supplies a listener, or after
 * it is set to null, taps are still checked but no callback fires.
 */
package com.rendazo.sscm.ui.querydata.map

import com.rendazo.android.common.utils.LogUtils
import app.ext.ErrorReporter
import com.rendazo.sscm.data.QDV3MapPoiData
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker

// ============ 地图控制器 ============
class MapController(
    private val map: TencentMap,
    private val dataManager: MapQueryState
) {
    private var listener: MapControllerListener? = null

    init {
        map.setOnMarkerClickListener { marker ->
            notifyMarkerClick(marker)
        }
        map.setOnMapClickListener { latLng ->
            notifyMapClick(latLng)
        }
    }

    /**
     * Every fence whose circle or polygon contains the point is reported, so overlapping fences
     * produce several onFenceClick calls. onMapClick follows for every tap.
     */
    private fun notifyMapClick(latLng: LatLng) {
        try {
            dataManager.markerMap.forEach { item ->
                val circle = item.value.circle
                // A single fence holding both a circle and a polygon that contain the point is
                // reported twice, once for each shape.
                if (circle != null && circle.contains(latLng)) {
                    listener?.onFenceClick(item.value)
                }
                val polygon = item.value.polygon
                if (polygon != null && polygon.contains(latLng)) {
                    listener?.onFenceClick(item.value)
                }
            }
        } catch (e: Throwable) {
            // The error is only reported, so a failing hit-test still lets onMapClick below run
            // for the tap.
            ErrorReporter.reportException(Throwable("QDV3MapController onMapClick error", e))
        }
        listener?.onMapClick(latLng)
    }

    private fun notifyMarkerClick(marker: Marker): Boolean {
        // The Boolean goes back to the map SDK's marker click listener. Untagged or differently
        // tagged markers return false without reaching the listener.
        return if (marker.tag != null && marker.tag is QDV3MapPoiData) {
            listener?.onMarkerClick(marker)
            true
        } else {
            LogUtils.d("onMarkerClick marker.tag is null or not QDV3MapPoiData")
            false
        }
    }

    fun setListener(listener: MapControllerListener?) {
        this.listener = listener
    }

    interface MapControllerListener {
        fun onMarkerClick(marker: Marker)
        fun onFenceClick(fence: FenceOverlay)
        fun onMapClick(latLng: LatLng)
    }
}
