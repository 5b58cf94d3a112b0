package com.rendazo.sscm.help

import bridge.JsMethodHandler
import bridge.ShareCallback

/**
 * 只返回处理成功
 */
class SuccessHandler : JsMethodHandler {
    /**
     * Data is ignored; with a null callback nothing goes back.
     */
    override fun handle(data: String?, callback: ShareCallback?) {
        callback?.onResult("success")
    }
}
