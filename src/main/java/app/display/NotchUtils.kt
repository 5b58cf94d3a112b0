package app.display

import android.app.Activity
import android.content.Context
import android.os.Build

/**
 * Notch (display cutout) checks.
 */
object NotchUtils {

    /** True when [activity]'s attached window reports a display cutout (API 28+). */
    @JvmStatic
    fun isNotchScreen(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val decorView = activity.window?.decorView ?: return false
        return decorView.rootWindowInsets?.displayCutout != null
    }

    /** True when the device's display declares a cutout (API 29+), without needing a window. */
    @JvmStatic
    fun hasNotch(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        val res = context.resources
        val id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
        return id != 0 && res.getString(id).isNotBlank()
    }
}
