/*
 * Groups map items into clusters by on-screen distance, as a suspending pass that can be
 * cancelled. The pixel limit is turned into meters using the map scale at the camera's center
 * latitude. Each item then joins the first cluster whose center item lies within that distance, or
 * starts a new cluster. Each item's cluster field is set as soon as the item is placed.
 */
package com.rendazo.library.map.cluster

import com.rendazo.android.common.utils.LogUtils
import com.rendazo.library.map.utils.DistanceCalculator
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

suspend fun suspendPolyCluster(
    originalList: List<ClusterItem>?,
    tencentMap: TencentMap,
    limitInPixel: Float
): List<Cluster>? {
    return suspendPolyInternal(originalList, tencentMap, limitInPixel)
}

private suspend fun suspendPolyInternal(
    originalList: List<ClusterItem>?,
    tencentMap: TencentMap,
    limitInPixel: Float
): List<Cluster>? {
    // Null is returned when there are no items or when the map has no camera or projection; an
    // empty list is returned only after cancellation.
    if (originalList.isNullOrEmpty()) return null
    return coroutineScope {
        val resultClusters = CopyOnWriteArrayList<Cluster>()
        val cameraPosition = tencentMap.cameraPosition ?: return@coroutineScope null
        val centerPoint = cameraPosition.target ?: return@coroutineScope null
        val projection = tencentMap.projection ?: return@coroutineScope null
        val metersPerPixel = projection.metersPerPixel(centerPoint.latitude)
        // For example, 2 meters per pixel and a 60 pixel limit give 120 meters, used for every
        // item on screen.
        val limit = metersPerPixel * limitInPixel
        for (item in originalList) {
            if (!isActive) {
                LogUtils.log("suspendPolyInternal job stop11")
                break
            }
            // Items without a position are skipped and keep their previous cluster.
            val latLng = item.getPosition() ?: continue
            // First existing cluster within the limit; the search stops once the job is cancelled
            var cluster: Cluster? = if (resultClusters.isNotEmpty()) {
                var matched: Cluster? = null
                for (candidate in resultClusters) {
                    if (!isActive) {
                        LogUtils.log("suspendPolyInternal job stop22")
                        break
                    }
                    if (DistanceCalculator.distanceBetween(
                            latLng,
                            candidate.position
                        ) < limit
                    ) {
                        matched = candidate
                        break
                    }
                }
                matched
            } else {
                null
            }
            if (cluster != null) {
                cluster.addItem(item)
            } else {
                cluster = Cluster(item)
                resultClusters.add(cluster)
            }
            item.cluster = cluster
        }
        // A cancelled pass yields an empty list instead of partial clusters.
        if (!isActive) {
            resultClusters.clear()
        }
        LogUtils.log("suspendPolyInternal result=${resultClusters.size}")
        resultClusters
    }
}
