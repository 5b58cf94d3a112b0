/*
 * Holds a smaller map query state than MapQueryState. It has zoom level, region name and map
 * config as fields, plus a loading flag, two counters, a marker list and an untyped pending list,
 * all handed out by reference so callers change them in place. zoomLevel and regionName are
 * volatile for cross-thread visibility; mapConfig is not.
 */
package com.rendazo.sscm.ui.querydata.map;

import com.rendazo.android.common.data.MapConfigValue;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MapQueryStateLite {
    private volatile Double zoomLevel;
    private volatile String regionName;
    private MapConfigValue mapConfig;

    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * CopyOnWriteArrayList copies its array on each write, so a caller iterating the list sees a
     * fixed snapshot while others add or remove markers.
     */
    private final CopyOnWriteArrayList<FenceOverlay> markerList = new CopyOnWriteArrayList<>();

    private final AtomicInteger requestCounter = new AtomicInteger(0);

    private final AtomicInteger loadCounter = new AtomicInteger(0);

    /**
     * Raw type: any element type can be added, and readers must cast.
     */
    private final CopyOnWriteArrayList pendingList = new CopyOnWriteArrayList<>();

    public final Double getZoomLevel() {
        return this.zoomLevel;
    }

    public final CopyOnWriteArrayList getPendingList() {
        return this.pendingList;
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

    public final CopyOnWriteArrayList<FenceOverlay> getMarkerList() {
        return this.markerList;
    }

    public final AtomicInteger getRequestCounter() {
        return this.requestCounter;
    }

    public final AtomicBoolean getLoading() {
        return this.loading;
    }

    public final void setZoomLevel(Double zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public final void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public final void setMapConfig(MapConfigValue mapConfigValue) {
        this.mapConfig = mapConfigValue;
    }
}
