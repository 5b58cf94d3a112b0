/*
 * Sets up Bugly crash reporting with a user strategy tagged with the app channel, then attaches
 * environment and device details as crash user data on a background thread. init must run before
 * the other calls. setUserData and setUserId pass straight through to CrashReport and can be used
 * afterwards. Device probing (emulator, root, Xposed and tablet checks) runs off the calling
 * thread, and any throwable from it is swallowed rather than passed to the caller.
 */
package com.rendazo.sscm.util

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.rendazo.android.monitor.EmulatorDetector
import com.rendazo.android.monitor.RootCheckUtils
import com.rendazo.android.monitor.XposedCheckUtils
import com.tencent.bugly.crashreport.CrashReport

object CrashReportInitializer {

    /**
     * 初始化crash上报
     */
    fun init(context: Context) {
        // 创建并初始化CrashReport的用户策略配置
        val userStrategy = CrashReport.UserStrategy(context)
        userStrategy.setAppChannel(AppInfoUtils.getChannel(context)) // 设置渠道号

        // 使用自定义的UserStrategy初始化CrashReport
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy)

        // 异步上报设备信息
        reportDeviceInfoAsync(context)

    }

    /**
     * 设置自定义的key-value键值对
     */
    fun setUserData(context: Context, key: String?, value: String?) {
        CrashReport.putUserData(context, key, value)
    }

    /**
     * 设置用户ID
     */
    fun setUserId(userId: String?) {
        CrashReport.setUserId(userId)
    }

    /**
     * 异步上报设备信息
     */
    private fun reportDeviceInfoAsync(context: Context) {
        // init returns without waiting for these checks, so crashes reported very early may lack
        // this user data.
        Thread {
            reportDeviceInfo(context)
        }.start()
    }

    /**
     * 上报设备信息
     */
    private fun reportDeviceInfo(context: Context) {
        // Each value is stored as a string, for example "true" or "false". A throw partway through
        // keeps the keys already set and skips the rest.
        try {
            setUserData(context, "environment", AppInfoUtils.environment)
            setUserData(context, "countFlag", "2658")
            setUserData(context, "device", "${DeviceUtils.getManufacturer()}-${DeviceUtils.getModel()}")
            setUserData(context, "isEmulator", "${DeviceUtils.isEmulator()}")
            setUserData(context, "isRoot", "${RootCheckUtils.isRooted()}")
            setUserData(context, "isXposedIn", "${XposedCheckUtils.isXposedDetected()}")
            setUserData(context, "isEmulator2", "${EmulatorDetector.isEmulator()}")
            setUserData(context, "isTablet", "${DeviceUtils.isTablet()}")
        } catch (_: Throwable) {

        }
    }
}
