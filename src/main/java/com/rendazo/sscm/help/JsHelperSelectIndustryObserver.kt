/*
 * Passes a selected industry string straight back through the callback held by the base observer,
 * logging each change and reporting anything thrown.
 */
package com.rendazo.sscm.help

import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.JsMethodObserver
import app.ext.ErrorReporter

class JsHelperSelectIndustryObserver : JsMethodObserver<String>() {
    override fun onChanged(value: String) {
        LogUtils.d("selectIndustry - onChanged: data = $data, function = $callback")
        try {
            callback?.onCallBack(value)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("selectIndustry failed with data=$", e))
        }
    }
}
