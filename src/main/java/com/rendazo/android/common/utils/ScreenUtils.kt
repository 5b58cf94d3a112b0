package com.rendazo.android.common.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.rendazo.android.common.BaseApplication

/**
 * Screen sizes, the status bar height and the screen brightness.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun height(context: Context): Int = getScreenHeight(context)

    /** [width, height] of the screen in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray = intArrayOf(getScreenWidth(context), getScreenHeight(context))

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = BaseApplication.getAppContext().resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }

    /**
     * Brightness of [activity]'s window in percent (0..100): the window's own value when it has
     * one, otherwise the system setting.
     */
    @JvmStatic
    fun getScreenBrightness(activity: Activity): Int {
        val windowValue = activity.window?.attributes?.screenBrightness ?: -1f
        if (windowValue >= 0f) return (windowValue * 100).toInt()
        val system = try {
            Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            255
        }
        return system * 100 / 255
    }

    @JvmStatic
    fun getBrightness(activity: Activity): Int = getScreenBrightness(activity)

    /** [dp] in whole pixels on [context]'s display (the app's when there is no context). */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = DimenUtils.dpToPx(context ?: BaseApplication.getAppContext(), dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dipToPx(context: Context?, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp(context: Context?, dp: Int): Int = dpToPx(context, dp)
}
