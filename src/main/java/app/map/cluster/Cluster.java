/*
 * Holds one group of map items around a fixed center, the camera zoom current when the group was
 * made, and the marker that shows the group. Each added item is linked back to this group, and the
 * list is re-sorted so the heaviest item comes first. Errors during linking or sorting are
 * reported and swallowed rather than thrown.
 */
package app.map.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ext.ErrorReporter;

public class Cluster {
    /**
     * Set once in the constructor and never moved as items join, so the distance checks in
     * ClusterOverlay measure from this point.
     */
    private LatLng center;
    private List<ClusterItem> items;
    private Marker marker;
    private float zoom;
    private Comparator<ClusterItem> itemComparator;

    Cluster(LatLng latLng, float zoom) {
        center = latLng;
        this.zoom = zoom;
        items = new ArrayList<ClusterItem>();
        // Orders items by descending weight: compare(weight 5, weight 2) returns 2 - 5 = -3, which
        // puts the weight-5 item first.
        itemComparator = new Comparator<ClusterItem>() {
            @Override
            public int compare(ClusterItem o1, ClusterItem o2) {
                try {
                    return o2.getWeight() - o1.getWeight();
                } catch (Throwable e) {
                    ErrorReporter.report(new Throwable("Cluster compare", e));
                }
                return 0;
            }
        };
    }

    /**
     * 获取聚合的点
     */
    LatLng getCenter() {
        return center;
    }

    /**
     * 获取聚合点总数
     */
    public int getSize() {
        return items.size();
    }
    
    /**
     * Returns the live list, so a caller that changes it alters the group.
     */
    List<ClusterItem> getItems() {
        return items;
    }

    void addItem(ClusterItem clusterItem) {
        if (clusterItem == null) {
            return;
        }
        try {
            clusterItem.setCluster(this);
            items.add(clusterItem);
            // Sorting after every add keeps index 0 as the heaviest item.
            Collections.sort(items, itemComparator);
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("addClusterItem", e));
        }
    }

    public Marker getMarker() {
        return marker;
    }

    void setMarker(Marker marker) {
        this.marker = marker;
    }

    public float getZoom() {
        return zoom;
    }
}
