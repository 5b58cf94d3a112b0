package cluster;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of ClusterItems that lie within ClusterEngine's pixel distance of the item that started
 * it, at the zoom level the engine grouped them. center is that first item's position and does not
 * move as items join.
 */
public class Cluster {
    private final LatLng center;
    private final float zoomLevel;
    private final List<ClusterItem> items = new ArrayList<>();

    Cluster(LatLng center, float zoomLevel) {
        this.center = center;
        this.zoomLevel = zoomLevel;
    }

    void addItem(ClusterItem item) {
        item.setCluster(this);
        items.add(item);
    }

    public LatLng getCenter() {
        return center;
    }

    public int getSize() {
        return items.size();
    }

    /** Zoom level of the camera when this cluster was formed. */
    public float getZoomLevel() {
        return zoomLevel;
    }

    /** Returns the live list, not a copy. */
    public List<ClusterItem> getItems() {
        return items;
    }
}
