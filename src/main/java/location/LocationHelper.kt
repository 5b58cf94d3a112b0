package location

import com.rendazo.library.map.utils.MapLocationUtil

/** Location helpers of the shop square. */
object LocationHelper {
    /** Whether the screens use the location SDK's cached fix (it holds one already) instead of the map's own fix. */
    fun useCachedLocation(): Boolean = MapLocationUtil.lastLocation != null
}
