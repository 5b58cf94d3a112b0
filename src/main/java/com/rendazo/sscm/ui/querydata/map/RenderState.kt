/*
 * Holds the mutable map-rendering state for POI data and map config, using concurrent maps, atomic
 * counters and flags, and volatile fields so that several threads can read and update it.
 */
package com.rendazo.sscm.ui.querydata.map

import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.sscm.data.QDV3MapPoiData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class RenderState {
    var poiData: QDV3MapPoiData? = null

    var mapConfig: MapConfigValue? = null

    val fenceOverlays = ConcurrentHashMap<String, FenceOverlay>()
    val requestCounter = AtomicInteger(0)
    val retryCounter = AtomicInteger(0)
    /**
     * Iterators see a snapshot, so codes can be added while another thread iterates.
     */
    val pendingCodes = CopyOnWriteArrayList<String>()
    val renderingFlag = AtomicBoolean(false)
    val readyFlag = AtomicBoolean(false)
    /**
     * Volatile, so a write is seen by other threads.
     */
    @Volatile
    var lastZoom: Double? = null

    @Volatile
    var currentCode: String? = null

    val stringCache = ConcurrentHashMap<String, String>()
    val countByLevel = ConcurrentHashMap<Int, Int>()
}
