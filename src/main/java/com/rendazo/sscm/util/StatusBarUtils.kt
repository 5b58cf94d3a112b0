package com.rendazo.sscm.util

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * Status bar set-up of the app's pages.
 */
object StatusBarUtils {

    /** Lets the page draw under a transparent status bar; does nothing without an activity. */
    @JvmStatic
    fun setImmersive(activity: Activity?) {
        activity ?: return
        BarUtils.transparentStatusBar(activity)
    }
}
