/*
 * Uploads one picked file to the image directory and forwards the callbacks and delete flag.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity

/**
 * 上传多个文件种的一个
 */
internal fun uploadMediaList(
    activity : CommonBaseActivity,
    localMediaList: List<LocalMedia>,
    path : String,
    function: JsCallback?,
    deleteFile : Boolean?,
    uploadCallback: ((time: String) -> Unit)?
) {
    // This uses bunkImageType as dir, while both video uploads use bunkVideoType. index is again
    // the list's size.
    MediaHuber.uploadMultiFileToOss(
        activity,
        index = localMediaList.size,
        filePath = path,
        dir = MediaHuber.bunkImageType,
        shareCallback = function,
        deleteFile = deleteFile,
        uploadCallback = uploadCallback
    )
}
