package statusbar

import android.app.Activity
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils

/**
 * Status bar set-up of the screens: a transparent bar drawn over the content, with black
 * (dark) or white (light) icons and text.
 */
object ServiceActivityHelper {

    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
    }

    /** Status bar of the customer service chat page when it is created: black icons and text on its light title bar. */
    @JvmStatic
    fun handle(activity: Activity) = setBlackStatusBar(activity)

    /** Black icons and text, for light pages. */
    @JvmStatic
    fun setBlackStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        BarUtils.setStatusBarLightMode(activity, true)
    }

    /** White icons and text, for dark pages. */
    @JvmStatic
    fun setWhiteStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        BarUtils.setStatusBarLightMode(activity, false)
    }
}
