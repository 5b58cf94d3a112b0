package cluster;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;

/**
 * Gives ClusterEngine the icon of a cluster's marker; a null icon leaves that cluster without a marker.
 */
public interface ClusterRender {

    BitmapDescriptor getIcon(Cluster cluster);
}
