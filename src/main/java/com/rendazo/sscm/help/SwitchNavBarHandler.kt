/*
 * Converts the JavaScript argument to a Boolean for the bridge's navigation bar switch, then
 * replies "success" in every case.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.BridgeHandler as JsMethodHandler
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback

class SwitchNavBarHandler(private val bridge: WebBridge) : JsMethodHandler {
    override fun handler(data: String?, callback: ShareCallback?) {
        // Only "true", in any letter case, gives true; other text gives false.
        data?.toBoolean()?.let {
            bridge.switchNavBar(it)
        }
        // The reply is sent even when the data is null and no switch happened.
        callback?.onCallBack("success")
    }
}
