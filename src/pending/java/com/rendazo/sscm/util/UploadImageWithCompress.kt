/*
 * Uploads an image from a bridge request, compressing it first when data.compress is set.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.sscm.data.UploadFileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadImageWithCompress(
    data: UploadFileRequest,
    activity: CommonBaseActivity,
    function: ShareCallback,
    uploadCallback: ((Any?) -> Unit)?
) {
    val filePath = if (!data.compress) {
        data.path
    } else {
        // Compression runs on the IO dispatcher. Its returned path then replaces data.path for the
        // upload, which continues in the caller's context.
        withContext(Dispatchers.IO) {
            MediaHuber.invokeCompressImage(data.path)
        }
    }
    MediaHuber.invokeUploadFile(activity, filePath, MediaHuber.bunkImageType, function, data.extra, data.deleteFile, uploadCallback)
}
