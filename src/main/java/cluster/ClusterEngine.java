package cluster;

import android.content.Context;
import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups ClusterItems on the Tencent map: at each rebuild every item joins the first cluster whose
 * centre lies within distancePx screen pixels, otherwise it starts one; the selected item always
 * stands alone. One marker per cluster, with the icon ClusterRender gives. Runs on the caller's
 * (main) thread.
 */
public class ClusterEngine {
    private final Context context;
    private TencentMap map;
    private final TencentMap attachedMap;
    private final int distancePx;
    private final List<ClusterItem> items = new ArrayList<>();
    private final Map<Marker, Cluster> markers = new HashMap<>();
    private ClusterRender render;
    private ClusterEvents events;
    private ClusterItem selected;
    private boolean listening = true;

    public ClusterEngine(Context context, TencentMap map, int distancePx) {
        this.context = context;
        this.map = map;
        this.attachedMap = map;
        this.distancePx = distancePx;
    }

    public void setClusterMarkerListener(ClusterRender render) {
        this.render = render;
    }

    public void setClusterEvents(ClusterEvents events) {
        this.events = events;
    }

    /** Lets rebuilds draw again after a release. */
    public void startListening() {
        map = attachedMap;
        listening = true;
    }

    /** Drops the items and their markers. */
    public void clearItems() {
        items.clear();
        selected = null;
        removeMarkers();
    }

    public void addItems(List<? extends ClusterItem> items) {
        for (ClusterItem item : items) {
            this.items.add(item);
        }
        rebuild();
    }

    /** Keeps the item out of any group and draws again. */
    public void select(ClusterItem item) {
        selected = item;
        rebuild();
    }

    /**
     * True when the marker is one of this engine's; the click the page hands over with it is then
     * passed to ClusterEvents.
     */
    public boolean containsMarker(Marker marker) {
        Cluster cluster = marker == null ? null : markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (events != null) {
            events.onMarkerClick(marker, cluster);
        }
        return true;
    }

    public void rebuild() {
        removeMarkers();
        if (!listening || map == null || items.isEmpty()) {
            return;
        }
        Projection projection = map.getProjection();
        float zoom = map.getCameraPosition() == null ? 0f : map.getCameraPosition().zoom;
        List<Cluster> clusters = new ArrayList<>();
        List<Point> centres = new ArrayList<>();
        for (ClusterItem item : items) {
            Point point = projection.toScreenLocation(item.getPosition());
            Cluster target = null;
            if (item != selected && point != null) {
                for (int i = 0; i < clusters.size(); i++) {
                    Point centre = centres.get(i);
                    Cluster cluster = clusters.get(i);
                    if (centre != null && !cluster.getItems().contains(selected)
                            && Math.hypot(point.x - centre.x, point.y - centre.y) <= distancePx) {
                        target = cluster;
                        break;
                    }
                }
            }
            if (target == null) {
                target = new Cluster(item.getPosition(), zoom);
                clusters.add(target);
                centres.add(point);
            }
            target.addItem(item);
        }
        for (Cluster cluster : clusters) {
            BitmapDescriptor icon = render == null ? null : render.getIcon(cluster);
            if (icon == null) {
                continue;
            }
            Marker marker = map.addMarker(new MarkerOptions(cluster.getCenter()).icon(icon).anchor(0.5f, 0.5f)
                    .zIndex(cluster.getItems().get(0).getZIndex()));
            if (marker != null) {
                markers.put(marker, cluster);
            }
        }
    }

    /** Removes the markers and stops drawing until startListening. */
    public void release() {
        listening = false;
        removeMarkers();
        items.clear();
        map = null;
    }

    private void removeMarkers() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
    }
}
