package com.rendazo.sscm.help

import bridge.JsMethodHandler
import bridge.ShareCallback

class SwitchBackPicHandler(private val bridge: WebBridge) : JsMethodHandler {
    override fun handle(data: String?, callback: ShareCallback?) {
        // Null data skips the switch; no result is sent back.
        data?.toBoolean()?.let {
            bridge.switchBackPic(it)
        }

    }
}
