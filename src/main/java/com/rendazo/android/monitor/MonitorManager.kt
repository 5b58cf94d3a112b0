package com.rendazo.android.monitor

import android.app.Application
import com.rendazo.android.common.utils.LogUtils

/**
 * Performance and environment monitoring of the app. Monitoring is on only when MonitorToggle
 * says so (it never does), then the memory callbacks are registered; the collect calls log what
 * the checks find (environment: root, Xposed, emulator; device: memory and process start).
 */
object MonitorManager {

    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
        if (MonitorToggle.INSTANCE.isEnabled()) {
            ComponentCallbacksRegistrar.register(application)
        }
    }

    fun collectEnv() {
        LogUtils.log("monitor env: rooted=${RootCheckUtils.isRooted()}, xposed=${XposedCheckUtils.isXposedDetected()}, emulator=${EmulatorDetector.isEmulator()}")
    }

    fun collectDevice() {
        val context = application ?: return
        LogUtils.log("monitor device: memory=${ProcessInfo.Real.getMemoryStatus(context)}, processStartUptime=${ProcessInfo.Real.processStartUptimeMillis}")
    }
}
