/*
 * Handles one picked image: it shows a loading indicator, compresses the image on Dispatchers.IO
 * when compress is true or keeps its realPath, and passes that path to
 * MediaHuber.uploadFileToOssUploading. When deleteFile is true, removal of a replaced original is
 * launched on another scope first and is not awaited.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun onImagePick(
    activity: CommonBaseActivity,
    compress: Boolean,
    localMedia: LocalMedia,
    deleteFile: Boolean?,
    function: ShareCallback,
    extra: String?,
    uploadCallback: ((String) -> Unit)?,
) {
    // Loading is shown before compression, so it covers that wait as well.
    activity.showLoading(R.string.repo_loading)
    val path = if (!compress) {
        localMedia.realPath
    } else {
        withContext(Dispatchers.IO){
            compressMediaPath(localMedia)
        }
    }

    path.let { pickedPath ->

        if (deleteFile == true) {
            CoroutineScopes.getDefaultScope().launch {
                deleteReplacedPath(pickedPath,localMedia)
            }
        }
        LogUtils.info("MediaHuber onImagePick path=$pickedPath")
        MediaHuber.uploadFileToOssUploading(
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
