/*
 * Uploads one image. start compresses the local file on the IO dispatcher, then on Main hands the
 * result to ObsUploader with this task as callback and taskId as handle. The upload callbacks
 * write progress, status, URL or a failure message into the shared item and report it through
 * notifyListener, which stays silent once the cancel flag is set. cancel stops the uploader task
 * by id and reports a Cancel status.
 */
package com.rendazo.sscm.dorlerio.ui.claim.task

import androidx.lifecycle.LifecycleOwner
import app.ext.ErrorReporter
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.CMMediaData
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.obs.ObsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import upload.UploadCallback

/**
 * 图片上传任务
 */
class ImageUploadTask(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    item: CMMediaData,
    listener: TaskListener
) : ITask(scope, lifecycleOwner, item, listener), UploadCallback {
    /**
     * Time of the last progress report; onUploadProgress drops callbacks that arrive within
     * intervalMs (200 ms) of it.
     */
    private var lastProgressTime: Long = 0

    override fun start() {
        if (isCancelled()) return
        scope.launch(Dispatchers.Main) {
            val path = item.localPath ?: return@launch;
            val compressedPath = withContext(Dispatchers.IO) {
                compressImageFile(path)
            }
            // Cancel may arrive while compression runs on IO, so the flag is checked again before
            // the upload starts.
            if (isCancelled()) return@launch

            LogUtils.d("upload with path=${compressedPath}")
            uploadFile(compressedPath)
        }
    }

    /**
     * Returns the compressed file's path, or the original path when Luban throws (after the error
     * is reported) or yields null.
     */
    private fun compressImageFile(path: String): String {
        return runCatching {
            val outPutFile = Luban.with(Utils.getApp()).load(path).get(path)
            outPutFile.absolutePath
        }.getOrElse {
            ErrorReporter.report(Throwable("ImageAttrTask composeImage error", it))
            return path
        } ?: path
    }

    private fun notifyListener() {
        if (isCancelled()) return
        listener.onItemChanged(this.item)
    }

    private fun uploadFile(path: String) {
        // The status is set here without notifying; the first report comes from a progress,
        // success or failure callback.
        item.uploadProcess = 0f
        item.uploadStatus = CMMediaData.UploadStatus.Uploading.value
        // 开始上传
        ObsUploader.uploadFile(
            path, this, lifecycleOwner, taskId,
            ObsFilePath.TYPE_UGC_IMAGE.value
        )
    }

    override fun cancel() {
        if (isCancelled()) return
        ObsUploader.cancelTaskById(taskId)
        item.uploadStatus = CMMediaData.UploadStatus.Cancel.value
        notifyListener()
        // Set only after notifyListener, which returns early once the flag is true, so the Cancel
        // status still reaches the listener.
        cancelFlag.set(true)
    }

    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.d("ImageUploadTask onUploadFailed => exception=$exception")
        if (isCancelled()) return
        item.uploadProcess = 0f
        item.uploadStatus = CMMediaData.UploadStatus.UploadFailed.value
        item.uploadFailedMsg = "图片上传失败"
        notifyListener()
    }

    override fun onUploadSuccess(filePath: String, url: String) {
        LogUtils.d("ImageUploadTask onUploadSuccess => filePath=$filePath, url=$url")
        if (isCancelled()) return
        item.url = url
        item.uploadProcess = 1f
        item.uploadStatus = CMMediaData.UploadStatus.UploadSuccess.value
        notifyListener()
    }

    override fun onUploadProgress(currentSize: Long, totalSize: Long) {
        LogUtils.d("ImageUploadTask onUploadProgress => currentSize=$currentSize, totalSize=$totalSize")
        if (isCancelled()) return
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastProgressTime < intervalMs) return
        lastProgressTime = currentTime
        // A non-positive total cannot give a fraction, so it is treated as failure; otherwise, for
        // example, 250 of 1000 bytes gives 0.25.
        if (totalSize > 0) {
            item.uploadProcess = currentSize.toFloat() / totalSize
            item.uploadStatus = CMMediaData.UploadStatus.Uploading.value
        } else {
            item.uploadProcess = 0f
            item.uploadFailedMsg = "图片上传失败"
            item.uploadStatus = CMMediaData.UploadStatus.UploadFailed.value
        }
        notifyListener()
    }

    fun isCancelled(): Boolean = cancelFlag.get()

}
