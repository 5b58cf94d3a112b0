/*
 * Uploads a successfully compressed video from its output path to the video directory.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity

/**
 * 压缩成功后上传
 */
internal fun uploadCompressedVideo(
    activity : CommonBaseActivity,
    localMediaList: List<LocalMedia>,
    path: String,
    function: JsCallback?,
    deleteFile: Boolean?,
    uploadCallback: ((time: String) -> Unit)?
) {
    val bunkName = MediaHuber.bunkVideoType

    // This is the same call as the compress-failure upload, except that filePath is the compressed
    // output.
    MediaHuber.uploadMultiFileToOss(
        activity,
        index = localMediaList.size,
        filePath = path,
        dir = bunkName,
        shareCallback = function,
        deleteFile = deleteFile,
        uploadCallback = uploadCallback
    )
}
