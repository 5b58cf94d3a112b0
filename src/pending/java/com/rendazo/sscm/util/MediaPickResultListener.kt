/*
 * Handles the picker's result by checking the first picked video against the request's minimum
 * length. If it passes, the video goes to MediaHuber for compression and upload. A video that is
 * too short is rejected with a toast, a "false" answer to the JS callback and a JSON UploadInfo
 * sent to onResultCallback.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.data.CameraRequest
import com.rendazo.sscm.uploader.data.UploadInfo
import app.common.ui.JsonHelper
import video.VideoUtils

class MediaPickResultListener(
    private val request: CameraRequest?,
    private val callback: JsCallback,
    private val onResultCallback: ((result: String) -> Unit)?,
    private val activity: CommonBaseActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result ?: return
        // A null or empty result returns without calling either callback, and any items after the
        // first are ignored.
        val localMedia = result.firstOrNull() ?: return
        // 视频时长，为 -1 时跳过最短时长校验
        val duration = VideoUtils.getDuration(localMedia.realPath)
        if (duration != -1) {
            request?.videoMinLength?.apply {
                // For example, a videoMinLength of 3000 with a duration of 2000 is rejected. A
                // null videoMinLength or a null request skips this block.
                if (this > duration) {
                    val uploadInfo = UploadInfo(
                        UploadInfo.FAILURE_VIDEO_SHORT,
                        0,
                        "拍摄的视频时间过短，请重新拍摄",
                        null,
                        request?.extra,
                        null
                    )
                    ToastHelper.showErrorToast("拍摄的视频时间过短，请重新拍摄")
                    callback.onCallBack("false")
                    onResultCallback?.invoke(JsonHelper.toJsonSafely(uploadInfo))
                    // This is a non-local return from the inline apply, so onResult ends and
                    // compression never starts.
                    return
                }
            }
        }
        // With a null request, silent, extra and deleteFile are all passed as null.
        MediaHuber.compressAndUploadVideo(
            activity,
            localMedia,
            callback,
            request?.silent,
            request?.extra,
            request?.deleteFile,
            onResultCallback
        )
    }

    /**
     * Cancel
     */
    override fun onCancel() {

    }
}
