/*
 * Prepares one picked image for upload inside a coroutine. It shows a loading indicator,
 * optionally compresses the file on the IO dispatcher, and optionally schedules removal of the
 * original. It then logs the chosen path and hands it to MediaHuber.uploadFileDirect with the bunk
 * image type.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun pickImage(
    activity: CommonBaseActivity,
    compress: Boolean,
    localMedia: LocalMedia,
    deleteFile: Boolean?,
    function: JsCallback?,
    extra: String,
    uploadCallback: (String) -> Unit
) {
    activity.showLoading(R.string.sscm_media_huber_upload_loading)
    val path = if (compress) {
        withContext(Dispatchers.IO) { compressedPathOfImagePick(localMedia) }
    } else {
        localMedia.realPath
    }
    // Cleanup runs only when deleteFile is exactly true, and null counts as false. It never
    // removes the path being uploaded, because it skips when that path equals realPath.
    if (deleteFile == true) {
        // The cleanup is launched on the main scope and not awaited, so this function goes on to
        // the upload without waiting for it.
        CoroutineUtils.mainScope.launch {
            cleanUpPickedImage(path, localMedia)
        }
    }
    LogUtils.i("MediaHuber onImagePick path=${path}")
    MediaHuber.uploadFileDirect(
        activity,
        path,
        MediaHuber.bunkImageType,
        function,
        extra,
        deleteFile,
        uploadCallback
    )
}
