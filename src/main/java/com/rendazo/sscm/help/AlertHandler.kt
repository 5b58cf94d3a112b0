/*
 * Bridge handler that ignores its input and replies with a fixed alert result string whenever a
 * callback is given.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.BridgeHandler as JsMethodHandler
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback

class AlertHandler : JsMethodHandler {
    override fun handler(data: String?, callback: ShareCallback?) {
        callback?.onCallBack("alert result")
    }
}
