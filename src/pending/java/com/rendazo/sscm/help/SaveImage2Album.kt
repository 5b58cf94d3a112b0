/*
 * Wraps the album save in a loading dialog, showing and dismissing it on the main thread around
 * the suspending save that answers the JavaScript callback.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.rendazo.android.common.base.CommonBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImage2Album(activity: CommonBaseActivity, data: String, function: JsCallback) {
    withContext(Dispatchers.Main) {
        activity.showLoading("正在保存图片")
    }
    JsHelper.suspendSaveImage2Album(activity, data, function)
    withContext(Dispatchers.Main) {
        activity.dismissLoading()
    }
}
