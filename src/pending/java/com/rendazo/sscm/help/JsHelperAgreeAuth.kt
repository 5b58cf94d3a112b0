/*
 * Shows a loading dialog and sends the user's agreement to authorise over the network. It then
 * hides the dialog and returns the response data to the page as JSON.
 */
package com.rendazo.sscm.help

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.sscm.network.RetrofitUtil
import app.permission.GsonUtils
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import org.json.JSONObject

suspend fun agreeAuth(
    baseActivity: CommonBaseActivity,
    function: JsCallback,
    agreeJSON: JSONObject
) {
    baseActivity.showLoading("同意授权，授权中...")
    val result = RetrofitUtil.requestForBaseResponse { agreeAuthResult(agreeJSON) }
    baseActivity.dismissLoading()
    function.onCallBack(GsonUtils.toJson(result.data))
}
