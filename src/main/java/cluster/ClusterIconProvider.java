/*
 * Supplies marker icons: one for whole clusters, one for single points.
 */
package cluster;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;

public interface ClusterIconProvider {

    BitmapDescriptor getClusterIcon(Cluster cluster);

    BitmapDescriptor getPoiIcon(PoiItem poiItem);
}
