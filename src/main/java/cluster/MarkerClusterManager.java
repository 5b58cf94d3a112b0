/*
 * Shows a list of PoiItem objects as clustered markers on a TencentMap through a ClusterEngine.
 * setPoiItems wraps each item in a PoiClusterItem, keeps a lookup for selectPoi and hands the
 * batch to the engine. The engine calls back into getIcon to choose a marker image and into
 * onMarkerClick on taps. A tap zooms into a multi-item cluster, or centers on a single point and
 * passes it to the ClusterClickListener. lastBounds is the only state carried from one tap to the
 * next. Apart from the constructor and the listener setter, each public method catches Throwable,
 * and a failure is printed, reported or swallowed.
 */
package cluster;

import android.content.Context;

import com.rendazo.library.map.utils.DistanceCalculator;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import app.ext.ErrorReporter;
import com.rendazo.android.common.utils.DimenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MarkerClusterManager implements ClusterRender, ClusterEvents {

    private ClusterEngine clusterer;
    /**
     * Synchronized map from each PoiItem to the item built for it in setPoiItems; lookups depend
     * on PoiItem equality and hashing.
     */
    private Map<PoiItem, ClusterItem> itemMap;
    private Context context;
    private TencentMap map;
    /**
     * Bounds of the last multi-item cluster that was tapped; onMarkerClick compares against it to
     * choose between fitting the bounds and stepping the zoom.
     */
    private LatLngBounds lastBounds;
    private ClusterIconProvider iconProvider;

    private ClusterClickListener clickListener;

    public MarkerClusterManager(Context context, TencentMap map, ClusterIconProvider iconProvider) {
        // Only the application context is stored, while the engine receives the context as it was
        // passed in.
        this.context = context.getApplicationContext();
        this.map = map;
        this.itemMap = Collections.synchronizedMap(new HashMap<>());
        this.iconProvider = iconProvider;
        clusterer = new ClusterEngine(context, map, DimenUtils.dpToPx(context, 100));
        // Registers this object with the engine for both callback interfaces it implements.
        clusterer.setClusterMarkerListener(this);
        clusterer.setClusterEvents(this);
    }

    /**
     * Starts the engine listening, then calls clearItems on it; errors are only printed.
     */
    public void resume() {
        try {
            clusterer.startListening();
            clusterer.clearItems();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Both callbacks are unregistered before release. Afterwards clusterer and map are null, so
     * later calls that reach them throw inside their try blocks; isClusterMarker then answers
     * false.
     */
    public void destroy() {
        try {
            map = null;
            clusterer.setClusterMarkerListener(null);
            clusterer.setClusterEvents(null);
            clusterer.release();
            clusterer = null;
            itemMap.clear();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public boolean isClusterMarker(Marker marker) {
        try {
            return clusterer.containsMarker(marker);
        } catch (Throwable t) {
        }
        return false;
    }

    public void refresh() {
        try {
            clusterer.rebuild();
        } catch (Throwable t) {
            ErrorReporter.report(new Throwable("MarkerCluster refresh with error=" + t));
        }
    }

    public void setClusterClickListener(ClusterClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Ignores null and unknown items; otherwise selects the item in the engine and animates to its
     * position at the map's maximum zoom.
     */
    public void selectPoi(PoiItem poiItem) {
        try {
            if (poiItem != null) {
                ClusterItem itemSelect = itemMap.get(poiItem);
                if (itemSelect != null) {
                    clusterer.select(itemSelect);
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(itemSelect.getPosition(), map.getMaxZoomLevel()));
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(new Throwable("setSelection with error=" + t));
        }
    }

    public void setPoiItems(List<? extends PoiItem> poiItems) {
        // A null or empty list returns early and leaves the current markers and lookup in place.
        if (poiItems == null || poiItems.isEmpty()) {
            return;
        }
        try {
            itemMap.clear();
            List<PoiItem> poiItemList = new ArrayList<>(poiItems);
            List<ClusterItem> items = new ArrayList<>();
            // i is the position in the input list, so skipped null entries leave gaps: [a, null,
            // b] gives indices 0 and 2.
            for (int i = 0; i < poiItemList.size(); i++) {
                PoiItem poiItem = poiItemList.get(i);
                if (poiItem != null) {
                    double lat = poiItem.getPoiLatitude();
                    double lng = poiItem.getPoiLongitude();
                    String title = poiItem.getPoiName();
                    LatLng latLng = new LatLng(lat, lng);
                    PoiClusterItem item = new PoiClusterItem(latLng, title, poiItem, i, 0);
                    items.add(item);
                    // Two equal PoiItems are both added to items but share one lookup entry, and
                    // the later one wins.
                    itemMap.put(poiItem, item);
                }
            }
            // Old engine items are cleared only after the new list is built, so a failure while
            // building leaves them in place.
            clusterer.clearItems();
            clusterer.addItems(items);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public BitmapDescriptor getIcon(Cluster cluster) {
        if (cluster == null) {
            return null;
        }
        try {
            int size = cluster.getSize();
            if (size < 1) {
                return null;
            }
            // At zoom 19 or above, every cluster is drawn with its first item's POI icon; a 5-item
            // cluster at zoom 19.5 shows one POI icon. Below 19, only single-item clusters are.
            if (size == 1 || cluster.getZoomLevel() >= 19f) {
                List<ClusterItem> items = cluster.getItems();
                ClusterItem clusterItem = items.get(0);
                return iconProvider.getPoiIcon((PoiItem) clusterItem.getPoiItem());
            }
            return iconProvider.getClusterIcon(cluster);
        } catch (Throwable t) {
            ErrorReporter.report(new Throwable("MarkerCluster getIcon with error=" + t));
        }
        return null;
    }

    // Bounds count as near when either corner lies within 50 of the other's.
    private boolean isNearBounds(LatLngBounds boundsA, LatLngBounds boundsB) {
        // If either bounds is null, this returns true.
        if (boundsA != null && boundsB != null) {
            LatLng northEastA = boundsA.northeast;
            LatLng southWestA = boundsA.southwest;
            LatLng northEastB = boundsB.northeast;
            LatLng southWestB = boundsB.southwest;
            if (!(DistanceCalculator.distanceBetween(northEastA, northEastB) < 50f) &&
                    !(DistanceCalculator.distanceBetween(southWestA, southWestB) < 50f)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onMarkerClick(Marker marker, Cluster cluster) {
        if (marker == null || cluster == null) {
            return;
        }
        try {
            List<ClusterItem> items = cluster.getItems();
            if (items == null || items.isEmpty()) {
                return;
            }
            List<ClusterItem> clusterList = new ArrayList<>(items);
            // A single item, or any tap at zoom 19 or above, centers on the tapped marker and
            // reports the first item. Otherwise the camera moves toward the cluster and no
            // listener is called.
            if (clusterList.size() != 1 && !(map.getCameraPosition().zoom >= 19f)) {
                if (clusterList.size() > 1) {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    Iterator<ClusterItem> iterator = clusterList.iterator();
                    while (iterator.hasNext()){
                        ClusterItem item = iterator.next();
                        boundsBuilder.include(item.getPosition());
                    }
                    LatLngBounds bounds = boundsBuilder.build();
                    // When the bounds equal or are near those of the previous tap, the camera
                    // zooms about the cluster center instead of refitting the same bounds.
                    if (lastBounds != null && (bounds.equals(lastBounds) || isNearBounds(bounds, lastBounds))) {
                        float newZoom = map.getCameraPosition().zoom + 1f;
                        // At or below zoom 17 the result is 18: 12 becomes 18 and 17 becomes 18,
                        // while 17.5 becomes 18.5.
                        if (map.getCameraPosition().zoom < 18f && (18f - map.getCameraPosition().zoom) > 1f) {
                            newZoom = 18f;
                        }
                        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(cluster.getCenter(), newZoom);
                        map.animateCamera(update);
                    } else {
                        // Fits all item positions with 100dp padding.
                        int padding = DimenUtils.dpToPx(context, 100);
                        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                        map.animateCamera(update);
                    }
                    // Stored after either branch, so the next tap compares against this cluster.
                    lastBounds = bounds;
                }
                return;
            }
            // Also reached at zoom 19 or above with many items, in which case only the first of
            // them is reported.
            CameraUpdate update = CameraUpdateFactory.newLatLng(marker.getPosition());
            map.animateCamera(update);
            if (clickListener != null) {
                clickListener.onClusterClick(marker, clusterList.get(0));
            }
        } catch (Throwable t) {
            ErrorReporter.report(new Throwable("MarkerCluster onClick with error=" + t));
        }
    }

    public interface ClusterClickListener {
        void onClusterClick(Marker marker, ClusterItem clusterItem);
    }
}
