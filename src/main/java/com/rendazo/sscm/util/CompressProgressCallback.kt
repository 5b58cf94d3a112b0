/*
 * Receives compression events for one video and turns them into state on a shared UploadMulInfo
 * and into an upload. On failure it records the error and uploads the original file instead. On
 * success it records the output path, optionally deletes the source and uploads the compressed
 * file. Both uploads run on Dispatchers.IO in the activity's lifecycleScope, so they stop if the
 * activity is destroyed.
 */
package com.rendazo.sscm.util

import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.uploader.data.UploadInfo
import com.rendazo.sscm.uploader.data.UploadMulInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import compress.CompressListener

/**
 * 压缩进度回调
 *
 */
internal class CompressProgressCallback (
    private val deleteFile: Boolean?,
    private val info: UploadMulInfo,
    private val activity : CommonBaseActivity,
    private val localMedia: LocalMedia,
    private val localMediaList: List<LocalMedia>,
    private val callback: JsCallback?,
    private val runOnUploadMainThread: ((time: String) -> Unit)?
) : CompressListener {
    /**
     * 压缩过程
     */
    override fun onProgress(percent: Float) {
        // The fraction is scaled and truncated to a whole number, for example 0.425 gives 42.
        info.progress = (percent * 100).toInt()
        info.code = UploadInfo.COMPRESSING
        info.msg = "压缩处理中"
    }

    override fun onCanceled() {

    }

    /**
     * 压缩失败
     */
    override fun onFailed(errorCode: Int) {
        // The failure state is written before the fallback upload is launched, so the info no
        // longer shows COMPRESSING.
        info.code = UploadInfo.FAILURE_COMPRESS
        info.msg = "压缩失败 errorCode=$errorCode"
        // 上传最初文件进入上传准备阶段
        activity.lifecycleScope.launch(Dispatchers.IO) {
            uploadAfterCompressFailure(
                activity,
                localMediaList,
                localMedia,
                callback,
                deleteFile,
                runOnUploadMainThread
            )
        }
        // The toast appears right after the upload is launched, without waiting for that upload to
        // finish.
        ToastHelper.showErrorToast("压缩失败 errorCode=$errorCode")
    }

    /**
     * 压缩成功
     */
    override fun onSuccess(path: String) {
        // The log records whether the output path is a file and exists, plus the calling thread,
        // to help trace where compression delivered its result.
        LogUtils.log("MediaHuber onCompressSuccess path=" + path +
                ", rr=" + FileUtils.isFile(path) +
                ", dd=" + FileUtils.isFileExists(path) +
                ", thread=" + Thread.currentThread().name)

        // 删除压缩源文件
        if (deleteFile == true){
            // This runs only when deleteFile is exactly true, and null counts as false. The
            // deletion and the upload below are separate coroutines with no set order between
            // them.
            CoroutineUtils.mainScope.launch {
                deleteCompressedSource(localMedia)
            }
        }

        // 上传文件
        info.data = path
        // The compressed path, not the original realPath, is what gets uploaded here.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            uploadCompressedVideo(
                activity,
                localMediaList,
                path,
                callback,
                deleteFile,
                runOnUploadMainThread
            )
        }
    }
}
