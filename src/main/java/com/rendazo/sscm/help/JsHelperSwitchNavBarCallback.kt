/*
 * Lets the page show or hide the navigation bar through the bridge, then replies "success".
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.github.lzyzsd.jsbridge.BridgeHandler as JsMethodHandler

class JsHelperSwitchNavBarCallback(private val jsBridge: JsBridge) : JsMethodHandler {
    override fun handler(data: String?, callback: JsCallback?) {
        data?.toBoolean()?.let {
            jsBridge.switchNavBar(it)
        }
        // The reply is sent even when data is null and nothing was switched.
        callback?.onCallBack("success")
    }
}
