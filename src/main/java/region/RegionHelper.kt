package region

import com.rendazo.sscm.shop.utils.currentLocation
import java.util.Locale

/**
 * Whether the user is in mainland China: judged by the last location fix when there is one (a box
 * around China's extreme points), otherwise by the device's region setting.
 */
object RegionHelper {

    fun isChina(): Boolean {
        val location = currentLocation()
        if (location != null && (location.latitude != 0.0 || location.longitude != 0.0)) {
            return location.latitude in 3.86..53.56 && location.longitude in 73.66..135.06
        }
        return Locale.getDefault().country == "CN"
    }
}
