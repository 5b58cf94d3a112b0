/*
 * Converts the JavaScript argument to a Boolean for the bridge's back-picture switch and never
 * replies.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.BridgeHandler as JsMethodHandler
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback

class SwitchBackPicHandler(private val bridge: WebBridge) : JsMethodHandler {
    override fun handler(data: String?, callback: ShareCallback?) {
        // Only "true", in any letter case, gives true; any other text gives false, and null data
        // skips the call.
        data?.toBoolean()?.let {
            bridge.switchBackPic(it)
        }

    }
}
