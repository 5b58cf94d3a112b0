/*
 * Passes a selected brand string straight back through the callback held by the base observer,
 * logging each change and reporting anything thrown.
 */
package com.rendazo.sscm.help

import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.JsMethodObserver
import app.ext.ErrorReporter

class JsHelperSelectBrandObserver : JsMethodObserver<String>() {
    override fun onChanged(value: String) {
        LogUtils.d("selectBrand - onChanged: data = $data, function = $callback")
        try {
            callback?.onCallBack(value)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("selectBrand failed with data=$", e))
        }
    }
}
