/*
 * Uploads an item's local image and then saves the item's attributes. execute compresses the file
 * on the IO dispatcher and hands it to ObsUploader with this task as the callback. The progress,
 * success and failure callbacks update the item's progress, status and message and notify the
 * listener. On success the item's value is rebuilt from the section's media URLs, and
 * AttrTask.saveShopAttr sends it.
 */
package com.rendazo.sscm.shop.ui.collect.task

import androidx.lifecycle.LifecycleOwner
import app.ext.ErrorReporter
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SubmitStatus
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.uploader.FileUploadException
import upload.UploadCallback
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.obs.ObsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

open class ImageAttrTask(
    private val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val shopId: Long,
    private val section: Section,
    private val item: Item,
    private val listener: AttrTaskListener
) : AttrTask(scope, lifecycleOwner, shopId, section, item, listener),
    UploadCallback {

    /**
     * Time of the last progress notification, used to limit progress updates to one every 200 ms.
     */
    private var lastProgressTime: Long = 0

    override fun execute() {
        // An item already in CANCELED status skips compression and upload and only re-saves its
        // current value.
        if (getItem().selfSubmitStatus == SubmitStatus.CANCELED) {
            saveShopAttr()
            return
        }
        getScope().launch(Dispatchers.Main) {
            // If there is no local path, nothing runs and the status is left as it was.
            getItem().selfLocalPath?.let { path ->
                // 压缩图片
                val compressImagePath = withContext(Dispatchers.IO) {
                    compressImage(path)
                }
                // If the task is cancelled during compression, it stops before the upload starts.
                if (cancelled.get()) {
                    return@launch
                }
                LogUtils.log("upload with path=$compressImagePath")
                // 开始上传
                uploadFile(compressImagePath)
            }
        }
    }

    override fun cancel() {
        super.cancel()
        // Also cancels the upload in ObsUploader, using the same taskId that uploadFile passed in.
        ObsUploader.cancelTaskById(taskId)
    }

    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.log("UploadFailed: ${exception.localizedMessage}, path = ${getItem().selfLocalPath}")
        // The failure is logged and reported even after cancel; only the item update and the
        // listener call are skipped.
        ErrorReporter.report(Throwable("ImageUploadError: ${exception.localizedMessage}", exception))
        if (cancelled.get()) {
            return
        }
        getItem().selfProgress = 0f
        getItem().selfSubmitStatus = SubmitStatus.ERROR
        getItem().selfMessage = if (getItem().name != null) {
            "${getItem().name}保存错误"
        } else {
            "图片保存错误"
        }
        getListener().onTaskChanged(getItem())
    }

    override fun onUploadSuccess(filePath: String, url: String) {
        LogUtils.log("onUploadSuccess with filePath=$filePath, url=$url")
        if (cancelled.get()) {
            return
        }
        getItem().selfUrl = url
        getItem().selfProgress = 1f
        // The status stays UPLOADING because the attribute save still follows, and saveShopAttr
        // later sets SUCCESS or ERROR.
        getItem().selfSubmitStatus = SubmitStatus.UPLOADING
        getItem().code?.let {
            // The value comes from CollectDataHelper.getMediaUrls for this section and item code
            // rather than only this url. When code is null, the value is left unchanged but the
            // save still runs.
            val value = CollectDataHelper.getMediaUrls(getSection(), it)
            getItem().value = value
        }
        getListener().onTaskChanged(getItem())
        // 开始保存字段
        saveShopAttr()
    }

    override fun onUploadProgress(progress: Long, total: Long) {
        if (cancelled.get()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // Example: for callbacks at t and t + 150 ms, the second is dropped, while one at t + 250
        // ms passes. A dropped final update is covered because success sets progress to 1.
        if (currentTime - lastProgressTime < 200) {
            // 每隔 200ms 更新一次
            return
        }
        lastProgressTime = currentTime
        // Example: 300 of 1200 bytes gives progress 0.25. A total of zero or less marks the item
        // as ERROR.
        if (total > 0) {
            getItem().selfProgress = progress.toFloat() / total
            getItem().selfSubmitStatus = SubmitStatus.UPLOADING
        } else {
            getItem().selfProgress = 0f
            getItem().selfSubmitStatus = SubmitStatus.ERROR
        }
        getListener().onTaskChanged(getItem())
    }

    /**
     * 压缩图片
     */
    private fun compressImage(s: String): String {
        // On any exception the original path is returned, so the upload goes ahead with the
        // uncompressed file.
        return try {
            return Luban.with(Utils.getApp())
                .load(s)
                .get(s)
                .getAbsolutePath() ?: s
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("ImageAttrTask composeImage error", e))
            s
        }
    }

    private fun uploadFile(imagePath: String) {
        // Progress is reset and the status is set to UPLOADING before the file is handed to
        // ObsUploader together with this callback, the lifecycle owner and the taskId.
        getItem().selfProgress = 0f
        getItem().selfSubmitStatus = SubmitStatus.UPLOADING
        ObsUploader.uploadFile(
            imagePath,
            this,
            getLifecycleOwner(),
            taskId,
            ObsFilePath.TYPE_BUNK_IMAGE.value
        )
    }

    override fun getItem(): Item = item

    override fun getListener(): AttrTaskListener = listener

    override fun getScope(): CoroutineScope = scope

    override fun getShopId(): Long = shopId

    open fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    open fun getSection(): Section = section

}
