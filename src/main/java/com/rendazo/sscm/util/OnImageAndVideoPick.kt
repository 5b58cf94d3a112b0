/*
 * Walks a list of picked media, sending each image through optional compression and then an
 * upload, and each video to compressVideoTask. Compression and uploads run on Dispatchers.IO,
 * while the video task runs on Dispatchers.Main; items that pass neither mime check are skipped.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun onImageAndVideoPick(
    localMediaList: MutableList<LocalMedia>,
    compress: Boolean,
    deleteFile: Boolean?,
    activity: CommonBaseActivity,
    function: ShareCallback?,
    uploadCallback: ((String) -> Unit)?,
) {
    localMediaList.forEach { localMedia ->
        if (PictureMimeType.isHasImage(localMedia.mimeType)) {
            val path = if (compress) {
                withContext(Dispatchers.IO){
                    compressMediaPath(localMedia)
                }
            } else {
                localMedia.realPath
            }
            path.let { pickedPath ->
                if (deleteFile == true) {
                    // Deletion is launched on a separate scope and not awaited, so the upload
                    // below can start before it finishes; deleteReplacedPath removes realPath only
                    // when the chosen path differs from it.
                    CoroutineScopes.getDefaultScope().launch {
                        deleteReplacedPath(pickedPath,localMedia)

                    }
                }
                LogUtils.info("MediaHuber onImagePick path=$pickedPath")
                // Every image makes its own uploadMediaList call, which receives the whole list
                // together with this item's path.
                withContext(Dispatchers.IO){ uploadMediaList(activity, localMediaList, pickedPath, function, deleteFile, uploadCallback)}
            }
        } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
            withContext(Dispatchers.Main){
                compressVideoTask(
                    localMedia,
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
