/*
 * Saves an image into the device album and reports the result to a web callback as the string true
 * or false, with a toast for each outcome.
 */
package com.rendazo.sscm.help

import android.app.Activity
import android.graphics.Bitmap
import app.ext.ErrorReporter
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2

internal object SuspendSaveImage2AlbumTask {

    /**
     * 后台保存图片
     * @param activity 用于加载图片
     */
    fun run(activity: Activity, data: String, callback: ShareCallback) {
        try {
            @Suppress("BlockingMethodInNonBlockingContext")
            val future = Glide.with(activity)
                .asBitmap()
                .load(data)
                .submit()
            @Suppress("BlockingMethodInNonBlockingContext")
            val bitmap = future.get()
            val file = ImageUtils.save2Album(bitmap, "sscm", Bitmap.CompressFormat.JPEG)
            LogUtils.log("saveImage2Album with file=$file")
            // A null file means the album save failed; load and decode errors end up in the catch
            // instead.
            if (file != null) {
                ToastUtils2.show("保存成功")
                callback.onCallBack("true")
            } else {
                callback.onCallBack("false")
                ToastUtils2.show("保存失败")
            }
        } catch (e: Throwable) {
            callback.onCallBack("false")
            ToastUtils2.show("保存失败")
            ErrorReporter.report(Throwable("suspendSaveImage2Album failed with data=$data", e))
        }
    }
}
