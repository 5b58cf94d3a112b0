package childchannel

import android.content.Context
import android.content.pm.PackageManager

/**
 * The sub-channel of an ad-channel package and its version: the application's "CHILD_CHANNEL"
 * and "CHILD_VERSION" meta-data, or null when the package carries none.
 */
object ChildChannelHelper {

    private var childVersion: String? = null

    fun getChildChannel(context: Context): String? = try {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        childVersion = metaData?.getString("CHILD_VERSION")
        metaData?.getString("CHILD_CHANNEL")
    } catch (e: Throwable) {
        null
    }

    /** The version read with the last [getChildChannel]. */
    fun getChildVersion(): String? = childVersion
}
