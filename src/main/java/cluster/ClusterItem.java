/*
 * A point on the clustered map, linked to its owning cluster and to a backing POI object.
 */
package cluster;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public interface ClusterItem {

    /**
     * 获得点对象位置信息
     */
    LatLng getPosition();

    /**
     * 获得点对象的位置索引
     */
    int getIndex();

    /**
     * 点对象的显示层级
     */
    int getZIndex();

    void setCluster(Cluster cluster);

    Object getPoiItem();
}
