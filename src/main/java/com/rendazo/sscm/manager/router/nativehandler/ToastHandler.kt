/*
 * Shows a toast described by link.params, a JSON string parsed into ToastData whose type picks the
 * success, error or plain toast and whose msg is the text.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.ToastData
import com.rendazo.android.common.utils.ToastUtils2
import app.permission.GsonUtils
import app.ext.ErrorReporter

class ToastHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            // Null params show nothing; parse failures are caught and reported below.
            link.params?.let {
                val data = GsonUtils.parseClass(it, ToastData::class.java)
                when (data.type) {
                    ToastData.Companion.ToastType.Success.type -> {
                        ToastUtils2.showSuccessToast(data.msg)
                    }
                    ToastData.Companion.ToastType.Failure.type -> {
                        ToastUtils2.showErrorToast(data.msg)
                    }
                    else -> {
                        ToastUtils2.showToast(data.msg)
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.handleError(Throwable("AppRouterNativeHandlerToast go error with link=$link", e))
        }
    }
}
