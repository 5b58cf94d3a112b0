/*
 * Uploads a picked video's original file to the video directory when compression has failed. It
 * passes the caller's callbacks and delete flag straight through to
 * MediaHuber.uploadMultiFileToOss.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity

/**
 * A null realPath becomes an empty path, and index is the size of localMediaList, for example 3
 * for a three-item list.
 */
internal fun uploadAfterCompressFailure(
    activity : CommonBaseActivity,
    localMediaList: List<LocalMedia>,
    localMedia: LocalMedia,
    function: JsCallback?,
    deleteFile: Boolean?,
    uploadCallback: ((time: String) -> Unit)?
) {
    // 压缩失败直接调初始
    MediaHuber.uploadMultiFileToOss(
        activity,
        index = localMediaList.size,
        filePath = localMedia.realPath ?: "",
        dir = MediaHuber.bunkVideoType,
        shareCallback = function,
        deleteFile = deleteFile,
        uploadCallback = uploadCallback
    )
}
