package cluster;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * The ClusterItem MarkerClusterManager makes for each PoiItem: its position, title, index in the
 * caller's list and display level.
 */
public class PoiClusterItem implements ClusterItem {
    private final LatLng position;
    private final String title;
    private final PoiItem poiItem;
    private final int index;
    private final int zIndex;
    private Cluster cluster;

    public PoiClusterItem(LatLng position, String title, PoiItem poiItem, int index, int zIndex) {
        this.position = position;
        this.title = title;
        this.poiItem = poiItem;
        this.index = index;
        this.zIndex = zIndex;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public void setCluster(Cluster cluster) {
        this.cluster = cluster;
    }

    public Cluster getCluster() {
        return cluster;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public Object getPoiItem() {
        return poiItem;
    }
}
