/*
 * Holds polygons already added to the map so they can be removed or toggled as one group.
 */
package cluster

import com.tencent.tencentmap.mapsdk.maps.model.Polygon

/** 多边形组，提供 removeAll / setAllVisible */
class PolygonGroup(private val polygons: List<Polygon>) {
    fun removeAll() { polygons.forEach { it.remove() } }
    fun setAllVisible(visible: Boolean) { polygons.forEach { it.isVisible = visible } }
}
