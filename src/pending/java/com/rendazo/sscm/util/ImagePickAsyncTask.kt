/*
 * Prepares a picked image for upload. It optionally compresses the image's real path on the IO
 * dispatcher, then optionally removes the original when a separate compressed copy now exists.
 * Finally it logs the chosen path and hands it to the upload helper.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Compresses the picked image off the main thread when asked to, then uploads it.
 */
internal suspend fun imagePickAsyncTask(
    isCompress: Boolean,
    localMedia: LocalMedia,
    isDeleteFile: Boolean?,
    activity: CommonBaseActivity,
    function: JsCallback,
    extra: String,
    uploadCallback: ((String) -> Unit)?
) {
    // Without compression the upload uses the picked file directly, so filePath equals the real
    // path.
    val filePath = if (!isCompress) localMedia.realPath else {
        withContext(Dispatchers.IO) {
            MediaHuber.compressImage(localMedia.realPath)
        }
    }

    // A null flag counts as false, and the original is deleted only when compression produced a
    // different file.
    if (isDeleteFile == true) {
        CoroutineUtils.mainScope.launch {
            // The uploaded file itself is removed after a successful upload
            if (filePath != localMedia.realPath) {
                FileUtils.delete(localMedia.realPath)
            }
        }
    }
    LogUtils.log("MediaHuber onImagePickAsync path=$filePath")
    MediaHuber.uploadFileToOSS(
        activity = activity,
        filePath = filePath,
        bizType = MediaHuber.bunkImageType,
        callback = function,
        extra = extra,
        isDeleteFile = isDeleteFile,
        uploadCallback = uploadCallback
    )
}
