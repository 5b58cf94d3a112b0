/*
 * Resolves which file to send, compressing the request's image on the IO dispatcher only when its
 * compress flag is set. It then starts the upload with the image directory type.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.sscm.data.UploadFileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Compresses the requested image off the main thread when asked to, then uploads it.
 */
internal suspend fun uploadImageTask(
    data: UploadFileRequest,
    activity: CommonBaseActivity,
    function: JsCallback?,
    uploadCallback: (String) -> Unit
) {
    val filePath = if (!data.compress) data.path else {
        withContext(Dispatchers.IO) {
            MediaHuber.compressImage(data.path)
        }
    }
    // The request's extra data, delete flag and both callbacks are passed straight through, so
    // reporting results is left to this helper.
    MediaHuber.uploadFileToOss(
        activity = activity,
        filePath = filePath,
        dir = MediaHuber.bunkImageType,
        shareCallback = function,
        extra = data.extra,
        deleteFile = data.deleteFile,
        uploadCallback = uploadCallback
    )
}
