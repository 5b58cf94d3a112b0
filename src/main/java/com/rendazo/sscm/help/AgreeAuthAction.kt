/*
 * When invoked, sends a consent request for the given source with status 1. The request runs in
 * the activity's lifecycle scope with a loading indicator shown, and the response data goes back
 * to the JavaScript caller as JSON.
 */
package com.rendazo.sscm.help

import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import app.common.ui.JsonHelper
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import kotlinx.coroutines.launch
import org.json.JSONObject

class AgreeAuthAction(
    private val source: String,
    private val baseActivity: CommonBaseActivity,
    private val callback: ShareCallback
) : () -> Unit {
    override fun invoke() {
        val jsonObject = JSONObject()
        jsonObject.put("source", source)
        // Status 1 marks agreement; the matching decline action sends 2 to the same askAuth
        // endpoint.
        jsonObject.put("status", 1)
        baseActivity.lifecycleScope.launch {
            baseActivity.showLoading("同意授权，授权中...")
            // The loading indicator is shown before this suspending request and dismissed after
            // it, so it stays up for the whole call.
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.instance.appService.askAuth(jsonObject.toString()) } as Result2.Success
            baseActivity.dismissLoading()
            callback.onCallBack(JsonHelper.instance.toJson(result.data))
        }
    }
}
