/*
 * Answers any bridge call with the fixed text "success", whatever data the page sends.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.github.lzyzsd.jsbridge.BridgeHandler as JsMethodHandler

class JsHelperSuccessCallback : JsMethodHandler {
    override fun handler(data: String?, callback: JsCallback?) {
        callback?.onCallBack("success")
    }
}
