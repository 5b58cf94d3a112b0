package com.rendazo.sscm.util

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * Status bar of the web page screen.
 */
object StatusBarHelper {

    /** A transparent status bar over the page, with dark icons and text for its light title bar. */
    @JvmStatic
    fun setup(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarLightMode(activity, true)
    }
}
