/*
 * Groups cluster items around a center item, whose position is the cluster's position, and can
 * pick the item with the highest level.
 */
package com.rendazo.library.map.cluster

import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 聚合点（聚合点的每个marker），根据图层等级判断此聚合点显示在什么等级
 */
class Cluster(centerClusterItem: ClusterItem) {
    private val centerItem: ClusterItem = centerClusterItem
    val position: LatLng
        get() = centerItem.getPosition()!!

    private val items: MutableList<ClusterItem> = CopyOnWriteArrayList()

    init {
        items.add(centerClusterItem)
    }

    fun addItem(clusterItem: ClusterItem) {
        items.add(clusterItem)
    }

    fun getItems(): List<ClusterItem> {
        return items
    }

    private var cachedHighestItem: ClusterItem? = null

    fun getHighestLevelItem(): ClusterItem? {
        return cachedHighestItem ?: run {
            // maxByOrNull keeps the first of several equal levels; the list always holds the
            // center item, so an item is found.
            items.maxByOrNull { it.getLevel() }
        }
    }
}
