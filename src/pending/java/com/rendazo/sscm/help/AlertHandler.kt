package com.rendazo.sscm.help

import bridge.JsMethodHandler
import bridge.ShareCallback

class AlertHandler : JsMethodHandler {
    /**
     * Data is ignored; the page always gets this fixed string.
     */
    override fun handle(data: String?, callback: ShareCallback?) {
        callback?.onResult("alert result")
    }
}
