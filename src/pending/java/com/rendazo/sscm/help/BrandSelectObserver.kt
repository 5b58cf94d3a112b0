/*
 * Observes a selected brand and passes the string to the stored JavaScript callback. The
 * observer's own data field is logged before the handoff, and a failure of the callback is
 * reported instead of being thrown.
 */
package com.rendazo.sscm.help

import app.ext.ErrorReporter
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.JsMethodObserver

class BrandSelectObserver : JsMethodObserver<Any>() {

    override fun onChanged(value: Any) {
        handleBrand(value as String)
    }

    fun handleBrand(data: String) {
        LogUtils.debug("selectBrand - onChanged: data = ${this.data}, function = $callback")
        // An exception from the callback is caught here and sent to the error reporter.
        runCatching {
            callback?.onCallBack(data)
        }.onFailure {
            ErrorReporter.report(Throwable("selectBrand failed with data=\$", it))
        }
    }
}
