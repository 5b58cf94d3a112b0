/*
 * Supplies the marker icons for a whole cluster and for a single point of interest.
 */
package app.map.cluster;

import com.amap.api.maps.model.BitmapDescriptor;

public interface ClusterIconProvider {

    BitmapDescriptor getClusterIcon(Cluster cluster);

    BitmapDescriptor getPoiIcon(PoiItem2 poiItem);
}
