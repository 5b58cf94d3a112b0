package cluster;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * Told by ClusterEngine when one of its cluster markers is clicked.
 */
public interface ClusterEvents {

    void onMarkerClick(Marker marker, Cluster cluster);
}
