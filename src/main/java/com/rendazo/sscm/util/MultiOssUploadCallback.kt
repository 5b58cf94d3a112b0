/*
 * Tracks one file of a multi-file upload batch by writing its result into the shared
 * MediaHuber.uploadMultiFileMap entry for its taskId. Each success or failure re-checks the whole
 * map. Once the map holds totalCount entries and every entry is SUCCESS or FAILURE_UPLOAD, the
 * loading indicator is dismissed. The URLs of the successful entries then go to the callback as
 * one JSON list, and the map is cleared for the next batch.
 */
package com.rendazo.sscm.util

import app.common.ui.JsonHelper
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.R
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.UploadMulInfo
import com.rendazo.sscm.util.MediaHuber.uploadMultiFileMap
import kotlinx.coroutines.launch
import upload.FileUploadCallback

class MultiOssUploadCallback(
    private val activity: CommonBaseActivity,
    private val uploadInfo: UploadMulInfo,
    private val totalCount: Int,
    private val callback: ((Any?) -> Unit)?,
    private val deleteFile: Boolean?,
    private val filePath: String
) : FileUploadCallback() {

    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.log("MediaHuber onUploadFailed exception=$exception")
        ToastUtils2.showToast(R.string.app_string99)
        // Results are written into the map entry for this taskId. If no entry was registered for
        // it, the ?. calls do nothing and this result is never counted.
        uploadMultiFileMap[uploadInfo.taskId]?.code = UploadMulInfo.FAILURE_UPLOAD
        uploadMultiFileMap[uploadInfo.taskId]?.msg = exception.message
        LogUtils.log("MediaHuber uploadMultiFileMap.size=${uploadMultiFileMap.size} \n ${uploadMultiFileMap.map { it.value }.map { it.code }}")
        // The size check comes first because files that have not reported yet may have no entry,
        // so the batch cannot finish early. For example, with totalCount 3 and only two entries in
        // the map, it keeps waiting even if both are done.
        if (uploadMultiFileMap.size == totalCount) {
            var isAllFinish = true
            uploadMultiFileMap.values.forEach {
                if (it.code != UploadMulInfo.SUCCESS && it.code != UploadMulInfo.FAILURE_UPLOAD) {
                    isAllFinish = false
                    return@forEach
                }
            }
            if (isAllFinish) {
                activity.dismissLoading()
                //可能会回调上传失败
                callback?.invoke(JsonHelper.toJsonSafely(uploadMultiFileMap.map { it.value }.filter { it.code == UploadMulInfo.SUCCESS }.map{it.data}))
                // Clearing lets the next batch start from an empty map. Because the map is shared
                // by every callback of the batch, this happens only after the result list has been
                // built from it.
                uploadMultiFileMap.clear()
            }
        }
    }

    override fun onUploadSuccess(
        filePath: String,
        url: String
    ) {
        LogUtils.log("MediaHuber onUploadSuccess filePath=$filePath url=${url}")
        uploadMultiFileMap[uploadInfo.taskId]?.data = url
        uploadMultiFileMap[uploadInfo.taskId]?.code = UploadMulInfo.SUCCESS
        uploadMultiFileMap[uploadInfo.taskId]?.msg = "上传成功"
        LogUtils.log("MediaHuber uploadMultiFileMap.size=${uploadMultiFileMap.size} \n ${uploadMultiFileMap.map { it.value }.map { it.code }}")
        if (uploadMultiFileMap.size == totalCount) {
            var isAllFinish = true
            uploadMultiFileMap.values.forEach {
                if (it.code != UploadMulInfo.SUCCESS && it.code != UploadMulInfo.FAILURE_UPLOAD) {
                    isAllFinish = false
                    return@forEach
                }
            }
            if (isAllFinish) {
                activity.dismissLoading()
                //可能会回调上传失败
                callback?.invoke(JsonHelper.toJsonSafely(uploadMultiFileMap.map { it.value }.filter { it.code == UploadMulInfo.SUCCESS }.map{it.data}))
                uploadMultiFileMap.clear()
            }
        }
        // This uses the filePath parameter reported by the uploader, which shadows the constructor
        // field. The deletion is launched on the default coroutine scope rather than done inside
        // this callback.
        if (deleteFile == true) {
            CoroutineScopes.getDefaultScope().launch {
                FileUtils.delete(filePath)
            }
        }
    }

    override fun onUploadProgress(current: Long, maxSize: Long) {
        super.onUploadProgress(current, maxSize)
        // Example: current 512 of maxSize 2048 logs 25. If maxSize is 0, the double division gives
        // NaN or Infinity instead of throwing.
        LogUtils.log("MediaHuber onUploadProgress filePath=$filePath Progress=${(current.toDouble()/maxSize * 100).toInt()}")
    }

}
