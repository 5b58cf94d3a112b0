/*
 * Describes one map point that can be grouped: its position, a weight used for ordering, an index
 * and a payload.
 */
package app.map.cluster;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {

    int getWeight();

    int getIndex();
    
    LatLng getPosition();

    Object getObject();

    void setCluster(Cluster cluster);
}
