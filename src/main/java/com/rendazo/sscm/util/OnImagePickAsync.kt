/*
 * Same flow as onImagePick, but with no loading indicator. It uses the Async compress and delete
 * helpers and sends the path to MediaHuber.uploadFileToOss. The deletion is launched on the
 * default scope and is not awaited, so it may still be running while the upload starts.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun onImagePickAsync(
    compress: Boolean,
    localMedia: LocalMedia,
    deleteFile: Boolean?,
    activity: CommonBaseActivity,
    function: ShareCallback,
    extra: String?,
    uploadCallback: ((String) -> Unit)?,
) {
    val path = if (!compress) {
        localMedia.realPath
    } else {
        withContext(Dispatchers.IO){
            compressMediaPathAsync(localMedia)
        }
    }
    // deleteFile is nullable, and only true starts the deletion, so null behaves like false.
    path.let { pickedPath ->
        if (deleteFile == true) {
            CoroutineScopes.getDefaultScope().launch {
                deleteReplacedPathAsync(pickedPath,localMedia)
            }
        }
        LogUtils.info("MediaHuber onImagePickAsync path=$pickedPath")
        MediaHuber.uploadFileToOss(
            activity,
            pickedPath,
            MediaHuber.bunkImageType,
            function,
            extra,
            deleteFile,
            uploadCallback
        )
    }
}
