/*
 * Registers click handlers on an AMap when constructed and forwards marker, map, fence and
 * multi-point taps to one optional listener. Map taps are checked against the fence overlays in
 * the RenderState, and each overlay that contains the point is reported before the plain map
 * click. Marker taps are consumed only when the marker's object is QDV3MapPoiData.
 */
package com.rendazo.sscm.ui.querydata.map

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MultiPointItem
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.QDV3MapPoiData
import app.ext.ErrorReporter

/**
 * 高德地图控制器：监听标记、地图及海量点的点击事件，并转发给监听器。
 */
class QDV3MapController(
    private val map: AMap,
    private val dataManager: RenderState
) {
    interface QDV3MapListener {
        fun onMarkerClick(marker: Marker)
        fun onMapClick(lng: LatLng)
        fun onRegionClick(overlay: FenceOverlay)
        fun onMultiPointClick(item: MultiPointItem)
    }

    /**
     * While this is null, taps are still handled, but nothing is notified; setListener can swap it
     * at any time.
     */
    private var listener: QDV3MapListener? = null

    fun setListener(listener: QDV3MapListener?) {
        this.listener = listener
    }

    init {
        map.addOnMarkerClickListener { marker -> handleMarkerClick(marker) }
        map.addOnMapClickListener { lng -> notifyRegionsAtPoint(lng) }
        map.setOnMultiPointClickListener { item -> handleMultiPointClick(item) }
    }

    /**
     * Reports every fence overlay that contains the tapped point. An overlay is reported twice
     * when both its circle and its polygon contain the point. onMapClick follows for every tap.
     */
    private fun notifyRegionsAtPoint(lng: LatLng) {
        try {
            for ((_, overlay) in dataManager.fenceOverlays) {
                if (overlay.circle?.contains(lng) == true) {
                    listener?.onRegionClick(overlay)
                }
                if (overlay.polygon?.contains(lng) == true) {
                    listener?.onRegionClick(overlay)
                }
            }
        } catch (t: Throwable) {
            // A failure while testing fences is reported, not rethrown, so onMapClick below still
            // fires for the tap.
            ErrorReporter.report(Throwable("QDV3MapController onMapClick error", t))
        }
        listener?.onMapClick(lng)
    }

    private fun handleMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the marker tap; false leaves the tap to the map's default marker
        // handling.
        return if (marker.`object` != null && marker.`object` is QDV3MapPoiData) {
            listener?.onMarkerClick(marker)
            true
        } else {
            LogUtils.log("onMarkerClick marker.object is null or not QDV3MapPoiData")
            false
        }
    }

    private fun handleMultiPointClick(item: MultiPointItem): Boolean {
        listener?.onMultiPointClick(item)
        // Multi-point taps are always consumed, even when no listener is set.
        return true
    }
}
