/*
 * Feeds PoiItem2 entries into a ClusterOverlay on an AMap map and answers the overlay's callbacks.
 * setItems turns entries that have coordinates into SimpleClusterItem objects, records each one in
 * markerMap and hands the list to the overlay, which calls back here as renderer for icons and as
 * click listener for taps. A tap on a single item, or a tap at zoom 19 or more, centres the camera
 * and passes the first item to the registered listener. A tap on a larger cluster zooms toward it,
 * and lastBounds lets a repeated tap on nearly the same area be told apart. Most operations catch
 * any Throwable and report or print it rather than letting it propagate.
 */
package app.map.cluster;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ext.ErrorReporter;
import com.rendazo.android.common.utils.DimenUtils;

public class MarkerClusterer implements app.map.cluster.ClusterClickListener, ClusterRenderer {
    /**
     * Set to null by destroy, after which calls that touch the camera throw inside their try
     * blocks and are caught.
     */
    private AMap map;
    /**
     * Application context, used only to turn the 100dp padding into pixels when cluster bounds are
     * fitted on screen.
     */
    private Context context;
    /**
     * Null until setOnClusterClickListener is called; while it is null, item taps still move the
     * camera but reach no listener.
     */
    private ClusterClickListener clickListener;
    private ClusterOverlay clusterManager;
    private ClusterIconProvider iconProvider;
    /**
     * setSelectedItem uses this map to find the cluster item for a PoiItem2, so lookups rely on
     * PoiItem2's equals and hashCode; if one setItems call holds two equal entries, only the later
     * item is kept.
     */
    private Map<PoiItem2, SimpleClusterItem> markerMap;
    /**
     * Bounds of the previous multi-item zoom; null until the first such tap, and setItems does not
     * reset it.
     */
    private LatLngBounds lastBounds;

    public MarkerClusterer(Context context, AMap map  , ClusterIconProvider provider) {
        this.context = context.getApplicationContext();
        this.map = map;
        markerMap = Collections.synchronizedMap(new HashMap<PoiItem2, SimpleClusterItem>());
        iconProvider = provider;
        // The overlay is built from the caller's context and 100dp in pixels, then wired back to
        // this object for icons and clicks before any items are added.
        clusterManager = new ClusterOverlay(context, map, DimenUtils.dpToPx(context, 100));
        clusterManager.setRenderer(this);
        clusterManager.setClusterClickListener(this);
    }

