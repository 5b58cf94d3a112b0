/*
 * Holds shared state for a map query. Zoom level, region name, POI data and map config are
 * replaceable fields. Two concurrent maps, a list, two counters and two flags are final objects
 * that callers get through getters and change in place. The getters return these live objects, so
 * everyone holding this instance sees the same contents. zoomLevel and regionName are volatile, so
 * a value set on one thread is visible to reads on others; poiData and mapConfig are plain fields
 * without that guarantee.
 */
package com.rendazo.sscm.ui.querydata.map;

import com.rendazo.android.common.data.MapConfigValue;
import com.rendazo.sscm.data.QDV3MapPoiData;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MapQueryState {
    private volatile Double zoomLevel;
    private QDV3MapPoiData poiData;
    private volatile String regionName;
    private MapConfigValue mapConfig;

    /**
     * Maps string keys to FenceOverlay objects; ConcurrentHashMap rejects null keys and null
     * values.
     */
    private final ConcurrentHashMap<String, FenceOverlay> markerMap = new ConcurrentHashMap<>();

    /**
     * Both counters start at 0; the fields are final, so every count goes through these same
     * AtomicInteger objects.
     */
    private final AtomicInteger requestCounter = new AtomicInteger(0);

    private final AtomicInteger loadCounter = new AtomicInteger(0);

    private final CopyOnWriteArrayList<String> listeners = new CopyOnWriteArrayList<>();

    /**
     * Both flags start false and, being final, stay the same AtomicBoolean objects for the life of
     * this state.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private final AtomicBoolean finished = new AtomicBoolean(false);

    private final ConcurrentHashMap<String, String> cacheMap = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<Integer, Integer> pendingMap = new ConcurrentHashMap<>();

    public final Double getZoomLevel() {
        return this.zoomLevel;
    }

    public final ConcurrentHashMap<Integer, Integer> getPendingMap() {
        return this.pendingMap;
    }

    public final CopyOnWriteArrayList<String> getListeners() {
        return this.listeners;
    }

    public final ConcurrentHashMap<String, FenceOverlay> getMarkerMap() {
        return this.markerMap;
    }

    public final ConcurrentHashMap<String, String> getCacheMap() {
        return this.cacheMap;
    }

    public final AtomicBoolean getFinished() {
        return this.finished;
    }

    public final QDV3MapPoiData getPoiData() {
        return this.poiData;
    }

    public final String getRegionName() {
        return this.regionName;
    }

    public final AtomicInteger getLoadCounter() {
        return this.loadCounter;
    }

    public final MapConfigValue getMapConfig() {
        return this.mapConfig;
    }

    public final AtomicInteger getRequestCounter() {
        return this.requestCounter;
    }

    public final void setZoomLevel(Double zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public final void setPoiData(QDV3MapPoiData poiData) {
        this.poiData = poiData;
    }

    public final AtomicBoolean getLoading() {
        return this.loading;
    }

    public final void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public final void setMapConfig(MapConfigValue mapConfigValue) {
        this.mapConfig = mapConfigValue;
    }
}
