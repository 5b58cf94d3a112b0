/*
 * Wraps the album save in a loading dialog, switching to the main dispatcher only to show and
 * dismiss it.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.rendazo.android.common.base.CommonBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object SaveImage2AlbumTask {

    /**
     * 保存图片
     * @param activity 用于显示加载框
     * @param data 图片地址
     * @param callback web回调
     */
    suspend fun run(activity: CommonBaseActivity, data: String, callback: ShareCallback) {
        withContext(Dispatchers.Main) {
            activity.showLoading("正在保存图片")
        }
        // This runs in the caller's coroutine context, and the dismiss waits until it returns.
        JsHelper.suspendSaveImage2Album(activity, data, callback)
        withContext(Dispatchers.Main) {
            activity.dismissLoading()
        }
    }
}
