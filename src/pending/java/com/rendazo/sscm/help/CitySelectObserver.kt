/*
 * Observes a selected multi-level city value, serializes it to JSON and hands the JSON to the
 * stored JavaScript callback. The observer's own data field is logged first, and any failure is
 * reported instead of being thrown.
 */
package com.rendazo.sscm.help

import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.JsMethodObserver
import com.rendazo.sscm.data.MultiLevelData

class CitySelectObserver : JsMethodObserver<Any>() {

    override fun onChanged(value: Any) {
        handleCity(value as MultiLevelData)
    }

    fun handleCity(data: MultiLevelData) {
        LogUtils.debug("selectCity - onChanged: data = ${this.data}, function = $callback")
        runCatching {
            // Serialization runs inside runCatching, so a JSON error is reported the same way as a
            // callback failure.
            val json = JsonHelper.toJson(data)
            callback?.onCallBack(json)
        }.onFailure {
            ErrorReporter.report(Throwable("selectCity failed with data=\$", it))
        }
    }
}
