/*
 * Value holder for a clustered point. It stores the position, payload, index and weight exactly as
 * given, and keeps the cluster it was last assigned to.
 */
package app.map.cluster;

import com.amap.api.maps.model.LatLng;

public class SimpleClusterItem implements ClusterItem {
    private int weight;
    private int index;
    private LatLng position;
    private Object object;
    private Cluster cluster;
    private String title;

    public SimpleClusterItem(LatLng latLng, String title, Object obj, int index, int weight) {
        position = latLng;
        this.title = title;
        object = obj;
        this.index = index;
        this.weight = weight;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public Object getObject() {
        return object;
    }

    @Override
    public void setCluster(Cluster cluster) {
        // Cluster.addItem calls this with its cluster. ClusterOverlay calls it with null when the
        // point lies outside the visible region.
        this.cluster = cluster;
    }

}
