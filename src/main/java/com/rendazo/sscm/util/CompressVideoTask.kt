/*
 * Starts compression of one picked video by wiring a fresh UploadMulInfo and a
 * CompressProgressCallback into a VideoCompressor. The callback then decides whether the
 * compressed file or the original file is uploaded.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.shortvideo.VideoCompressor
import com.rendazo.sscm.uploader.data.UploadInfo
import com.rendazo.sscm.uploader.data.UploadMulInfo

/**
 * 视频压缩
 */
internal fun compressVideoTask(
    localMedia: LocalMedia,
    activity : CommonBaseActivity,
    deleteFile: Boolean?,
    localMediaList: List<LocalMedia>,
    function: JsCallback?,
    uploadCallback: ((String) -> Unit)?
) {
    // The info starts at INIT with progress 0, and only the callback holds a reference to update
    // it.
    val info = UploadMulInfo(UploadInfo.INIT, 0, "", localMedia.realPath ?: "", null)
    // A null realPath is passed as an empty path.
    VideoCompressor(localMedia.realPath ?: "",
        CompressProgressCallback(
            deleteFile,
            info,
            activity,
            localMedia,
            localMediaList,
            function,
            uploadCallback
        ),
        activity
    ).run()
}
