/*
 * Shows a cancelling dialog and sends the user's refusal over the network. It then hides the
 * dialog and returns the response data to the page as JSON.
 */
package com.rendazo.sscm.help

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.sscm.network.RetrofitUtil
import app.permission.GsonUtils
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import org.json.JSONObject

suspend fun disagreeAuth(
    baseActivity: CommonBaseActivity,
    function: JsCallback,
    disagreeJSON: JSONObject
) {
    baseActivity.showLoading("取消授权,取消中...")
    val result = RetrofitUtil.requestForBaseResponse { disagreeAuthResult(disagreeJSON) }
    baseActivity.dismissLoading()
    function.onCallBack(GsonUtils.toJson(result.data))
}
