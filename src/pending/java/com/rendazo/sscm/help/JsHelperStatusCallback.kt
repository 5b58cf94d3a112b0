/*
 * Callable object that, when invoked, builds a payload with the given source and status 2 and
 * sends it through the JavaScript callback, launched in the activity's lifecycle scope.
 */
package com.rendazo.sscm.help

import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.rendazo.android.common.base.CommonBaseActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

class JsHelperStatusCallback(val source: String, val baseActivity: CommonBaseActivity, val function: JsCallback) :
    () -> Unit {
    override fun invoke() {
        val data = JSONObject()
        data.put("source", source)
        data.put("status", 2)
        // lifecycleScope cancels the send if the activity is destroyed first.
        baseActivity.lifecycleScope.launch {
            sendStatusCallback(baseActivity, function, data)
        }
    }
}
