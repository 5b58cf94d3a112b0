package com.rendazo.sscm.help

import jsbridge.JsCallback
import jsbridge.JsMethodHandler

/**
 * Acknowledges any call with "success", ignoring its data.
 */
class JsHelperSuccessCallback : JsMethodHandler {
    override fun handle(data: String?, callback: JsCallback?) {
        callback?.onResult("success")
    }
}
