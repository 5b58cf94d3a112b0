/*
 * When invoked, builds the agreement payload with the given source and status 1. It then runs
 * agreeAuth in the activity's lifecycle scope, so the request is cancelled if the activity is
 * destroyed.
 */
package com.rendazo.sscm.help

import androidx.lifecycle.lifecycleScope
import com.rendazo.android.common.base.CommonBaseActivity
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import kotlinx.coroutines.launch
import org.json.JSONObject

class JsHelperRegisterCommonJsMethod31Action(
    private val source: String,
    private val baseActivity: CommonBaseActivity,
    private val function: JsCallback
) : () -> Unit {
    override fun invoke() {
        val agreeJSON = JSONObject()
        agreeJSON.put("source", source)
        agreeJSON.put("status", 1)
        baseActivity.lifecycleScope.launch {
            agreeAuth(baseActivity, function, agreeJSON)
        }
    }
}
