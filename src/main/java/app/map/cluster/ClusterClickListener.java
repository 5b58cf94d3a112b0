/*
 * Callback that receives the tapped marker and the cluster stored on it.
 */
package app.map.cluster;

import com.amap.api.maps.model.Marker;

/**
 * 单个Item聚合点击事件监听
 */
public interface ClusterClickListener {

    void onClusterClick(Marker marker, Cluster cluster);

}
