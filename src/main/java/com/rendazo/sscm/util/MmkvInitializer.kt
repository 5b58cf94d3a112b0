/*
 * Initialises MMKV under files/mmkv. Once per install, it also moves the SSCM shared preferences
 * into the default MMKV instance and then clears them.
 */
package com.rendazo.sscm.util

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.mmkv.MMKV
import app.ext.ErrorReporter
import java.io.File

object MmkvInitializer {

    fun init(application: Application) {
        val rootDir = PathUtils.getInternalAppFilesPath() + File.separator + "mmkv"
        MMKV.initialize(application, rootDir)
        if (!MMKV.defaultMMKV().getBoolean("imported_from_sp", false)) {
            try {
                MMKV.defaultMMKV()
                    .importFromSharedPreferences(application.getSharedPreferences("SSCM", Context.MODE_PRIVATE))
                SPUtils.getInstance("SSCM").clear()
            } catch (e: Throwable) {
                ErrorReporter.report(Throwable("sp to mmkv failed", e))
            } finally {
                // The flag is set in finally, so a failed import is reported once and never
                // retried on later launches.
                MMKV.defaultMMKV().putBoolean("imported_from_sp", true)
            }
        }
    }
}
