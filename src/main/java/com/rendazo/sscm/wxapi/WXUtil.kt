/*
 * Wraps the WeChat Open SDK for login and sharing. One IWXAPI is created lazily from the
 * application context and registered with APP_ID when the object is first used. Each share method
 * checks that WeChat is installed, builds a WXMediaMessage, tags the request with a transaction
 * string from buildTransaction and sends it. Bitmaps go through getThumb, which caps their size
 * before ViewBitmapUtil.compressToLimit. Failures inside these methods show share_fail and are
 * reported, while the real outcome arrives later in WXEntryActivity.
 */
package com.rendazo.sscm.wxapi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Keep
import com.rendazo.android.common.BaseApplication
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.util.AppInfoUtils
import com.rendazo.sscm.util.ViewBitmapUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ext.ErrorReporter

@Keep
object WXUtil {

    const val SHARE_TYPE_FRIEND = 1
    const val SHARE_TYPE_MOMENTS = 2
    /**
     * Transaction tags that buildTransaction uses as prefixes, and that WXEntryActivity finds
     * again with contains.
     */
    const val SHARE_TRANSACTION_ID_INVITE_FRIEND = "FRIEND"
    const val SHARE_TRANSACTION_ID_SHARE_COURSE = "COURSE"
    const val SHARE_TRANSACTION_ID_SHARE_REPORT = "REPORT"

    /**
     * A null type gives only the current time in milliseconds. Otherwise the type comes first, so
     * "FRIEND" becomes "FRIEND" followed by those digits, which keeps each request distinct while
     * staying matchable by tag.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) {
            System.currentTimeMillis().toString()
        } else {
            type + System.currentTimeMillis()
        }
    }

    val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * lazy creates the API on first access and keeps that single instance.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), APP_ID)
    }

    /**
     * Reading api here forces its lazy creation, so registration runs once, the first time WXUtil
     * is initialised. APP_ID must stay declared above this block, because object properties
     * initialise in source order.
     */
    init {
        api.registerApp(APP_ID)
    }

