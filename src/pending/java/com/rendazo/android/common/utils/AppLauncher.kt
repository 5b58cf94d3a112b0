package com.rendazo.android.common.utils

import android.content.Intent
import com.blankj.utilcode.util.m0_2
import com.blankj.utilcode.util.r_2

object AppLauncher {
    /**
     * 打开app
     */
    fun openApp(packageName: String?) {
        // A null package name becomes "".
        val intent = r_2.a(packageName ?: "")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            m0_2.a().startActivity(intent)
        } catch (e: Exception) {
            // Any launch failure becomes UnsupportedOperationException, and the original cause is
            // not attached.
            throw UnsupportedOperationException("未找到执行改操作的应用")
        }
    }
}
