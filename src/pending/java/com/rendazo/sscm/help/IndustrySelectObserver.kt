/*
 * Observes a selected industry and passes the string to the stored JavaScript callback. The
 * observer's own data field is logged first, and a failure of the callback is reported instead of
 * being thrown.
 */
package com.rendazo.sscm.help

import app.ext.ErrorReporter
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.JsMethodObserver

class IndustrySelectObserver : JsMethodObserver<Any>() {

    override fun onChanged(value: Any) {
        handleIndustry(value as String)
    }

    fun handleIndustry(data: String) {
        LogUtils.debug("selectIndustry - onChanged: data = ${this.data}, function = $callback")
        runCatching {
            // An exception from the callback is caught here and sent to the error reporter.
            callback?.onCallBack(data)
        }.onFailure {
            ErrorReporter.report(Throwable("selectIndustry failed with data=\$", it))
        }
    }
}
