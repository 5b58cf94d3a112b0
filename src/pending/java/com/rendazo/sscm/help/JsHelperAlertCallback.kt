package com.rendazo.sscm.help

import jsbridge.JsCallback
import jsbridge.JsMethodHandler

/**
 * Answers every call with the fixed text "alert result".
 */
class JsHelperAlertCallback : JsMethodHandler {
    override fun handle(data: String?, callback: JsCallback?) {
        callback?.onResult("alert result")
    }
}
