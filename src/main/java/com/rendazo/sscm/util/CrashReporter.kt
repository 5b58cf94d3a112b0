/*
 * Sets up the crash reporting SDK and attaches device facts as custom user data. init must run
 * first: it sets the channel, initialises the SDK, then starts a background thread. That thread
 * records environment, device model, and the emulator, root, Xposed and tablet checks as string
 * values.
 */
package com.rendazo.sscm.util

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.rendazo.android.monitor.RootCheckUtils
import com.rendazo.android.monitor.EmulatorDetector as ScreenUtils
import com.rendazo.android.monitor.XposedCheckUtils
import com.tencent.bugly.crashreport.CrashReport

object CrashReporter {
    private fun reportDeviceInfoAsync(context: Context) {
        // The checks run on a new thread so init returns without waiting for them.
        val reportThread = Thread {
            reportDeviceInfo(context)
        }
        reportThread.start()
    }

    private fun reportDeviceInfo(context: Context) {
        // runCatching swallows any failure silently, and keys after the first failing call are not
        // written.
        runCatching {
            putUserData(context, "environment", AppInfoUtils.environment)
            putUserData(context, "countFlag", "2687")
            putUserData(context, "device", DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel())
            putUserData(context, "isEmulator", DeviceUtils.isEmulator().toString())
            putUserData(context, "isRoot", RootCheckUtils.isRooted().toString())
            putUserData(context, "isXposedIn", XposedCheckUtils.isXposedDetected().toString())
            putUserData(context, "isEmulator2", ScreenUtils.isEmulator().toString())
            putUserData(context, "isTablet", DeviceUtils.isTablet().toString())
        }
    }

    fun init(context: Context) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(AppInfoUtils.getChannel(context))
        // The false argument turns off the SDK's debug mode, and the strategy carries the channel
        // into reports.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        reportDeviceInfoAsync(context)
    }

    fun setUserId(userId: String?) {
        CrashReport.setUserId(userId)
    }

    fun putUserData(context: Context, key: String?, value: String?) {
        CrashReport.putUserData(context, key, value)
    }
}
