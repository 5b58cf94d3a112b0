/*
 * Starts an installed app from its package name, rethrowing any start failure as
 * UnsupportedOperationException.
 */
package com.rendazo.android.common.utils

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.IntentUtils

object AppLauncher {
    /**
     * 打开app
     */
    fun openApp(packageName: String?) {
        val intent = IntentUtils.getLaunchAppIntent(packageName ?: "")
        // Needed because the start goes through the application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            Utils.getApp().startActivity(intent)
        } catch (e: Exception) {
            throw UnsupportedOperationException("未找到执行改操作的应用")
        }
    }
}
