/*
 * Groups map items into clusters by screen distance and keeps one marker per cluster, doing the
 * grouping on one background thread and the marker work on another. Items arrive through the
 * constructor or addClusters, and onZoomChanged recomputes the radius in metres; each of these
 * paths ends in requestCalculate, which queues a full rebuild on the calculate thread. That thread
 * builds clusters from the visible items and posts a copy to the marker thread. The marker thread
 * diffs the copy against the existing markers, which are keyed by the string form of each cluster
 * center. onDestroy stops both threads, so requests made after it are not processed.
 */
package app.map.cluster;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.rendazo.android.common.utils.LogUtils;
import app.ext.ErrorReporter;

public class ClusterOverlay {
    private AMap map;
    private Context context;
    /**
     * Every marker this overlay has placed and not yet removed. The marker thread changes this
     * list, and clearMarkers also changes it on the caller's thread.
     */
    private List<Marker> markers;
    private List<Marker> removedMarkers;
    /**
     * Maps the LatLng.toString() of a cluster center to its marker. A new cluster whose center
     * string matches an existing key reuses that marker.
     */
    private Map<String, Marker> markerMap;
    /**
     * Scratch map used during addClustersToMap to build the next markerMap; it is emptied again at
     * the end of that method.
     */
    private Map<String, Marker> newMarkerMap;
    private float scalePerPixel;
    private int clusterRadius;
    private Handler markerHandler;
    private Handler clusterHandler;
    private HandlerThread addMarkerThread = new HandlerThread("addMarker");
    private HandlerThread calculateThread = new HandlerThread("calculateCluster");
    /**
     * Grouping threshold in metres. For example, 2.5 metres per pixel times a 40 pixel radius
     * gives 100, so an item joins a cluster only when that cluster's center is under 100 m away.
     */
    private double clusterDistance;
    private ClusterRenderer renderer;
    private ClusterClickListener clusterClickListener;
    private List<ClusterItem> clusterItems;
    private List<Cluster> clusters;
    /**
     * Written on the caller's thread by requestCalculate and onDestroy, and read inside the loop
     * on the calculate thread, so it is volatile to keep the change visible across threads.
     */
    private volatile boolean cancelled = false;
    /**
     * Position in clusterItems of one item to keep out of grouping on the next pass; -1 means
     * there is none.
     */
    private int selectedIndex = -1;

    /**
     * 构造函数
     */
    public ClusterOverlay(Context context, AMap amap, int clusterRadius) {
        this(context, amap, null, clusterRadius);
    }
    
    /**
     * 构造函数
     */
    public ClusterOverlay(Context context, AMap amap,
            List<ClusterItem> clusterItems, int clusterRadius) {
        // Copy-on-write lists let the calculate thread iterate over items while callers replace
        // them, without a ConcurrentModificationException.
        this.clusterItems = new CopyOnWriteArrayList<ClusterItem>();
        clusters = new CopyOnWriteArrayList<Cluster>();
        this.context = context;
        this.map = amap;
        this.clusterRadius = clusterRadius;
        // The scale is read once here, so onZoomChanged must run after the camera zooms for the
        // threshold to follow the new zoom.
        scalePerPixel = amap.getScalePerPixel();
        clusterDistance = scalePerPixel * clusterRadius;
        markers = new CopyOnWriteArrayList<Marker>();
        removedMarkers = new CopyOnWriteArrayList<Marker>();
        markerMap = Collections.synchronizedMap(new HashMap<String, Marker>());
        newMarkerMap = Collections.synchronizedMap(new HashMap<String, Marker>());
        // The threads must start before requestCalculate, so that clusterHandler exists to receive
        // the message.
        initThreads();
        if (clusterItems != null && !clusterItems.isEmpty()) {
            this.clusterItems.addAll(clusterItems);
            requestCalculate();
        }
    }
    
    /**
     * 循环进行聚合计算
     */
    class SignClusterHandler extends Handler {

        SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            try {
                // Message 0 rebuilds every cluster. Message 1 appends the ClusterItem in
                // message.obj and places it into the existing clusters without a full rebuild.
                switch (message.what) {
                    case 0:
                        calculateClusters();
                        break;
                    case 1:
                        ClusterItem item = (ClusterItem) message.obj;
                        clusterItems.add(item);
                        calculateSingleCluster(item);
                        break;
                }
            } catch (Throwable e) {
                // The exception is reported and not rethrown, so the handler thread keeps
                // processing later messages.
                ErrorReporter.report(new Throwable("SignClusterHandler handleMessage with error=" + e));
            }
        }
    }
    
    /**
     * 处理market添加、删除、更新
     */
    class MarkerHandler extends Handler {

        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            try {
                Cluster cluster;
                
                // Message 0 carries a snapshot list of clusters to diff into markers, 1 carries a
                // new cluster that needs a marker, and 2 carries a cluster that needs a fresh
                // icon.
                switch (message.what) {
                    case 0:
                        List<Cluster> clusters = (List<Cluster>) message.obj;
                        LogUtils.log("showMarkers2Map clusters with size=" + clusters.size() + ", startTime=" + System.currentTimeMillis());
                        ClusterOverlay.this.addClustersToMap(clusters);
                        LogUtils.log("showMarkers2Map clusters with size=" + clusters.size() + ", endTime=" + System.currentTimeMillis());
                        break;
                    case 1:
                        cluster = (Cluster) message.obj;
                        addSingleClusterToMap(cluster);
                        break;
                    case 2:
                        cluster = (Cluster) message.obj;
                        updateCluster(cluster);
                        break;
                }
            } catch (Throwable e) {
                ErrorReporter.report(new Throwable("MarkerHandler handleMessage with error=" + e));
            }
        }
    }

    /**
     * 移除所有的聚合点
     */
    public void clearClusters() {
        // Pending calculations are dropped first, so a queued rebuild does not run against the
        // emptied lists. Markers already on the map stay until clearMarkers runs.
        clusterHandler.removeCallbacksAndMessages(null);
        if (clusterItems != null) {
            clusterItems.clear();
        }
        if (clusters != null) {
            clusters.clear();
        }
    }

    public void clearMarkers() {
        // Queued marker work is dropped before the markers are removed, so a queued batch cannot
        // add markers back after the clear.
        markerHandler.removeCallbacksAndMessages(null);
        if (!markers.isEmpty()) {
            for (Marker mark : markers) {
                mark.remove();
            }
        }
        markers.clear();
        newMarkerMap.clear();
        markerMap.clear();
        newMarkerMap.clear();
    }

    /**
     * 监听点聚合点击事件
     */
    public boolean onMarkerClick(Marker marker) {
        // With no listener, every click is reported as handled. With a listener, a marker that
        // carries no Cluster object returns false.
        if (clusterClickListener == null) {
            return true;
        }
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            clusterClickListener.onClusterClick(marker, cluster);
            return true;
        }
        return false;
    }

    /**
     * 清除缓存资源
     */
    public void onDestroy() {
        try {
            // Set first so a calculation in progress stops at its next per-item check.
            cancelled = true;

            // quit discards the messages still queued, so nothing posted after this point is
            // handled.
            calculateThread.quit();
            addMarkerThread.quit();

            clearClusters();
            clearMarkers();
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("ClusterOverlay onDestroy with error=" + e));
        }
    }

    /**
     * 地图缩放时重新显示聚合点
     */
    public void onZoomChanged() {
        // The threshold is refreshed before the request because the calculation reads
        // clusterDistance.
        scalePerPixel = map.getScalePerPixel();
        clusterDistance = scalePerPixel * clusterRadius;
        requestCalculate();
    }

    /**
     * 设置聚合点样式渲染接口
     */
    public void setRenderer(ClusterRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * 设置聚合点点击接口
     */
    public void setClusterClickListener(ClusterClickListener clusterClickListener) {
        this.clusterClickListener = clusterClickListener;
    }

    private void initThreads() {
        addMarkerThread.start();
        calculateThread.start();
        // getLooper waits until the started thread has prepared its looper, which is why start is
        // called before it.
        markerHandler = new MarkerHandler(addMarkerThread.getLooper());
        clusterHandler = new SignClusterHandler(calculateThread.getLooper());
    }

    /**
     * 将聚合元素添加至地图上
     */
    private void addClustersToMap(List<Cluster> clusters) {
        try {
            LogUtils.log("addClustersToMap");
            if (clusters == null || clusters.isEmpty()) {
                return;
            }
            ArrayList<MarkerOptions> markerList = new ArrayList<MarkerOptions>();
            Map<String, Cluster> clusterMap = new HashMap<String, Cluster>();
            // Rebuilt on every pass to hold, for each center string, the marker to keep, whether
            // reused or newly added.
            newMarkerMap.clear();
            for (Cluster cluster : clusters) {
                LatLng latlng = cluster.getCenter();
                if (latlng == null) {
                    continue;
                }
                // A later cluster with the same center string replaces an earlier one in
                // clusterMap, so only one cluster per key gets a marker.
                clusterMap.put(latlng.toString(), cluster);
                // Options are built only for centers that have no marker yet. When the renderer
                // returns null, no marker is made for that cluster.
                if (!markerMap.containsKey(latlng.toString())) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    BitmapDescriptor descriptor = renderer.getClusterIcon(cluster);
                    if (descriptor != null) {
                        markerOptions.anchor(0.5f, 0.5f).icon(descriptor).position(latlng);
                        markerList.add(markerOptions);
                    }
                } else {
                    newMarkerMap.put(latlng.toString(), markerMap.get(latlng.toString()));
                }
            }
            // All the new markers are added in a single batch call.
            List<Marker> addMarkers = map.addMarkers(markerList, false);
            if (addMarkers != null && !addMarkers.isEmpty()) {
                for (Marker marker : addMarkers) {
                    LatLng latLng = marker.getPosition();
                    if (latLng == null) {
                        continue;
                    }
                    // Each new marker is matched back to its cluster through its position string,
                    // which equals the center key used above.
                    Cluster cluster = clusterMap.get(latLng.toString());
                    if (cluster != null) {
                        marker.setObject(cluster);
                        cluster.setMarker(marker);
                    }
                    newMarkerMap.put(latLng.toString(), marker);
                }
            }
            removedMarkers.clear();
            // Old markers whose center is missing from the new set are taken off the map; the ones
            // still present get the new cluster's icon and object. For example, with old markers
            // at A and B and new clusters at B and C, A is removed, B is refreshed in place, and C
            // was added in the batch above.
            if (!markers.isEmpty()) {
                for (Marker marker : markers) {
                    Cluster cluster = (Cluster) marker.getObject();
                    if (cluster == null) {
                        continue;
                    }
                    LatLng latLng = cluster.getCenter();
                    if (latLng == null) {
                        continue;
                    }
                    if (!newMarkerMap.containsKey(latLng.toString())) {
                        Marker removeMarker = markerMap.remove(latLng.toString());
                        if (removeMarker != null) {
                            removeMarker.remove();
                            removedMarkers.add(removeMarker);
                        }
                    } else {
                        Cluster cluster2 = clusterMap.get(latLng.toString());
                        if (cluster2 != null) {
                            marker.setIcon(renderer.getClusterIcon(cluster2));
                            marker.setPosition(cluster2.getCenter());
                            marker.setObject(cluster2);
                            cluster2.setMarker(marker);
                        }
                    }
                }
            }
            if (!removedMarkers.isEmpty()) {
                markers.removeAll(removedMarkers);
            }
            if (addMarkers != null && !addMarkers.isEmpty()) {
                markers.addAll(addMarkers);
            }
            // markerMap now holds only the markers kept or added in this pass, so keys not seen in
            // this pass are dropped.
            markerMap.clear();
            if (!newMarkerMap.isEmpty()) {
                for (Map.Entry<String, Marker> entry : newMarkerMap.entrySet()) {
                    markerMap.put(entry.getKey(), entry.getValue());
                }
            }
            removedMarkers.clear();
            newMarkerMap.clear();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(new Throwable("ClusterOverlay addClustersToMap with error=" + e));
        }
    }

    /**
     * 将单个聚合元素添加至地图显示
     */
    private void addSingleClusterToMap(Cluster cluster) {
        try {
            // Unlike the batch path, this adds one marker at once and registers it under its own
            // reported position string.
            LatLng latlng = cluster.getCenter();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f).icon(renderer.getClusterIcon(cluster)).position(latlng);
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(cluster);
            cluster.setMarker(marker);
            markers.add(marker);
            markerMap.put(marker.getPosition().toString(), marker);
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("ClusterOverlay addSingleClusterToMap with error=" + e));
        }
    }

    /**
     * 对marker进行聚合操作
     */
    private void calculateClusters() {
        try {
            LogUtils.log("calculateClusters");
            // With no items, the previous clusters and markers are left as they are.
            if (clusterItems.isEmpty()) {
                return;
            }
            // Reset here so that only a request made after this point aborts this run.
            cancelled = false;
            Message message;
            // Items are visited in list order. Each one joins the first cluster in range or starts
            // a new cluster centered on itself, so the result depends on the order of the items.
            clusters.clear();
            int index = 0;
            for (ClusterItem item : clusterItems) {
                if (cancelled) {
                    return;
                }
                LatLng position = item.getPosition();
                Cluster cluster = null;
                // When visible, the selected item skips the lookup and always starts its own
                // cluster. The index is then cleared, so the next pass groups it normally.
                if (selectedIndex == index) {
                    setSelectedIndex(-1);
                } else {
                    cluster = getCluster(position, clusters);
                }

                // Items outside the current visible bounds are detached from any cluster and are
                // not drawn.
                if (!map.getProjection().getVisibleRegion().latLngBounds.contains(position)) {
                    item.setCluster(null);
                } else if (cluster != null) {
                    cluster.addItem(item);
                } else {
                    cluster = new Cluster(position, map.getCameraPosition().zoom);
                    clusters.add(cluster);
                    cluster.addItem(item);
                }
                index++;
            }
            // A copy is posted because clusters is cleared by the next run while the marker thread
            // may still be reading the list.
            List<Cluster> cloneClusters = new ArrayList<Cluster>();
            cloneClusters.addAll(clusters);
            message = Message.obtain();
            message.what = 0;
            message.obj = cloneClusters;
            // A request that arrives during the loop discards this result instead of posting
            // clusters that are already out of date.
            if (cancelled) {
                return;
            }
            markerHandler.sendMessage(message);
            LogUtils.log("calculateClusters end");
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("ClusterOverlay calculateClusters with error=" + e));
        }
    }

    /**
     * 将新添加地聚合元素添加至相应地显示区域
     */
    private void calculateSingleCluster(ClusterItem item) {
        try {
            LatLng position = item.getPosition();
            // The item joins the first cluster in range, or starts a new cluster. Joining an
            // existing cluster only needs an icon refresh, while a new cluster needs a marker.
            Cluster cluster = getCluster(position, clusters);
            if (cluster != null) {
                cluster.addItem(item);
                Message message = Message.obtain();
                message.what = 2;
                message.obj = cluster;
                // This removes every pending message 2, whichever cluster it names, and delays the
                // new one by 5 ms, so a burst of additions collapses into the last refresh.
                markerHandler.removeMessages(2);
                markerHandler.sendMessageDelayed(message, 5);
            } else {
                cluster = new Cluster(position, map.getCameraPosition().zoom);
                clusters.add(cluster);
                cluster.addItem(item);
                Message message = Message.obtain();
                message.what = 1;
                message.obj = cluster;
                markerHandler.sendMessage(message);
            }
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("ClusterOverlay calculateSingleCluster with error=" + e));
        }
    }

    /**
     * 根据聚合规则判断该点需要聚合至那个group
     */
    private Cluster getCluster(LatLng markerPosition, List<Cluster> clusters) {
        try {
            // A null result tells the callers to start a new cluster.
            if (markerPosition == null || clusters == null || clusters.isEmpty()) {
                return null;
            }
            // The first match wins, not the nearest. With a 100 m threshold and centers 90 m and
            // 20 m away, in that list order, the 90 m cluster is chosen.
            for (Cluster cluster : clusters) {
                LatLng clusterCenterPoint = cluster.getCenter();
                double distance = AMapUtils.calculateLineDistance(markerPosition, clusterCenterPoint);
                if (distance < clusterDistance) {
                    return cluster;
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("ClusterOverlay getCluster with error=" + e));
        }
        return null;
    }

    private void requestCalculate() {
        // Flags any running pass to stop, drops a queued pass and queues a fresh one, so a burst
        // of calls leaves a single rebuild pending.
        cancelled = true;
        clusterHandler.removeMessages(0);
        clusterHandler.sendEmptyMessage(0);
    }

    /**
     * 给聚合点更换图标
     */
    private void updateCluster(Cluster cluster) {
        try {
            // Only the icon changes here; the marker keeps its position at the cluster's center.
            BitmapDescriptor descriptor = renderer.getClusterIcon(cluster);
            if (descriptor != null) {
                cluster.getMarker().setIcon(descriptor);
            }
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("ClusterOverlay updateCluster with error=" + e));
        }
    }

    /**
     * 更新地图上聚合点样式
     */
    public void addClusters(List<ClusterItem> clusterItems) {
        // Null or empty input is ignored, so this method cannot empty the overlay; clearClusters
        // and clearMarkers do that.
        if (clusterItems == null || clusterItems.isEmpty()) return;
        try {
            // The whole item list is replaced and a full rebuild is scheduled, rather than an
            // incremental add.
            this.clusterItems.clear();
            this.clusterItems.addAll(clusterItems);
            requestCalculate();
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("ClusterOverlay addClusters with error=" + e));
        }
    }

    /**
     * The index refers to the order of clusterItems and is used up by the next calculation.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void selectItem(ClusterItem item) {
        // indexOf matches with equals. An item that is not in the list yields -1, which clears any
        // selection.
        if (item != null) setSelectedIndex(clusterItems.indexOf(item));
    }
}
