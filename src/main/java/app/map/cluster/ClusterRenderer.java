/*
 * Produces the icon that ClusterOverlay draws on each cluster's marker.
 */
package app.map.cluster;

import com.amap.api.maps.model.BitmapDescriptor;

/**
 * 聚合自定义渲染接口
 */
public interface ClusterRenderer {

    BitmapDescriptor getClusterIcon(Cluster cluster);
}
