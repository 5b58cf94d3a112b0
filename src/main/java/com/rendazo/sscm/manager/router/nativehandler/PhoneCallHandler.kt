/*
 * Opens the dialer with the link id as a tel: number, without placing the call; a failure is
 * reported and also shown to the user as an error toast.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.AppLauncher
import com.rendazo.android.common.utils.ToastUtils2
import app.ext.ErrorReporter

class PhoneCallHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            // A null id does nothing and shows no toast.
            link.id?.let { activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null))) }
        } catch (e: Throwable) {
            ErrorReporter.handleError(Throwable("AppRouterNativeHandlerPhone go error with link=$link", e))
            ToastUtils2.showErrorToast("拨打电话失败！")
        }
    }
}
