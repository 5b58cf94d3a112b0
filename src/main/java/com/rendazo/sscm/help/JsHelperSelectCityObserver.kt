/*
 * Sends a selected multi-level city value back to the page as JSON through the base observer's
 * callback, logging each change.
 */
package com.rendazo.sscm.help

import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.JsMethodObserver
import com.rendazo.sscm.data.MultiLevelData
import app.permission.GsonUtils
import app.ext.ErrorReporter

class JsHelperSelectCityObserver : JsMethodObserver<MultiLevelData>() {
    override fun onChanged(value: MultiLevelData) {
        LogUtils.d("selectCity - onChanged: data = $data, function = $callback")
        try {
            // Serialising inside the try means a Gson failure is reported too, and the callback is
            // then skipped.
            val json = GsonUtils.toJson(value)
            callback?.onCallBack(json)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("selectCity failed with data=$", e))
        }
    }
}
