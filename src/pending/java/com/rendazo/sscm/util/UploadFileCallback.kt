/*
 * Upload listener that reports the outcome of one upload to a JS bridge callback and, when one is
 * given, to an extra callback that receives the shared UploadInfo as JSON. Both outcomes first
 * dismiss the activity's loading indicator and show a toast. The info fields are set before
 * serialization, so the JSON reflects this result.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.UploadInfo
import app.permission.GsonUtils
import kotlinx.coroutines.launch
import upload.UploadListener

class UploadFileCallback(
    private val activity: CommonBaseActivity,
    private val info: UploadInfo,
    private val callback: JsCallback,
    private val uploadCallback: ((String) -> Unit)?,
    private val isDeleteFile: Boolean?
) : UploadListener() {
    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.log("MediaHuber onUploadFailed exception=$exception")
        activity.dismissLoading()
        ToastHelper.showToast(R.string.paas_common_file_upload_failed)
        info.code = UploadInfo.FAILURE_UPLOAD
        info.msg = exception.message
        // On failure the JS side receives an empty string, while the JSON callback carries the
        // failure code and the exception message.
        callback.onCallBack("")
        val json = GsonUtils.toJsonSafely(info)
        uploadCallback?.invoke(json)
    }

    override fun onUploadSuccess(filePath: String, url: String) {
        LogUtils.log("MediaHuber onUploadSuccess filePath=$filePath url=$url")
        activity.dismissLoading()
        ToastHelper.showToast(R.string.paas_common_file_upload_success)
        info.data = url
        info.code = UploadInfo.SUCCESS
        info.msg = "上传成功"
        callback.onCallBack(url)
        val json = GsonUtils.toJsonSafely(info)
        uploadCallback?.invoke(json)
        // Only an explicit true deletes the uploaded local file, and null keeps it.
        if (isDeleteFile == true) {
            CoroutineUtils.mainScope.launch {
                FileUtils.delete(filePath)
            }
        }
    }

}