    /**
     * Sends an authorization request with the userinfo scope. The SDK delivers the response to
     * WXEntryActivity.onResp.
     */
    fun login() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
    }

    /**
     * Falls back to the default share drawable when bmp is null or recycled. Scales the longer
     * edge down to 1000 and keeps the aspect ratio. For example, 2000x1500 gives 1000 by
     * 1000/2000*1500 = 750, and 800x1200 gives 1000/1200*800 = 666.67, truncated to 666, by 1000.
     * Any throwable is reported and yields null.
     */
    private fun getThumb(activity: Activity, bmp: Bitmap?): Bitmap? {
        return try {
            val thumb = bmp?.takeIf { !it.isRecycled }
                ?: BitmapFactory.decodeResource(activity.resources, R.drawable.share_default_bitmap)
            val width = thumb.width.toFloat()
            val height = thumb.height.toFloat()
            val maxEdge = 1000f
            // Bitmaps within the limit on both edges are returned as they are, not rescaled.
            if (width <= maxEdge && height <= maxEdge) {
                thumb
            } else {
                val targetWidth: Float
                val targetHeight: Float
                if (width > height) {
                    targetWidth = maxEdge
                    targetHeight = (maxEdge / width * height)
                } else {
                    targetHeight = maxEdge
                    targetWidth = (maxEdge / height * width)
                }
                return Bitmap.createScaledBitmap(
                    thumb,
                    targetWidth.toInt(),
                    targetHeight.toInt(),
                    true
                )
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("getThumb failed", t))
            null
        }
    }

    fun shareWebPage(
        activity: Activity,
        scene: Int,
        transaction: String?,
        title: String?,
        description: String?,
        cover: Bitmap?,
        shareUrl: String
    ) {
        try {
            if (!api.isWXAppInstalled) {
                ToastUtils2.showResId(R.string.fail_wx_not_install)
                return
            }
            val msg = WXMediaMessage(WXWebpageObject().apply {
                webpageUrl = shareUrl
            })
            msg.title = title
            msg.description = description
            // The thumbnail is capped first by getThumb's edge limit, then by compressToLimit with
            // a limit of 64.
            msg.thumbData = ViewBitmapUtil.compressToLimit(getThumb(activity, cover), 64)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction(transaction)
            req.message = msg
            req.scene = scene
            // false means the SDK did not accept the request. true only means it was handed off,
            // and the share result comes back through onResp.
            if (!api.sendReq(req)) {
                ToastUtils2.showResId(R.string.share_fail)
            }
        } catch (t: Throwable) {
            ToastUtils2.showResId(R.string.share_fail)
            ErrorReporter.report(
                Throwable(
                    "shareWebPage failed with activity=$activity, scene=$scene, transaction=$transaction, " +
                        "title=$title, description=$description, description=$description, " +
                        "cover=$cover, shareUrl=$shareUrl",
                    t
                )
            )
        }
    }

    /**
     * Always shares to the chat session scene. The mini-program type is release in production and
     * preview otherwise, and orgId is used as its userName.
     */
    fun shareMiniProgram(
        activity: Activity,
        orgId: String?,
        url: String?,
        title: String?,
        page: String?,
        description: String?,
        bmp: Bitmap?,
        transaction: String? = null,
    ) {
        try {
            if (!api.isWXAppInstalled) {
                ToastUtils2.showResId(R.string.fail_wx_not_install)
                return
            }
            val miniProgramObj = WXMiniProgramObject().apply {
                webpageUrl = url
                miniprogramType = if (AppInfoUtils.isProduction()) {
                    WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                } else {
                    WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                }
                userName = orgId
                path = page
                LogUtils.info("miniProgramObj.path=${path}")
            }
            val msg = WXMediaMessage(miniProgramObj).apply {
                this.title = title
                this.description = description
                // Uses a limit of 128 here, compared with 64 for web pages.
                thumbData = ViewBitmapUtil.compressToLimit(getThumb(activity, bmp), 128)
            }
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction(transaction)
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            if (!api.sendReq(req)) {
                ToastUtils2.showResId(R.string.share_fail)
            }
        } catch (t: Throwable) {
            ToastUtils2.showResId(R.string.share_fail)
            ErrorReporter.report(
                Throwable(
                    "shareMiniProgram failed with activity=$activity, orgId=$orgId, url=$url, title=$title, " +
                        "page=$page, description=$description, bmp=$bmp, transaction=$transaction",
                    t
                )
            )
        }
    }

    fun shareImage(
        activity: Activity,
        transaction: String?,
        bitmap: Bitmap,
        scene: Int
    ) {
        try {
            if (!api.isWXAppInstalled) {
                ToastUtils2.showResId(R.string.fail_wx_not_install)
                return
            }

            val obj = WXImageObject().apply {
                // The full image also passes through getThumb, so a bitmap larger than 1000 on an
                // edge is scaled down before compressToLimit with a limit of 512.
                imageData = ViewBitmapUtil.compressToLimit(getThumb(activity, bitmap), 512)
            }
            val message = WXMediaMessage().apply {
                mediaObject = obj
            }

            val req = SendMessageToWX.Req().apply {
                this.transaction = buildTransaction(transaction)
                this.message = message
                this.scene = scene
            }

            if (!api.sendReq(req)) {
                ToastUtils2.showResId(R.string.share_fail)
            }
        } catch (t: Throwable) {
            ToastUtils2.showResId(R.string.share_fail)
            ErrorReporter.report(
                Throwable(
                    "shareImage failed with activity=$activity, scene=$scene, bitmap=$bitmap, transaction=$transaction",
                    t
                )
            )
        }
    }

    /**
     * Passes the file path to the SDK unchanged, with no scaling or compression, unlike the Bitmap
     * overload.
     */
    fun shareImage(
        activity: Activity,
        transaction: String?,
        path: String,
        scene: Int
    ) {
        try {
            if (!api.isWXAppInstalled) {
                ToastUtils2.showResId(R.string.fail_wx_not_install)
                return
            }

            val obj = WXImageObject().apply {
                imagePath = path
            }
            val message = WXMediaMessage().apply {
                mediaObject = obj
            }

            val req = SendMessageToWX.Req().apply {
                this.transaction = buildTransaction(transaction)
                this.message = message
                this.scene = scene
            }

            if (!api.sendReq(req)) {
                ToastUtils2.showResId(R.string.share_fail)
            }
        } catch (t: Throwable) {
            ToastUtils2.showResId(R.string.share_fail)
            ErrorReporter.report(
                Throwable(
                    "shareImage failed with activity=$activity, scene=$scene, path=$path, transaction=$transaction",
                    t
                )
            )
        }
    }

}
