package com.rendazo.android.common.utils

import android.util.Log

/**
 * Debug logging of the app. Writes to logcat while [isDebug] is on (the app turns it off in
 * release) or while [enabled] forces it on.
 */
object LogUtils {

    private const val TAG = "SSCM"

    @JvmStatic
    var isDebug: Boolean = true

    @JvmStatic
    var enabled: Boolean = false

    private val on: Boolean get() = isDebug || enabled

    @JvmStatic
    fun log(msg: String?) {
        if (on) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun print(msg: String?) = log(msg)

    @JvmStatic
    fun d(msg: String?) = log(msg)

    @JvmStatic
    fun debug(msg: String?) = log(msg)

    @JvmStatic
    fun i(msg: String?) {
        if (on) Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: String?) = i(msg)

    @JvmStatic
    fun logInfo(msg: String?) = i(msg)

    @JvmStatic
    fun w(msg: String?) {
        if (on) Log.w(TAG, msg.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun e(msg: String?, t: Throwable? = null) {
        if (on) Log.e(TAG, msg.toString(), t)
    }

    @JvmStatic
    @JvmOverloads
    fun error(msg: String?, t: Throwable? = null) = e(msg, t)

    @JvmStatic
    fun logError(msg: String?) = e(msg)
}
