/*
 * Gathers screen metrics in dp for a JS bridge. Status bar and navigation bar heights are read in
 * pixels and divided by the display density, then fixed bar heights are added to derive the
 * navigation bar and tab bar sizes. Notch detection combines NotchUtils checks, display cutout
 * insets on API 28 and up, and a status bar taller than 24 dp. The activity is optional; without
 * one, or before its decor view is attached, the helpers fall back to utilities that need no
 * window.
 */
package app.common.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowInsets
import app.display.NotchUtils
import app.display.StatusBarUtils
import com.blankj.utilcode.util.BarUtils
import com.rendazo.android.common.utils.FileHashUtils
import com.rendazo.android.common.utils.KeyboardUtils
import com.rendazo.android.common.utils.ScreenUtils

object DeviceInfoProvider {

    fun buildDeviceInfo(context: Context, activity: Activity?): JsBridgeDeviceInfo {
        val density = context.resources.displayMetrics.density
        val statusH = getStatusBarHeight(context, activity)
        val navBottomH = getNavigationBarHeight(context, activity)
        val statusTop = pxToDp(statusH, density)
        val navBottom = pxToDp(navBottomH, density)
        val metrics = context.resources.displayMetrics
        val screenW = metrics.widthPixels / density
        val screenH = metrics.heightPixels / density

        // For example, a 32 dp status bar marks the screen as notched even when no notch is
        // reported.
        val isBangs = hasNotch(context, activity) || statusTop > 24f
        val navBarH = 44f
        // With statusTop 24 and navBottom 16 this gives navBarFull 68, tabBarH 65 and topBarDiff
        // 4; a status bar under 20 dp makes topBarDiff 0.
        val navBarFull = statusTop + navBarH
        val tabBarH = 49f + navBottom
        val topBarDiff = maxOf(0f, statusTop - 20f)

        return JsBridgeDeviceInfo(
            isBangsScreen = isBangs,
            isIPhoneX = isBangs,
            statusBarHeight = statusTop,
            safeAreaTop = statusTop,
            safeAreaBottom = navBottom,
            navBarHeight = navBarH,
            navBarFullHeight = navBarFull,
            tabBarHeight = tabBarH,
            topBarDifHeight = topBarDiff,
            screenWidth = screenW,
            screenHeight = screenH,
            deviceModel = Build.MODEL ?: "",
            appVersion = FileHashUtils.getVersionName(context) ?: "",
            platform = "android",
            systemVersion = Build.VERSION.RELEASE ?: ""
        )
    }

    private fun pxToDp(px: Int, density: Float): Float {
        // A density of zero or less returns the pixel count unchanged instead of dividing by it.
        return if (density <= 0f) px.toFloat() else (px / density)
    }

    private fun getStatusBarHeight(context: Context, activity: Activity?): Int {
        // Measures with the activity when one is given, otherwise asks ScreenUtils.
        return activity?.let { StatusBarUtils.getStatusBarHeight(it) } ?: ScreenUtils.getStatusBarHeight()
    }

    private fun getNavigationBarHeight(context: Context, activity: Activity?): Int {
        // rootWindowInsets is only available once the decor view is attached; when it is null the
        // let block does not return, and the method falls through to the checks below.
        if (activity?.window?.decorView?.isAttachedToWindow == true) {
            val insets = activity?.window?.decorView?.rootWindowInsets
            insets?.let {
                // API 30 and up reads the navigation bar inset type; older versions use the stable
                // bottom inset.
                return if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.R){
                    it.getInsets(WindowInsets.Type.navigationBars()).bottom
                }else{
                    it.stableInsetBottom
                }
            }
        }
        // For an activity with a decor view, a false result from BarUtils.isNavBarVisible returns 0 instead of the
        // fallback height.
        if (activity != null && activity.window?.decorView != null && !BarUtils.isNavBarVisible(activity)) {
            return 0
        }
        // Reached when there is no activity or decor view, or when the bar is reported visible but
        // no inset was read.
        return KeyboardUtils.getNavBarHeight()
    }

    private fun hasNotch(context: Context, activity: Activity?): Boolean {
        // The NotchUtils activity check runs first, then the cutout insets, and finally the
        // context-only check.
        if (activity != null && NotchUtils.isNotchScreen(activity)) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val decorView = activity?.window?.decorView
            if (decorView?.isAttachedToWindow == true) {
                val insets = decorView.rootWindowInsets
                val cutout = insets?.displayCutout
                if (cutout != null) {
                    // A safe inset on any one side counts as a notch.
                    if (cutout.safeInsetTop > 0 || cutout.safeInsetBottom > 0 ||
                        cutout.safeInsetLeft > 0 || cutout.safeInsetRight > 0
                    ) {
                        return true
                    }
                }
            }
        }
        return NotchUtils.hasNotch(context)
    }
}
