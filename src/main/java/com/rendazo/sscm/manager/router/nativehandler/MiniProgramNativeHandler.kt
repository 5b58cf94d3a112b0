/*
 * Launches a WeChat mini program through the WeChat Open SDK, taking the program's user name from
 * the link id and its page path from the link params. The build selects the release or preview
 * version, and failures are reported rather than thrown.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import app.ext.ErrorReporter
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MiniProgramNativeHandler : NativeHandler {

    override fun handle(activity: Activity, link: LinkData) {
        try {
            val wxApi = WXAPIFactory.createWXAPI(activity, WXUtil.APP_ID)
            val req = WXLaunchMiniProgram.Req().apply {
                userName = link.id
                path = link.params
                // Only production builds open the release version; every other build opens
                // preview.
                miniprogramType = if (AppInfoUtils.isProduction()) {
                    0 // release
                } else {
                    2 // preview
                }
            }
            // sendReq hands the request to the WeChat app; its boolean result is ignored here.
            wxApi.sendReq(req)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("AppRouterNativeMiniProgram handle error", e))
        }
    }
}
