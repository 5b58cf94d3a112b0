/*
 * Reports the result of a single-file upload to both the JS bridge function and the optional
 * Kotlin callback. The loading indicator is dismissed either way, and uploadInfo is filled with a
 * code, a message and, on success, the URL.
 */
package com.rendazo.sscm.util

import app.common.ui.JsonHelper
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.UploadInfo
import kotlinx.coroutines.launch
import upload.FileUploadCallback

class OssUploadCallback(
    private val activity: CommonBaseActivity,
    private val uploadInfo: UploadInfo,
    private val function: ShareCallback,
    private val callback: ((Any?) -> Unit)?,
    private val deleteFile: Boolean?
    ) : FileUploadCallback() {

    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.log("MediaHuber onUploadFailed exception=$exception")
        activity.dismissLoading()
        ToastUtils2.showToast(R.string.app_string99)
        uploadInfo.code = UploadInfo.FAILURE_UPLOAD
        uploadInfo.msg = exception.message

        // The bridge gets an empty string on failure, so the JS side can tell a failure from a
        // URL. The callback then receives the full uploadInfo JSON carrying FAILURE_UPLOAD and the
        // exception message.
        function.onCallBack("")
        callback?.invoke(JsonHelper.toJsonSafely(uploadInfo))
    }

    override fun onUploadSuccess(
        filePath: String,
        url: String
    ) {
        LogUtils.log("MediaHuber onUploadSuccess filePath=$filePath url=${url}")
        activity.dismissLoading()
        ToastUtils2.showToast(R.string.app_string88)
        uploadInfo.data = url
        uploadInfo.code = UploadInfo.SUCCESS
        uploadInfo.msg = "上传成功"

        // On success the bridge receives the bare URL, while the callback gets the whole
        // uploadInfo serialized to JSON.
        function.onCallBack(url)
        callback?.invoke(JsonHelper.toJsonSafely(uploadInfo))
        // The source file is removed only when deleteFile is exactly true; null is treated like
        // false.
        if (deleteFile == true) {
            CoroutineScopes.getDefaultScope().launch {
                FileUtils.delete(filePath)
            }
        }
    }

}
