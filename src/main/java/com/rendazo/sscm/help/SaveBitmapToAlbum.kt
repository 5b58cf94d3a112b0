/*
 * Loads an image from the given source into a bitmap, saves it to the album as a JPEG, then
 * reports the outcome to the JavaScript caller as "true" or "false" and shows a toast.
 */
package com.rendazo.sscm.help

import android.app.Activity
import android.graphics.Bitmap
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import app.ext.ErrorReporter

fun saveBitmapToAlbum(activity: Activity, data: String, function: JsCallback) {
    try {
        // get() blocks the calling thread until the load finishes or fails, and a failure throws
        // into the catch below.
        val bitmap = Glide.with(activity).asBitmap().load(data).submit().get()
        val file = ImageUtils.save2Album(bitmap, "sscm", Bitmap.CompressFormat.JPEG)
        LogUtils.log("saveImage2Album with file=$file")
        if (file != null) {
            ToastHelper.showSuccessToast("保存成功")
            function.onCallBack("true")
        } else {
            function.onCallBack("false")
            ToastHelper.showErrorToast("保存失败")
        }
    } catch (e: Throwable) {
        // Any throwable from loading or saving answers "false" and is reported with the input
        // string attached.
        function.onCallBack("false")
        ToastHelper.showErrorToast("保存失败")
        ErrorReporter.report(Throwable("suspendSaveImage2Album failed with data=$data", e))
    }
}
