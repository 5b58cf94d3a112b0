/*
 * Follows one video compression and turns its events into updates on a shared UploadInfo, which is
 * serialized to JSON for the optional callback after each change. On success it either uploads the
 * compressed file or passes it to the compressed-video handler, depending on the upload flag.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.uploader.data.UploadInfo
import app.permission.GsonUtils
import kotlinx.coroutines.launch
import app.shortvideo.ShortVideoCallback

class VideoPickCallback(
    private val isDeleteFile: Boolean?,
    private val info: UploadInfo,
    private val isUpload: Boolean?,
    private val callback: JsCallback,
    private val localMedia: LocalMedia,
    private val activity: CommonBaseActivity,
    private val extra: String,
    private val uploadCallback: ((String) -> Unit)?
) :
    ShortVideoCallback {
    override fun onProgress(progress: Float) {
        // Progress arrives as a fraction, so 0.425 becomes 42 because toInt truncates.
        info.progress = (progress * 100).toInt()
        info.code = UploadInfo.COMPRESSING
        info.msg = "压缩处理中"
        val json = GsonUtils.toJsonSafely(info)
        LogUtils.log("MediaHuber onCompressing $json")
        uploadCallback?.invoke(json)
    }

    override fun onCompletion() {
    }

    /**
     * A failed compression sends an empty string to the JS callback and puts the error code into
     * the JSON message.
     */
    override fun onError(code: Int) {
        activity.dismissLoading()
        callback.onCallBack("")
        info.code = UploadInfo.FAILURE_COMPRESS
        info.msg = "压缩失败 errorCode=$code"
        val json = GsonUtils.toJsonSafely(info)
        uploadCallback?.invoke(json)
        // The toast appears only when no upload was requested, with null counting as no.
        if (isUpload == null || isUpload == false) {
            ToastHelper.showToastText("压缩失败 errorCode=$code")
        }
    }

    override fun onCompressSuccess(path: String) {
        LogUtils.log("MediaHuber onCompressSuccess path=$path, rr=${FileUtils.isFile(path)}, dd=${FileUtils.isFileExists(path)}, thread=${Thread.currentThread().name}")
        // The original picked video is removed once a compressed file exists, and a null flag
        // leaves it in place.
        if (isDeleteFile == true) {
            CoroutineUtils.mainScope.launch {
                FileUtils.delete(localMedia.realPath)
            }
        }
        info.data = path
        if (isUpload == true) {
            // The JS callback first receives the original local path, and then the compressed file
            // at path is uploaded with the video directory type.
            callback.onCallBack(localMedia.realPath)
            MediaHuber.uploadFileToOSS(
                activity,
                path,
                MediaHuber.bunkVideoType,
                callback,
                extra,
                isDeleteFile,
                uploadCallback
            )
        } else {
            MediaHuber.handleCompressedVideo(
                activity, path, MediaHuber.bunkVideoType, callback,
                extra, isDeleteFile, uploadCallback
            )
        }
    }
}
