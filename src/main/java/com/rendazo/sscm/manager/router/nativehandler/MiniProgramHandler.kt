/*
 * Launches a WeChat mini program through the open SDK from a link, choosing the release build in
 * production and the preview build otherwise; any exception is reported, not thrown.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.wxapi.WXUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ext.ErrorReporter

class MiniProgramHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            // Each call creates its own API instance for WXUtil.APP_ID; nothing is kept between
            // links.
            val api = WXAPIFactory.createWXAPI(activity, WXUtil.APP_ID)
            val miniProgramReq = WXLaunchMiniProgram.Req()
            // 填小程序原始id
            miniProgramReq.userName = link.id
            // 填小程序页面路径
            miniProgramReq.path = link.params
            // 可选打开 开发版，体验版和正式版
            miniProgramReq.miniprogramType = if (AppInfoUtils.isProduction()) {
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            } else {
                WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            }
            api.sendReq(miniProgramReq)
        } catch (e: Throwable) {
            ErrorReporter.handleError(Throwable("AppRouterNativeMiniProgram handle error", e))
        }
    }
}
