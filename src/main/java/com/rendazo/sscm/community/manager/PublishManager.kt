/*
 * Publishes a community post by compressing and uploading each local file, then submitting the
 * post with a cover. publish() prepares the file list and marks remote files as already uploaded.
 * Each local image (compressed only above 5 MiB) or video goes through compression and then
 * ObsUploader. Every item carries a progress of 0–100, where 0–50 is compression and 50–100 is
 * upload, and a listener that averages progress over the list, reports the first failure, and
 * submits once every item is UPLOAD_SUCCESS. doCommunityUpData builds the cover JSON, sends the
 * whole post as JSON and reports the result through the PublishCallback. The publishing flag, set
 * by notifyStart and cleared on success or failure, blocks a second publish while a callback is
 * registered.
 */
package com.rendazo.sscm.community.manager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.data.MediaType
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.LogUtils.log
import com.rendazo.android.common.utils.toVideoSnapshotUrl
import com.rendazo.android.shortvideo.HQVideoCompressor
import com.rendazo.sscm.community.data.CommunityDocumentSource
import com.rendazo.sscm.community.data.CommunityFileList
import com.rendazo.sscm.community.data.CommunityMediaType
import com.rendazo.sscm.community.data.CommunityPublishData
import com.rendazo.sscm.community.data.CommunityPublishType
import com.rendazo.sscm.community.data.CommunityStatus
import com.rendazo.sscm.community.data.CommunityUpLoadListener
import com.rendazo.sscm.community.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.obs.ObsUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.util.VideoThumbnails
import app.ext.ErrorReporter
import top.zibin.luban.Luban
import upload.FileUploadCallback
import compress.CompressListener
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object PublishManager {

    /**
     * Passed as the dir argument of ObsUploader.uploadFile, so images and videos go to separate
     * upload directories.
     */
    val imageType = ObsFilePath.TYPE_COMM_IMAGE.value
    val videoType = ObsFilePath.TYPE_COMM_VIDEO.value

    private val pendingList = CopyOnWriteArrayList<Any>()
    /**
     * Holds each in-flight upload's item under its taskId until that upload succeeds or fails; the
     * upload callbacks look items up here.
     */
    private val uploadTasks: MutableMap<String, CommunityFileList> = java.util.Collections.synchronizedMap(LinkedHashMap()) // key:taskId
    private val taskSeq = java.util.concurrent.atomic.AtomicLong()

    /**
     * Set by notifyStart and cleared by notifyFailed, notifySuccess, reset and the submission
     * result.
     */
    private val publishing = AtomicBoolean(false)
    val isPublishing get() = publishing.get()

    private var callBack: PublishCallback? = null

    fun setCallBack(callBack: PublishCallback) {
        this.callBack = callBack
    }

    private fun notifyFailed(data: CommunityPublishData, msg: String, error: Throwable) {
        publishing.set(false)
        callBack?.onFailure(data, msg, error)
    }

    private fun notifyProgress(data: CommunityPublishData, progress: Float) {
        callBack?.onProgress(data, progress)
    }

    private fun notifySuccess(data: CommunityPublishData) {
        publishing.set(false)
        callBack?.onSuccess(data)
    }

    private fun notifyStart(data: CommunityPublishData) {
        publishing.set(true)
        callBack?.onStart(data)
    }

    fun publish(publishData: CommunityPublishData) {
        // The guard applies only while a callback is set, so with no callback registered a second
        // publish proceeds even while one is running.
        if (isPublishing && callBack != null) {
            ToastUtils2.show("当前正在发布，请稍后~")
            return
        }
        // For image-text posts the first file becomes the cover, which doCommunityUpData later
        // serializes as coverUrl.
        if (publishData.communityPublishType == CommunityPublishType.IMAGE_TEXT.type) {
            publishData.fileList?.forEachIndexed { index, communityFileList ->
                if (index == 0) {
                    communityFileList.isCover = true
                }
            }
        } else {
            // For video posts the last item is checked; a local cover with a URL is appended as an
            // extra IMAGE item flagged isCover, so it is uploaded with the video and can be found
            // and removed again in doCommunityUpData.
            val videoList = publishData.fileList?.last()
            if (videoList?.videoCoverDocumentSource == CommunityDocumentSource.LOCAL.type) {
                if (!videoList.videoCoverUrl.isNullOrEmpty()) {
                    publishData.fileList.add(
                        CommunityFileList(
                            fileName = videoList.videoCoverName,
                            fileSize = videoList.videoCoverSize,
                            fileType = CommunityMediaType.IMAGE.type,
                            fileUrl = videoList.videoCoverUrl,
                            isCover = true
                        )
                    )
                }
            }
        }
        notifyStart(publishData)
        var hasUploadError = false
        // Shared by every listener of this publish, so at most one failure notification is sent
        // however many items fail.
        val failureNotified = AtomicBoolean(false)
        publishData.fileList?.forEach {
            // The source type is recomputed from the URL, replacing any documentSource the caller
            // set.
            it.fileUrl?.let { fileUrl ->
                it.documentSource = VideoThumbnails.getSourceType(fileUrl)
            }
            if (it.documentSource != CommunityDocumentSource.LOCAL.type) {
                it.progress = 100
                it.status = CommunityStatus.UPLOAD_SUCCESS.type
                // This checks the whole list, so it holds only when no item is still pending; with
                // any local item still to upload it is false. For example, a post of three remote
                // files submits on the third.
                if (publishData.fileList.all { m ->
                        m.status == CommunityStatus.UPLOAD_SUCCESS.type
                    }) {
                    hasUploadError = true
                    doCommunityUpData(publishData)
                }
                if (hasUploadError) {
                    // Leaves publish itself, not just this item, because the post has already been
                    // submitted.
                    return
                }
                // Moves on to the next item without attaching a listener, since remote files are
                // never uploaded.
                return@forEach
            } else {
                // Each local item gets its own listener, but every callback inspects the whole
                // fileList, so the aggregated state is the same whichever item triggers it.
                it.listener = object : CommunityUpLoadListener {
                    override fun onStart() {
                    }

                    // Fires onFailed once per publish, on the first item found in either failed
                    // state.
                    override fun onFailed() {
                        for (m in publishData.fileList) {
                            if (m.status == CommunityStatus.UPLOAD_FAILED.type || m.status == CommunityStatus.COMPRESS_FAILED.type) {
                                // This flag is captured by the publish loop, so a failure recorded
                                // before later items are reached stops them from being started.
                                hasUploadError = true
                                if (failureNotified.compareAndSet(false, true)) {
                                    notifyFailed(publishData, "发布失败！", Throwable())
                                }
                                break
                            }
                        }
                    }

                    override fun onProgress() {
                        for (m in publishData.fileList) {
                            // Once any item has failed, progress reports stop, so the callback is
                            // not given progress after onFailure.
                            if (m.status == CommunityStatus.UPLOAD_FAILED.type || m.status == CommunityStatus.COMPRESS_FAILED.type) {
                                return
                            }
                        }
                        // Averages item progress as an integer; with items at 50, 100 and 30 the
                        // sum 180 divided by 3 gives 60. Remote items count as 100.
                        var p = 0
                        for (m in publishData.fileList) {
                            p += m.progress ?: 0
                        }
                        p /= publishData.fileList.size
                        notifyProgress(publishData, p.toFloat())
                    }

                    override fun onSuccess() {
                        for (m in publishData.fileList) {
                            log("publishNow -- status=${m.status}")
                        }
                        // Only the callback that finds every item at UPLOAD_SUCCESS submits, so in
                        // practice the last upload to finish triggers doCommunityUpData.
                        for (m in publishData.fileList) {
                            if (m.status != CommunityStatus.UPLOAD_SUCCESS.type) {
                                return
                            }
                        }
                        doCommunityUpData(publishData)
                        log("publishNow --- ALL upload ----")
                    }
                }
                // Stops starting further local items once a listener has recorded a failure.
                if (hasUploadError) {
                    return
                }
                doSelectImageVideoPickWithLocal(it)
            }
        }
    }

    fun reset() {
        publishing.set(false)
        callBack = null
    }

    /**
     * Runs on the IO scope and returns at once; an item without a URL is left unchanged and gets
     * no upload.
     */
    private fun doSelectImageVideoPickWithLocal(data: CommunityFileList, compress: Boolean = true) {
        CoroutineScopes.getIoScope().launch {
            val fileUrl = data.fileUrl
            if (fileUrl.isNullOrEmpty()) return@launch
            when (data.fileType) {
                MediaType.IMAGE.type -> {
                    data.status = CommunityStatus.COMPRESS_START.type
                    val compressedFile = if (!compress) {
                        fileUrl
                    } else {
                        withContext(Dispatchers.IO) {
                            compressImage(fileUrl)
                        }
                    }
                    log("MediaHelper onImagePick path=${compressedFile} composeFileSize=${(File(compressedFile).length() / (1024 * 1024)).toDouble()}")
                    // The returned array is read as width at index 0 and height at index 1.
                    val imageSize = MediaHelper.getBitmapSize(compressedFile)
                    // 50 marks the end of the compression half, so the upload can add the
                    // remaining 50.
                    data.progress = 50
                    data.width = imageSize[0]
                    data.height = imageSize[1]
                    data.status = CommunityStatus.COMPRESS_SUCCESS.type
                    // The compressed path replaces the original, so the upload reads the
                    // compressed file.
                    data.fileUrl = compressedFile
                    data.listener?.onProgress()
                    withContext(Dispatchers.IO) {
                        uploadFileToOss(data, imageType)
                    }
                }

                MediaType.VIDEO.type -> {
                    data.status = CommunityStatus.COMPRESS_START.type
                    // The compressor is built and run on the main dispatcher; its completion
                    // callbacks start the upload on the default scope.
                    withContext(Dispatchers.Main) {
                        val compress = HQVideoCompressor(data.fileUrl ?: "", object : CompressListener {
                            override fun onProgress(progress: Float) {
                                data.status = CommunityStatus.COMPRESSING.type
                                // Scales the compressor's value into the 0–50 compression half; a
                                // reported 0.4 becomes 20.
                                data.progress = (progress * 50).toInt()
                                data.listener?.onProgress()
                                log("PublishManager onCompressProgress = ${data.progress}")
                            }

                            override fun onSuccess(path: String) {
                                log("MediaHelper onCompressSuccess path=$path, rr=${FileUtils.isFile(path)}, dd=${FileUtils.isFileExists(path)}, thread=${Thread.currentThread().name}")
                                data.progress = 50
                                data.status = CommunityStatus.COMPRESS_SUCCESS.type
                                // Points the item at the compressed output, which is the file
                                // uploadFileToOss reads.
                                data.fileUrl = path
                                data.listener?.onProgress()
                                CoroutineScopes.getDefaultScope().launch {
                                    uploadFileToOss(data, videoType)
                                }
                            }

                            override fun onFailed(errorCode: Int) {
                                data.progress = 50
                                // The item is marked COMPRESS_FAILED, but its fileUrl is left
                                // unchanged, so the uncompressed source is still uploaded. While
                                // this status stands, the listener's onProgress reports nothing.
                                data.status = CommunityStatus.COMPRESS_FAILED.type
                                data.listener?.onProgress()
                                CoroutineScopes.getDefaultScope().launch {
                                    uploadFileToOss(data, videoType)
                                }
                                ToastUtils2.show("压缩失败 errorCode=$errorCode")
                            }

                            // Cancellation changes nothing, so the item keeps its last compression
                            // status.
                            override fun onCanceled() {
                            }
                        }, null)
                        compress.run()
                    }
                }
            }
        }
    }

    /**
     * Returns the path to upload. Files up to 5 MiB are returned unchanged, and larger ones are
     * compressed with Luban.
     */
    private fun compressImage(filePath: String): String {
        val selectFile = File(filePath)
        // The threshold is 5,242,880 bytes; a 6 MB photo is compressed, while a 4 MB one is
        // returned as is.
        return if (selectFile.length() > 5 * 1024 * 1024) {
            try {
                Luban.with(Utils.getApp())
                    .load(filePath)
                    .get(filePath)
                    .absolutePath ?: filePath
            } catch (e: Throwable) {
                // Any compression error is reported and the original path is used, so the image is
                // still uploaded uncompressed.
                ErrorReporter.report(Throwable("ImageAttrTask composeImage error", e))
                filePath
            }
        } else {
            filePath
        }
    }

    /**
     * Registers the item under a new taskId and uploads its file to dir. The callbacks update
     * progress, URL, status and message on the registered item, then hand control back to the
     * item's listener.
     */
    private fun uploadFileToOss(selectedLocalFile: CommunityFileList, dir: String) {
        log("MediaHelper uploadFileToOSS filePath=${selectedLocalFile.fileUrl} dir=$dir, thread=${Thread.currentThread().name}")
        val filePath = selectedLocalFile.fileUrl
        if (filePath.isNullOrEmpty()) return
        // The taskId is stored on the item and is the key the upload callbacks use to find it in
        // uploadTasks; the sequence number keeps uploads started in one millisecond apart.
        val taskId = "${System.currentTimeMillis()}-${taskSeq.incrementAndGet()}"
        // The size is stored in MiB as a double; 3,145,728 bytes become 3.0.
        val size = File(filePath).length().toDouble() / (1024 * 1024)
        selectedLocalFile.taskId = taskId
        selectedLocalFile.fileSize = size
        // The item is registered before the upload starts, so even the first callback can find it.
        uploadTasks[taskId] = selectedLocalFile

        ObsUploader.uploadFile(
            filePath,
            object : FileUploadCallback() {
                override fun onUploadProgress(current: Long, total: Long) {
                    super.onUploadProgress(current, total)
                    // compression covers the first half of the progress, uploading the second
                    uploadTasks[selectedLocalFile.taskId]?.let {
                        // For example, 300 of 1200 bytes sent gives 50 + 12 = 62.
                        it.progress = 50 + (current.toDouble() / total * 50).toInt()
                    }
                    uploadTasks[selectedLocalFile.taskId]?.listener?.onProgress()
                    log("publishNow --- onUploadProgress() ---- ${50 + (current.toDouble() / total * 50).toInt()}")
                }

                override fun onUploadSuccess(filePath: String, url: String) {
                    log("publishNow --- onUploadSuccess() ---- 100")
                    uploadTasks[selectedLocalFile.taskId]?.progress = 100
                    uploadTasks[selectedLocalFile.taskId]?.let {
                        // The local path is replaced by the uploaded URL, which is what the post
                        // JSON carries.
                        it.fileUrl = url
                    }
                    uploadTasks[selectedLocalFile.taskId]?.status = CommunityStatus.UPLOAD_SUCCESS.type
                    uploadTasks[selectedLocalFile.taskId]?.let {
                        it.msg = "上传成功"
                    }
                    // The entry is removed before the listener runs, so later callbacks for this
                    // taskId find nothing and change nothing.
                    uploadTasks.remove(selectedLocalFile.taskId)?.listener?.onSuccess()
                }

                override fun onUploadFailed(exception: FileUploadException) {
                    log("MediaHelper onUploadFailed exception=$exception")
                    // Each failed upload shows its own toast, while the listener's onFailure
                    // notification fires only once per publish.
                    ToastUtils2.show("上传失败~")
                    uploadTasks[selectedLocalFile.taskId]?.status = CommunityStatus.UPLOAD_FAILED.type
                    uploadTasks[selectedLocalFile.taskId]?.let {
                        it.msg = exception.message
                    }
                    uploadTasks.remove(selectedLocalFile.taskId)?.listener?.onFailed()
                }
            },
            null,
            taskId,
            dir
        )
    }

    /**
     * Fills coverUrl as a JSON-serialized CommunityFileList, then posts the whole publishData as
     * JSON. publishing is cleared and exactly one of notifySuccess or notifyFailed is called on
     * the main dispatcher.
     */
    private fun doCommunityUpData(publishData: CommunityPublishData) {
        if (publishData.communityPublishType == CommunityPublishType.IMAGE_TEXT.type) {
            // The first item is the one publish flagged isCover, so its uploaded URL and size
            // become the cover.
            val lastFile = publishData.fileList?.first()
            publishData.coverUrl = GsonUtils.toJson(
                CommunityFileList(
                    fileName = lastFile?.fileName,
                    fileSize = lastFile?.fileSize,
                    fileType = lastFile?.fileType,
                    fileUrl = lastFile?.fileUrl,
                    width = lastFile?.width,
                    height = lastFile?.height
                )
            )
        } else if (publishData.communityPublishType == CommunityPublishType.VIDEO.type) {
            // The cover decision follows the first VIDEO item in the list.
            val videoCoverList = publishData.fileList?.first { m ->
                m.fileType == CommunityMediaType.VIDEO.type
            }
            if (videoCoverList?.videoCoverDocumentSource == CommunityDocumentSource.LOCAL.type) {
                if (!videoCoverList.videoCoverUrl.isNullOrEmpty()) {
                    // This finds the extra cover image that publish appended, which by now carries
                    // its uploaded URL.
                    val index = publishData.fileList.indexOfFirst {
                        it.isCover == true && it.fileType == CommunityMediaType.IMAGE.type
                    }
                    val coverImage = publishData.fileList.getOrNull(index)
                    if (coverImage != null) {
                        publishData.coverUrl = GsonUtils.toJson(
                            CommunityFileList(
                                fileName = coverImage.fileName,
                                fileSize = coverImage.fileSize,
                                fileType = coverImage.fileType,
                                fileUrl = coverImage.fileUrl,
                                width = coverImage.width,
                                height = coverImage.height
                            )
                        )
                    }
                    // The cover image is dropped from fileList so it is sent only as coverUrl, not
                    // as one of the post's media files.
                    publishData.fileList.removeAt(index)
                } else {
                    // With a local cover source but no cover URL, the cover is a snapshot URL
                    // derived from the video URL, named after the video without its extension,
                    // with size 0.0.
                    publishData.coverUrl = GsonUtils.toJson(
                        CommunityFileList(
                            fileName = VideoThumbnails.stripExtension(videoCoverList.fileName),
                            fileSize = 0.0,
                            fileType = CommunityMediaType.IMAGE.type,
                            fileUrl = videoCoverList.fileUrl.toVideoSnapshotUrl()
                        )
                    )
                }
            } else {
                // For a cover that is not local, a given cover URL is used directly, and otherwise
                // the same video-snapshot fallback applies.
                if (!videoCoverList?.videoCoverUrl.isNullOrEmpty()) {
                    publishData.coverUrl = GsonUtils.toJson(
                        CommunityFileList(
                            fileName = videoCoverList?.videoCoverName,
                            fileSize = videoCoverList?.videoCoverSize,
                            fileType = CommunityMediaType.IMAGE.type,
                            fileUrl = videoCoverList?.videoCoverUrl
                        )
                    )
                } else {
                    publishData.coverUrl = GsonUtils.toJson(
                        CommunityFileList(
                            fileName = VideoThumbnails.stripExtension(videoCoverList?.fileName),
                            fileSize = 0.0,
                            fileType = CommunityMediaType.IMAGE.type,
                            fileUrl = videoCoverList?.fileUrl.toVideoSnapshotUrl()
                        )
                    )
                }
            }
        }
        CoroutineScopes.getDefaultScope().launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.doCommunityUpData(GsonUtils.toJson(publishData))
            }
            withContext(Dispatchers.Main) {
                publishing.set(false)
                // Success needs both code 0 and data true. Any other outcome fails with the
                // server's message, or with a default text when it has none.
                if (result.code == 0) {
                    if (result.data == true) {
                        notifySuccess(publishData)
                    } else {
                        notifyFailed(publishData, result.msg ?: "发布失败~", Throwable())
                    }
                } else {
                    notifyFailed(publishData, result.msg ?: "发布失败~", Throwable())
                }
            }
        }
    }
}