    /**
     * Treats two bounds as the same area when either bound is null, or when either the northeast
     * or the southwest corners lie less than 50 metres apart. For example, corners 30 m and 400 m
     * apart count as near.
     */
    private boolean boundsNear(LatLngBounds b1, LatLngBounds b2) {
        if (b1 == null || b2 == null) {
            return true;
        }
        LatLng ne1 = b1.northeast;
        LatLng sw1 = b1.southwest;
        LatLng ne2 = b2.northeast;
        LatLng sw2 = b2.southwest;
        // 计算两个边界的对角点距离
        float distNE = AMapUtils.calculateLineDistance(ne1, ne2);
        float distSW = AMapUtils.calculateLineDistance(sw1, sw2);
        // 任一对角点的距离小于阈值则认为边界重合
        return distNE < 50 || distSW < 50;
    }
    @Override
    public void onClusterClick(Marker marker, Cluster cluster) {
        if (marker == null || cluster == null) {
            return;
        }
        try {
            List<ClusterItem> items = cluster.getItems();
            if (items == null || items.isEmpty()) {
                return;
            }
            // Copies the items so the list read below cannot change under this handler.
            List<ClusterItem> snapshot = new ArrayList<>(items);
            // Uses the same threshold of 19 as getClusterIcon, but reads the camera's current zoom
            // rather than the cluster's own.
            boolean shouldShowDetail = snapshot.size() == 1 || map.getCameraPosition().zoom >= 19f;

            if (shouldShowDetail) {
                map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                if (clickListener != null){
                    // Only the first item is passed on, even when several items share a spot at
                    // zoom 19 or more.
                    clickListener.onClusterItemClick(marker, snapshot.get(0));
                }
                return;
            }
            if (snapshot.size() > 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (ClusterItem item : snapshot) {
                    builder.include(item.getPosition());
                }
                LatLngBounds bounds = builder.build();
                // A repeated tap on the same or nearly the same area would refit an unchanged
                // view, so the zoom is stepped up instead.
                if (lastBounds != null && (bounds.equals(lastBounds) || boundsNear(bounds, lastBounds))) {
                    float newZoom = map.getCameraPosition().zoom + 1;
                    // Jumps straight to 18 when more than one level below it; otherwise adds one.
                    // Zoom 15 gives 18, zoom 17 gives 18, and zoom 17.5 gives 18.5.
                    if (map.getCameraPosition().zoom < 18 && (18 - map.getCameraPosition().zoom) > 1){
                        newZoom = 18;
                    }
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getCenter(), newZoom));
                } else {
                    // A tap on a new area fits every item position on screen with 100dp of
                    // padding.
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds   , DimenUtils.dpToPx(context, 100)));
                }
                lastBounds = bounds; // 记录本次缩放区域
            }
        } catch (Throwable e) {
            // Only the text of the caught error goes into the reported Throwable; its stack trace
            // is not attached.
            ErrorReporter.report(new Throwable("MarkerCluster onClick with error=" + e));
        }
    }

    @Override
    public BitmapDescriptor getClusterIcon(Cluster cluster) {
        if (cluster == null) {
            return null;
        }
        try {
            int markerSize = cluster.getSize();
            if (markerSize < 1) {
                return null;
            }
            // A single item, or any cluster at zoom 19 or more, is drawn with the first item's own
            // POI icon. This needs getObject() to return a PoiItem2; any other type throws
            // ClassCastException, which is caught below and turned into null.
            if (markerSize == 1 || cluster.getZoom() >= 19.0F) {
                ClusterItem firstItem = cluster.getItems().get(0);
                return iconProvider.getPoiIcon((PoiItem2) firstItem.getObject());
            }
            return iconProvider.getClusterIcon(cluster);
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("MarkerCluster getIcon with error=" + e));
            return null;
        }
    }


    /**
     * Empties the overlay's markers and clusters but keeps markerMap, so setSelectedItem still
     * finds the previous items.
     */
    public void resume() {
        try {
            clusterManager.clearMarkers();
            clusterManager.clearClusters();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulls map and clusterManager, so later calls to the other methods throw inside their try
     * blocks and are caught. isClusterMarker then returns false, and setSelectedItem returns early
     * because markerMap is empty. If any step throws, the steps after it are skipped.
     */
    public void destroy() {
        try {
            map = null;
            clusterManager.setRenderer(null);
            clusterManager.setClusterClickListener(null);
            clusterManager.onDestroy();
            clusterManager = null;
            markerMap.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the overlay's onMarkerClick result for this marker, or false if that call throws.
     */
    public boolean isClusterMarker(Marker marker) {
        try {
            return clusterManager.onMarkerClick(marker);
        } catch (Throwable e) {
            return false;
        }
    }

    public void refresh() {
        try {
            clusterManager.onZoomChanged();
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("MarkerCluster refresh with error=" + e));
        }
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clickListener = listener;
    }

    /**
     * Ignores items that the latest non-empty setItems call did not add; otherwise selects the
     * item in the overlay and animates to it at the map's maximum zoom.
     */
    public void setSelectedItem(PoiItem2 poiItem) {
        if (poiItem == null) {
            return;
        }
        try {
            SimpleClusterItem pojo = markerMap.get(poiItem);
            if (pojo == null) {
                return;
            }
            clusterManager.selectItem(pojo);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(pojo.getPosition(), map.getMaxZoomLevel()));
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("setSelection with error=" + e));
        }
    }

    public void setItems(List<PoiItem2> originalList) {
        // A null or empty list returns before anything is cleared, so the previous items stay in
        // markerMap and the overlay.
        if (originalList == null || originalList.isEmpty()) {
            return;
        }
        try {
            markerMap.clear();
            // Loops over a copy, so changes to the caller's list during the loop do not affect it.
            List<PoiItem2> copyList = new ArrayList<>(originalList);
            List<ClusterItem> items = new ArrayList<>();
            for (int i = 0; i < copyList.size(); i++) {
                PoiItem2 obj = copyList.get(i);
                if (obj == null) {
                    continue;
                }
                Double latitude = obj.getPoiLatitude();
                Double longitude = obj.getPoiLongitude();
                String poiName = obj.getPoiName();
                // Entries lacking either coordinate are skipped. Because i is the index in the
                // whole list, skipped entries leave gaps in the indexes given to items.
                if (latitude == null || longitude == null) {
                    continue;
                }
                LatLng latLng = new LatLng(latitude, longitude);
                SimpleClusterItem item = new SimpleClusterItem(latLng, poiName, obj, i, 0);
                items.add(item);
                markerMap.put(obj, item);
            }
            // The overlay is cleared only after markerMap has been rebuilt. An error partway
            // through the loop leaves markerMap partly filled and the overlay unchanged.
            clusterManager.clearClusters();
            clusterManager.addClusters(items);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the tapped marker and its item when onClusterClick shows a single item.
     */
    public interface ClusterClickListener {
        void onClusterItemClick(Marker marker, ClusterItem item);
    }
}
