package app.display

import android.app.Activity

/**
 * Status bar size of an activity.
 */
object StatusBarUtils {

    /** The status bar height of [activity] in pixels: the window's top inset when attached, otherwise the system dimen. */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val insets = activity.window?.decorView?.rootWindowInsets
        if (insets != null && insets.stableInsetTop > 0) return insets.stableInsetTop
        val res = activity.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }
}
