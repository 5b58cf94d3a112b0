/*
 * Tracks one file of a multi-file upload batch in the shared MediaHuber.uploadMultiFileMap, keyed
 * by uploadInfo.taskId. On success it stores the URL and SUCCESS; on failure it stores
 * FAILURE_UPLOAD and the exception message. Either path then checks whether the map holds count
 * entries that are all in a final state. When it does, the loading dialog is dismissed, onComplete
 * gets a JSON list of only the successful URLs, and the map is cleared. The entry for taskId must
 * exist before a callback arrives, because the updates go through ?. and skip a missing entry.
 */
package com.rendazo.sscm.util

import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineUtils
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.UploadMulInfo
import app.common.ui.JsonHelper
import kotlinx.coroutines.launch
import upload.UploadCallback

class UploadMultiFileCallback(
    private val sourcePath: String,
    private val uploadInfo: UploadMulInfo,
    private val count: Int,
    private val activity: CommonBaseActivity,
    private val onComplete: ((String) -> Unit)?,
    private val autoSave: Boolean?
) : UploadCallback() {

    override fun onUploadSuccess(filePath: String, url: String) {
        LogUtils.log("MediaHuber onUploadSuccess filePath=$filePath url=$url")
        MediaHuber.uploadMultiFileMap[uploadInfo.taskId]?.data = url
        MediaHuber.uploadMultiFileMap[uploadInfo.taskId]?.code = UploadMulInfo.SUCCESS
        MediaHuber.uploadMultiFileMap[uploadInfo.taskId]?.msg = "上传成功"
        LogUtils.log("MediaHuber uploadMultiFileMap.size=${MediaHuber.uploadMultiFileMap.size} \n ${MediaHuber.uploadMultiFileMap.values.map { it.code }}")
        // Completion needs size == count. For example, with count 3 but only two entries
        // registered, nothing fires. With three entries, the callback that sets the last one to
        // SUCCESS or FAILURE_UPLOAD fires it once.
        if (MediaHuber.uploadMultiFileMap.size == count) {
            val isComplete = MediaHuber.uploadMultiFileMap.values.all {
                it.code == UploadMulInfo.SUCCESS || it.code == UploadMulInfo.FAILURE_UPLOAD
            }
            if (isComplete) {
                activity.dismissLoading()
                onComplete?.let {
                    it.invoke(JsonHelper.toJsonSafely(MediaHuber.uploadMultiFileMap.values.filter {
                        it.code == UploadMulInfo.SUCCESS
                    }.map { it.data }))
                }
                MediaHuber.uploadMultiFileMap.clear()
            }
        }

        // A null autoSave counts as false. The save runs on the main coroutine scope after the
        // batch check, so it may run after the map has been cleared.
        if (autoSave == true) {
            CoroutineUtils.mainScope.launch {
                notifyUploadSaved(filePath)
            }
        }
    }

    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.log("MediaHuber onUploadFailed exception=$exception")
        ToastHelper.showErrorToast(R.string.upload_failed)
        MediaHuber.uploadMultiFileMap[uploadInfo.taskId]?.code = UploadMulInfo.FAILURE_UPLOAD
        MediaHuber.uploadMultiFileMap[uploadInfo.taskId]?.msg = exception.message
        LogUtils.log("MediaHuber uploadMultiFileMap.size=${MediaHuber.uploadMultiFileMap.size} \n ${MediaHuber.uploadMultiFileMap.values.map { it.code }}")
        if (MediaHuber.uploadMultiFileMap.size == count) {
            val isComplete = MediaHuber.uploadMultiFileMap.values.all {
                it.code == UploadMulInfo.SUCCESS || it.code == UploadMulInfo.FAILURE_UPLOAD
            }
            if (isComplete) {
                activity.dismissLoading()
                onComplete?.let {
                    it.invoke(JsonHelper.toJsonSafely(MediaHuber.uploadMultiFileMap.values.filter {
                        it.code == UploadMulInfo.SUCCESS
                    }.map { it.data }))
                }
                MediaHuber.uploadMultiFileMap.clear()
            }
        }
    }

    override fun onUploadProgress(uploadSize: Long, totalSize: Long) {
        super.onUploadProgress(uploadSize, totalSize)
        // The percentage is truncated; for example, 512 of 2048 bytes gives 25. With a totalSize
        // of 0, the double division gives Infinity or NaN, which toInt turns into Int.MAX_VALUE or
        // 0.
        val progress = (uploadSize.toDouble() / totalSize * 100).toInt()
        LogUtils.log("MediaHuber onUploadProgress filePath=$sourcePath Progress=$progress")
    }

}
