/*
 * Handles the picture selector's result by checking only the first picked item against the
 * request's minimum video length. A short video is rejected: a toast is shown, "false" goes back
 * through the bridge callback, and the optional callback gets a JSON UploadInfo marked
 * FAILURE_VIDEO_SHORT. Otherwise the media, along with the request's silent, extra and deleteFile
 * options, goes to MediaHuber.invokeVideoPick. Cancelling does nothing.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.data.CameraRequest
import com.rendazo.sscm.uploader.data.UploadInfo
import app.common.ui.JsonHelper
import media.MediaDuration

class PickResultListener(
    private val request: CameraRequest?,
    private val shareCallback: ShareCallback,
    private val callback: ((Any?) -> Unit)?,
    private val activity: CommonBaseActivity
) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(list: ArrayList<LocalMedia>?) {
        // A null or empty list does nothing, and any items after the first are ignored.
        list?.firstOrNull()?.let { localMedia ->
            val realPath = localMedia.realPath
            // 最小视频时间限制
            var duration = MediaDuration.getDuration(realPath)
            // A duration of -1 skips the length check, so the media goes straight to
            // invokeVideoPick.
            if (duration != -1) {
                // Rejects only when the minimum exceeds the duration, so a minimum of 5 with a
                // duration of 4 fails, while equal values pass.
                if (request?.videoMinLength != null && request.videoMinLength > duration) {
                    val info = UploadInfo(
                        UploadInfo.FAILURE_VIDEO_SHORT,
                        0,
                        "拍摄的视频时间过短，请重新拍摄",
                        null,
                        request.extra,
                        null
                    )
                    ToastUtils2.showToast("拍摄的视频时间过短，请重新拍摄")
                    shareCallback.onCallBack(
                        "false"
                    )
                    callback?.invoke(JsonHelper.instance.toJsonSafely(info))
                    // Returning here keeps a rejected video from reaching invokeVideoPick.
                    return
                }
            }
            MediaHuber.instance.invokeVideoPick(
                activity,
                localMedia,
                shareCallback,
                request?.silent,
                request?.extra,
                request?.deleteFile,
                callback
            )
        }
    }

    override fun onCancel() {
    }
}
