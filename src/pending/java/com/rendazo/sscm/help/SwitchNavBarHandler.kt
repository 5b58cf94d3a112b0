package com.rendazo.sscm.help

import bridge.JsMethodHandler
import bridge.ShareCallback

class SwitchNavBarHandler(private val bridge: WebBridge) : JsMethodHandler {
    override fun handle(data: String?, callback: ShareCallback?) {
        // Null data skips the switch; "true" in any case means true.
        data?.toBoolean()?.let {
            bridge.switchNavBar(it)
        }
        // Answers "success" even when data was null.
        callback?.onResult("success")
    }
}
