/*
 * Bridge handler that ignores its input and replies "success" whenever a callback is given.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.BridgeHandler as JsMethodHandler
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback

/**
 * 只返回处理成功
 */
class SuccessHandler : JsMethodHandler {
    override fun handler(data: String?, callback: ShareCallback?) {
        callback?.onCallBack("success")
    }
}
