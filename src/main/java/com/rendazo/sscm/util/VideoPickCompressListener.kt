/*
 * Drives a picked video through compression toward upload. Progress and failures are written into
 * uploadInfo and pushed as JSON to the callback. On success the compressed path goes to MediaHuber
 * for upload, through uploadFileToOss or uploadFileToOssUploading depending on uploadNow.
 */
package com.rendazo.sscm.util

import app.common.ui.JsonHelper
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.uploader.data.UploadInfo
import kotlinx.coroutines.launch
import compress.CompressListener

class VideoPickCompressListener(
    private val activity: CommonBaseActivity,
    private val media: LocalMedia,
    private val callback: ((String) -> Unit)?,
    private val uploadInfo: UploadInfo,
    private val function: ShareCallback,
    private val deleteFile: Boolean?,
    private val uploadNow: Boolean?,
    private val extra: String?
) : CompressListener {

    override fun onProgress(progress: Float) {
        // The compressor reports a fraction, so 0.375 becomes 37 because toInt truncates.
        uploadInfo.progress = (progress * 100).toInt()
        uploadInfo.code = UploadInfo.COMPRESSING
        uploadInfo.msg = "压缩处理中"
        LogUtils.log("MediaHuber onCompressing ${JsonHelper.toJsonSafely(uploadInfo)}")
        callback?.invoke(JsonHelper.toJsonSafely(uploadInfo))
    }

    override fun onFailed(errorCode: Int) {
        activity.dismissLoading()
        // The bridge is answered with an empty string before uploadInfo is updated. The callback
        // still receives FAILURE_COMPRESS with the error code.
        function.onCallBack("")
        uploadInfo.code = UploadInfo.FAILURE_COMPRESS
        uploadInfo.msg = "压缩失败 errorCode=$errorCode"
        callback?.invoke(JsonHelper.toJsonSafely(uploadInfo))
        // When uploadNow is true, only the toast is skipped; the bridge and the callback have
        // already been told about the failure.
        if (uploadNow == true) return
        ToastUtils2.showToast("压缩失败 errorCode=$errorCode")
    }

    override fun onSuccess(path: String) {
        LogUtils.log("MediaHuber onCompressSuccess path=${path}, rr=${FileUtils.isFile(path)}, dd=${FileUtils.isFileExists(path)}, thread=${Thread.currentThread().name}")
        // The original picked file is deleted in the background; the compressed copy at path,
        // which is uploaded next, is a separate file.
        if (deleteFile == true) {
            CoroutineScopes.getDefaultScope().launch {
                deleteLocalMedia(media)
            }
        }
        uploadInfo.data = path

        if (uploadNow == true) {
            // In this branch the bridge first receives the original media path, before the
            // compressed file is handed on for upload.
            function.onCallBack(media.realPath)
            MediaHuber.uploadFileToOss(activity, path, MediaHuber.bunkVideoType, function, extra, deleteFile, callback)
        } else {
            MediaHuber.uploadFileToOssUploading(activity, path, MediaHuber.bunkVideoType, function, extra, deleteFile, callback)
        }
    }

    override fun onCanceled() {
    }

    /** Deletes the picked source file once its compressed copy exists. */
    private fun deleteLocalMedia(media: LocalMedia) {
        // If realPath is null, nothing is deleted.
        media.realPath?.let { FileUtils.delete(it) }
    }
}
