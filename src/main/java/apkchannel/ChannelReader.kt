package apkchannel

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel the app was packaged for: the application's "CHANNEL" meta-data, or
 * null when the package carries none.
 */
object ChannelReader {

    fun readChannel(context: Context): String? = try {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
    } catch (e: Throwable) {
        null
    }
}
