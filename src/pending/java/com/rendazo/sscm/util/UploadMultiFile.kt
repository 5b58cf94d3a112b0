/*
 * Forwards an upload of the given path to MediaHuber.invokeUploadMultiFile with the image type.
 * Only the list's size is passed on, never its items, together with the callbacks and the
 * deleteFile flag.
 */
package com.rendazo.sscm.util

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity

suspend fun uploadMultiFile(
    activity: CommonBaseActivity,
    localMediaList: List<LocalMedia>,
    path: String,
    function: ShareCallback,
    deleteFile: Boolean?,
    uploadCallback: (Any?) -> Unit
) {
    MediaHuber.instance.invokeUploadMultiFile(
        activity,
        localMediaList.size,
        path,
        MediaHuber.instance.bunkImageType,
        function,
        deleteFile,
        uploadCallback
    )
}
