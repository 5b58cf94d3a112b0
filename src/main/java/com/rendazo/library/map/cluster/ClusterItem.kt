/*
 * Abstract base for map items that supply a position, level and string key, and hold a settable
 * cluster reference.
 */
package com.rendazo.library.map.cluster

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

abstract class ClusterItem {

    /**
     * Starts null; as a public var, any caller may set or clear it.
     */
    var cluster: Cluster? = null

    abstract fun getPosition(): LatLng?

    abstract fun getLevel(): Int

    abstract fun getUniqueKey(): String

}
