/*
 * Replies to a bridge call from the page with the fixed text "alert result", ignoring the data
 * sent.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.github.lzyzsd.jsbridge.BridgeHandler as JsMethodHandler

class JsHelperAlertCallback : JsMethodHandler {
    override fun handler(data: String?, callback: JsCallback?) {
        callback?.onCallBack("alert result")
    }
}
