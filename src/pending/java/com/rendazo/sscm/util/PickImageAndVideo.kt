/*
 * Walks a list of picked media and routes each item by MIME type. Images are optionally compressed
 * on the IO dispatcher, optionally queued for cleanup, logged and uploaded on IO. Videos go to
 * handlePickedVideo on the main dispatcher, and items matching neither check are skipped. Items
 * are handled one after another, since each withContext suspends until its block finishes.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun pickImageAndVideo(
    localMediaList: List<LocalMedia>,
    compress: Boolean,
    deleteFile: Boolean?,
    activity: CommonBaseActivity,
    function: JsCallback?,
    uploadCallback: (String) -> Unit
) {
    localMediaList.forEach {
        // An item whose type counts as both image and video is treated as an image, because this
        // check runs first.
        if (PictureMimeType.isHasImage(it.mimeType)) {
            val path =
                if (compress) withContext(Dispatchers.IO) { compressedPathOfImageAndVideo(it) } else it.realPath
            // Cleanup is launched only when deleteFile is exactly true; it is not awaited and runs
            // alongside the upload.
            if (deleteFile == true) {
                CoroutineUtils.mainScope.launch {
                    cleanUpPickedFile(path, it)
                }
            }
            LogUtils.i("MediaHuber onImagePick path=${path}")
            withContext(Dispatchers.IO) {
                // The whole list is passed along with this single item's path.
                uploadPickedFile(
                    activity,
                    localMediaList,
                    path,
                    function,
                    deleteFile,
                    uploadCallback
                )
            }
        } else if (PictureMimeType.isHasVideo(it.mimeType)) {
            withContext(Dispatchers.Main) {
                handlePickedVideo(
                    it,
                    activity,
                    deleteFile,
                    localMediaList,
                    function,
                    uploadCallback
                )
            }
        }
    }
}
