/*
 * Places a call to the number held in the link's id; a null id does nothing.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.PhoneUtils
import com.rendazo.android.common.utils.ToastUtils2

class PhoneHandler : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            link.id?.let { phone ->
                PhoneUtils.call(phone)
            }
        } catch (t: Throwable) {
            // A failure is reported together with the link, and a fixed toast is shown.
            ErrorReporter.report(Throwable("AppRouterNativeHandlerPhone go error with link=$link", t))
            ToastUtils2.show("拨打电话失败！")
        }
    }
}
