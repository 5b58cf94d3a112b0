/*
 * Turns a link whose id holds JSON into a mall query: it builds a request body from that id, shows
 * a progress dialog, then submits the report request in the activity's lifecycleScope through
 * ApiSecurityManager.reInvokeHandle, giving the same params to the retry lambda. The response
 * callback picks the next step from the response code, and every branch dismisses the dialog
 * before it routes or shows a message.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.WebUrls
import com.rendazo.android.common.data.LinkData
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.help.DialogHelper as DialogFactory
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.router.AppRouter
import com.rendazo.sscm.network.RetrofitUtil
import app.ext.ErrorReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 查询商场并跳转
 */
class AppRouterNativeHandlerSearchMallSingle : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        LogUtils.info("AppRouterNativeHandlerSearchMallSingle with link=$link")
        // lifecycleScope below needs a ComponentActivity, so any other activity is ignored without
        // a message.
        if (activity !is ComponentActivity) return
        val id = link.id
        // A null or empty id has nothing to parse, so the user gets the retry toast and no request
        // is sent.
        if (id.isNullOrEmpty()) {
            ToastUtils2.showToast("查询商场失败，请重试！")
            return
        }
        val requestBody = JSONObject()
        try {
            // The id must be a JSON object string. optString yields an empty string for absent
            // keys, so only malformed JSON reaches the catch. Example:
            // {"goodsId":"9","code":"a","text":"b"} becomes
            // {"goodsId":"9","market":{"code":"a","text":"b"}}.
            val jo = JSONObject(id)
            requestBody.put("goodsId", jo.optString("goodsId"))
            val market = JSONObject().apply {
                put("code", jo.optString("code"))
                put("text", jo.optString("text"))
            }
            requestBody.put("market", market)
        } catch (e: Throwable) {
            // The raw id goes into the report so the input that failed to parse can be inspected.
            ErrorReporter.report(Throwable("AppRouterNativeHandlerSearchMallSingle parse id failed, id=${link.id}", e))
            ToastUtils2.showToast("查询商场失败，请重试！")
            return
        }
        val dialog = DialogFactory.buildMessageDialog(activity, R.string.found_mall_str, false)
        dialog.show()
        activity.lifecycleScope.launch {
            // The body is serialized once so the first call and the retry lambda send identical
            // text.
            val params = requestBody.toString()
            ApiSecurityManager.reInvokeHandle(
                "app/v6/report/submit",
                params,
                retry = { RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().generateReport(params) } },
                callback = { data ->
                    if (!AppHelper.checkLoginExpired(data, activity)) {
                        // When checkLoginExpired returns false, only the dialog is closed and the
                        // response code is never examined.
                        try {
                            // Exceptions from dismiss are swallowed in every branch, so they
                            // cannot stop the routing or message that follows.
                            dialog.dismiss()
                        } catch (e: Throwable) {
                        }
                        return@reInvokeHandle
                    }
                    when (data.code) {
                        0 -> {
                            // A missing payload or waitTime falls back to 1. The value is taken as
                            // seconds, so waitTime 3 delays 3000 ms before the dialog closes and
                            // the question screen opens.
                            val waitTime = data.data?.waitTime ?: 1
                            delay((waitTime * 1000).toLong())
                            try {
                                dialog.dismiss()
                            } catch (e: Throwable) {
                            }
                            // The whole response payload is handed on as is, including the case
                            // where it is null.
                            AppRouter.openAddQuestion(activity, data.data)
                        }

                        201022 -> {
                            try {
                                dialog.dismiss()
                            } catch (e: Throwable) {
                            }
                            // For this code the server message is shown in the used-up dialog,
                            // together with a type 6 link to the VIP page tagged source=mall_out.
                            AppHelper.showUsedUpDialog(activity, data.msg, LinkData(6, url = WebUrls.Vip.getUrl() + "?source=mall_out"))
                        }

                        else -> {
                            try {
                                dialog.dismiss()
                            } catch (e: Throwable) {
                            }
                            // Any other code only shows the server's message as a toast.
                            ToastUtils2.showToast(data.msg)
                        }
                    }
                }
            )
        }
    }
}
