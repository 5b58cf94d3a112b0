/*
 * Shows a toast described by a router link: the params are parsed as JSON into a ToastData, whose
 * type picks the success, failure or info style for its message. Null params show nothing, and any
 * error is reported with the link included.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.data.ToastData
import com.rendazo.android.common.utils.ToastUtils2

class ToastNativeHandler: NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            link.params?.let {
                val data = JsonHelper.fromJson(it, ToastData::class.java)
                val type = data.type
                // Any other type, including an unknown one, falls back to the info style.
                if (type == ToastData.Companion.ToastType.Success.type) {
                    ToastUtils2.showSuccess(data.msg)
                } else if (type == ToastData.Companion.ToastType.Failure.type) {
                    ToastUtils2.showFailure(data.msg)
                } else
                    ToastUtils2.showInfo(data.msg)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("AppRouterNativeHandlerToast go error with link=$link", e))
        }
    }
}
