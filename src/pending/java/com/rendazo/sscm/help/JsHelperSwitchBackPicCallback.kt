package com.rendazo.sscm.help

import jsbridge.JsCallback
import jsbridge.JsMethodHandler

/**
 * Toggles the back picture from a "true"/"false" string.
 */
class JsHelperSwitchBackPicCallback(val jsBridge: JsBridge) : JsMethodHandler {
    override fun handle(data: String?, callback: JsCallback?) {
        // Any non-null text other than "true" (any case) means false; null skips the switch.
        data?.toBoolean()?.let {
            jsBridge.switchBackPic(it)
        }
    }
}
