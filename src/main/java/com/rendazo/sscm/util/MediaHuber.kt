/*
 * Lets a web page, through JS bridge callbacks, pick or capture images and videos, optionally
 * compress them, and upload them to OBS storage, reporting progress and results back. Each public
 * entry point first takes the top activity and gives up unless it is a CommonBaseActivity, then
 * opens a PSExt selector whose nested listener receives the chosen LocalMedia items. The listeners
 * pass the first item, or the whole list for multi-pick, to the pick helpers, which launch
 * coroutines in the activity's lifecycle scope, or to compressAndUploadVideo. The upload functions
 * wrap ObsUploader with a FileUploadCallback that mutates one info object per file and reports it
 * through uploadCallback. The multi-file path shares the uploadingMultiInfos map across calls to
 * detect when a batch has ended.
 */
package com.rendazo.sscm.util

import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.CommonBaseActivity
import com.rendazo.android.common.utils.CoroutineScopes
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ps.PSExt
import com.rendazo.android.shortvideo.VideoCompressor
import com.rendazo.sscm.R
import com.rendazo.sscm.data.CameraRequest
import com.rendazo.sscm.data.UploadFileRequest
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.data.UploadInfo
import com.rendazo.sscm.uploader.data.UploadMulInfo
import com.rendazo.sscm.uploader.obs.ObsUploader
import app.common.ui.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ext.ErrorReporter
import upload.FileUploadCallback

/**
 * A singleton, so uploadingMultiInfos below is shared by every caller in the process.
 */
object MediaHuber {

    /**
     * ObsFilePath values used as the dir argument of uploads; uploadRequestFile passes
     * bunkVideoType for every uncompressed file, image or video alike.
     */
    val bunkImageType = ObsFilePath.TYPE_BUNK_IMAGE.value
    val bunkVideoType = ObsFilePath.TYPE_BUNK_VIDEO.value

    /** The files of a multi-file upload by task id; its callbacks report once all have ended. */
    val uploadMultiFileMap = LinkedHashMap<String?, UploadMulInfo>()

    /** Whether the file is a video, by the MIME type of its extension. */
    private fun isVideoFile(filePath: String?): Boolean {
        // A null path gives false at once. Example: "/x/clip.MP4" yields "MP4", lowercased to
        // "mp4", which maps to "video/mp4" and gives true; an unknown or missing extension maps to
        // null and gives false.
        val extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(filePath ?: return false).lowercase()
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.startsWith("video/") == true
    }
    /**
     * Uploads one file and reports every state only through uploadCallback, as the JSON of one
     * UploadInfo that is reused and mutated, so progress, success and failure of a file all carry
     * the same start timestamp.
     */
    internal fun uploadFileToOss(
        activity: CommonBaseActivity,
        filePath: String,
        dir: String,
        shareCallback: ShareCallback?,
        extra: String?,
        deleteFile: Boolean?,
        uploadCallback: ((String) -> Unit)?
    ) {
        LogUtils.log("MediaHuber uploadFileToOSS filePath=$filePath dir=$dir, thread=${Thread.currentThread().name}")
        // Start time in milliseconds as a string, passed both into the UploadInfo and to
        // ObsUploader.uploadFile.
        val timeStamp = System.currentTimeMillis().toString()
        val info = UploadInfo(UploadInfo.INIT, 0, "", filePath, extra,timeStamp)
        val listener = object :FileUploadCallback(){
            // Last percentage sent; starting at -1 makes the first progress event, even one at 0,
            // always reported.
            private var lastProgress = -1
            override fun onUploadFailed(exception: FileUploadException) {
                LogUtils.log("MediaHuber onUploadFailed exception=$exception")
                // Failure keeps the last progress value and reports the exception message, which
                // may be null.
                info.code = UploadInfo.FAILURE_UPLOAD
                info.msg = exception.message
                uploadCallback?.invoke(JsonHelper.toJsonSafely(info))
            }

            override fun onUploadSuccess(filePath: String, url: String) {
                LogUtils.log("MediaHuber onUploadSuccess filePath=$filePath url=$url")
                info.data = url
                info.code = UploadInfo.SUCCESS
                info.msg = "上传成功"
                uploadCallback?.invoke(JsonHelper.toJsonSafely(info))
                // The local file is deleted only after success and only when deleteFile is true,
                // null counting as false; deletion runs on a background scope after uploadCallback
                // has returned.
                if(deleteFile == true) CoroutineScopes.getDefaultScope().launch {
                    FileUtils.delete(filePath)
                }
            }

            override fun onUploadProgress(currentSize: Long, totalSize: Long) {
                info.code = UploadInfo.UPLOADING
                // Example: 512 of 2048 bytes gives 0.25 × 100 = 25. toInt truncates, so 2047 of
                // 2048 reports 99. If totalSize is 0 the division gives NaN or infinity, which
                // toInt turns into 0 or Int.MAX_VALUE.
                info.progress = (currentSize * 1.0f / totalSize * 1.0f * 100).toInt()
                info.msg = "上传中"
                // Only report when the percentage actually changed
                if (lastProgress == info.progress) return
                    val threadName = Thread.currentThread().name
                    LogUtils.log("MediaHuber onUploadProgress $timeStamp $threadName=${JsonHelper.toJsonSafely(info)}")
                    uploadCallback?.invoke(JsonHelper.toJsonSafely(info))
                // Updated only after reporting, so a repeat of the same percentage returns early
                // above.
                lastProgress = info.progress!!
            }
        }
        // This returns without a result; everything comes back later through the listener.
        ObsUploader.uploadFile(filePath, listener, activity, timeStamp, dir)
    }

    /**
     * Same upload as uploadFileToOss, but it also closes the activity's loading dialog and answers
     * the JS side through shareCallback, with the URL on success or an empty string on failure.
     * The UploadInfo starts in UPLOADING rather than INIT.
     */
    internal fun uploadFileToOssUploading(
        activity: CommonBaseActivity,
        filePath: String,
        dir: String,
        shareCallback: ShareCallback,
        extra: String?,
        deleteFile: Boolean?,
        uploadCallback: ((String) -> Unit)?
    ) {
        LogUtils.log("MediaHuber uploadFileToOSS filePath=$filePath dir=$dir, thread=${Thread.currentThread().name}")
        val timeStamp = System.currentTimeMillis().toString()
        val info = UploadInfo(UploadInfo.UPLOADING, 0, "", filePath, extra,timeStamp)
        val listener = object : FileUploadCallback() {
            private var lastProgress = -1

            override fun onUploadFailed(exception: FileUploadException) {
                LogUtils.log("MediaHuber onUploadFailed exception=$exception")
                activity.dismissLoading()
                info.code = UploadInfo.FAILURE_UPLOAD
                info.msg = exception.message
                // The JS side gets an empty string, not the error; the message reaches only
                // uploadCallback.
                shareCallback.onCallBack("")
                uploadCallback?.invoke(JsonHelper.toJsonSafely(info))
            }

            override fun onUploadSuccess(filePath: String, url: String) {
                LogUtils.log("MediaHuber onUploadSuccess filePath=$filePath url=$url")
                activity.dismissLoading()
                info.data = url
                info.code = UploadInfo.SUCCESS
                info.msg = "上传成功"
                // shareCallback fires before uploadCallback and before any deletion is launched.
                shareCallback.onCallBack(url)
                uploadCallback?.invoke(JsonHelper.toJsonSafely(info))
                if(deleteFile == true) CoroutineScopes.getDefaultScope().launch {
                    FileUtils.delete(filePath)
                }
            }

            override fun onUploadProgress(currentSize: Long, totalSize: Long) {
                info.code = UploadInfo.UPLOADING
                info.progress = (currentSize * 1.0f / totalSize * 1.0f * 100).toInt()
                info.msg = "上传中"
                if (lastProgress == info.progress) return
                LogUtils.log("MediaHuber onUploadProgress ${info.taskId} ${Thread.currentThread().name}=${JsonHelper.toJsonSafely(info)}")
                uploadCallback?.invoke(JsonHelper.toJsonSafely(info))
            }
        }
        ObsUploader.uploadFile(filePath, listener, activity, timeStamp, dir)
    }

    /**
     * Files of the current multi-file batch, keyed by start time. When one finishes, only files
     * already started are checked, so a batch is reported together only if each of its uploads
     * starts before the first one ends.
     */
    private val uploadingMultiInfos = LinkedHashMap<String,UploadMulInfo>()
    /**
     * Uploads one file of a multi-file pick. Per-file events go to uploadCallback as strings whose
     * first character is the kind (1 progress, 2 image, 3 video), followed directly by index and
     * then "|" fields; the last file's success is followed by a second call carrying the JSON list
     * of the batch.
     */
    internal fun uploadMultiFileToOss(
        activity: CommonBaseActivity,
        index:Int,
        filePath: String,
        dir: String,
        shareCallback: ShareCallback?,
        deleteFile: Boolean?,
        uploadCallback: ((String) -> Unit)?
    ) {
        LogUtils.log("MediaHuber uploadFileToOSS filePath=$filePath dir=$dir, thread=${Thread.currentThread().name}")
        val timeStamp = System.currentTimeMillis().toString()
        val info = UploadMulInfo(UploadMulInfo.UPLOADING, 0, "", filePath, timeStamp)
        // Every started file is tracked here until its batch is reported. Two uploads started in
        // the same millisecond share a key, so the later one replaces the earlier entry.
        uploadingMultiInfos[timeStamp] = info
        val listener = object : FileUploadCallback() {
            private var lastProgress = -1

            override fun onUploadFailed(exception: FileUploadException) {
                LogUtils.log("MediaHuber onUploadFailed exception=$exception")
                info.code = UploadInfo.FAILURE_UPLOAD
                info.msg = exception.message
                // A failure reports only the kind digit, with no index, path or URL.
                val type = if (isVideoFile(filePath)) "3" else "2"
                uploadCallback?.invoke(type)
                // The failed file leaves the batch, so the batch still ends, as on success, once
                // the files left have succeeded, or at once if none is left.
                uploadingMultiInfos.remove(info.taskId)
                if (uploadingMultiInfos.all { it.value.code == UploadMulInfo.SUCCESS }) {
                    activity.dismissLoading()
                    // When the failed file was the only one left, the map is empty, all() is true,
                    // and this sends an empty JSON list.
                    uploadCallback?.invoke(JsonHelper.toJsonSafely(uploadingMultiInfos.values.toList()))
                    uploadingMultiInfos.clear()
                }
            }

            override fun onUploadSuccess(filePath: String, url: String) {
                info.data = url
                info.code = UploadInfo.SUCCESS
                info.msg = "上传成功"
                // filePath here is the one the uploader reports, shadowing the argument of the
                // enclosing function. Example: the image at index 4 gives "24|path|url", while
                // index 12 gives "212|path|url", so the reader must know that only one digit holds
                // the kind.
                if (isVideoFile(filePath)) {
                    uploadCallback?.invoke("3$index|$filePath|$url")
                } else {
                    uploadCallback?.invoke("2$index|$filePath|$url")
                }
                if(deleteFile == true) CoroutineScopes.getDefaultScope().launch {
                    FileUtils.delete(filePath)
                }
                // Once every tracked file has succeeded, this closes the loading dialog, sends the
                // entries as a JSON list and empties the map for the next batch.
                if (uploadingMultiInfos.all { it.value.code == UploadMulInfo.SUCCESS }) {
                    activity.dismissLoading()
                    // Every entry sent here has code SUCCESS, since failed files were removed when
                    // they failed.
                    uploadCallback?.invoke(JsonHelper.toJsonSafely(uploadingMultiInfos.values.toList()))
                    uploadingMultiInfos.clear()
                }
            }

            override fun onUploadProgress(currentSize: Long, totalSize: Long) {
                // progress and info.progress hold the same value; 30 percent of index 2 is sent as
                // "12|path|30".
                val progress = (currentSize * 1.0f / totalSize * 1.0f * 100).toInt()
                info.progress = (currentSize * 1.0f / totalSize * 1.0f * 100).toInt()
                if (lastProgress == info.progress) return
                uploadCallback?.invoke("1$index|$filePath|$progress")
            }
        }
        ObsUploader.uploadFile(filePath, listener, activity, timeStamp, dir)
    }

    /**
     * Returns the path of the file Luban writes for the image, or the original path when
     * compression throws; the error is reported, not rethrown. Luban's get runs synchronously, so
     * this blocks its caller until done.
     */
    fun compressImage(path: String): String {
        val targetPathName = try {
            top.zibin.luban.Luban.with(Utils.getApp())
                .load(path)
                .get(path)
                .absolutePath
        } catch (t: Throwable) {
            val error =
                Throwable("ImageAttrTask composeImage error", t)
            ErrorReporter.report(error)
            path
        }
        // absolutePath is a Java platform type, so the elvis keeps a null from escaping; a path is
        // always returned.
        return targetPathName ?: path
    }

    /**
     * Shows the loading dialog on the calling thread, then hands the whole list to
     * onImageAndVideoPick on the Default dispatcher in the activity's lifecycle scope, which
     * cancels the work if the activity is destroyed. A null list ends the coroutine without that
     * call.
     */
    private fun pickImageAndVideo(
        activity: CommonBaseActivity,
        lmList: MutableList<LocalMedia>?,
        shareCallback:ShareCallback?,
        uploadCallback: ((String) -> Unit)?,
        deleteFile: Boolean? = false,
        compress:Boolean = true,
    ) {
        activity.showLoading(R.string.common_loading)
        activity.lifecycleScope.launch(Dispatchers.Default) {
            onImageAndVideoPick(lmList ?: return@launch,compress,deleteFile,activity, shareCallback,uploadCallback)
        }
    }

    /**
     * Single image on the Default dispatcher; no loading dialog is shown here, and a null item
     * ends the coroutine without calling onImagePick.
     */
    private fun pickImage(
        activity: CommonBaseActivity,
        lm: LocalMedia?,
        shareCallback:ShareCallback,
        extra: String?,
        uploadCallback: ((String) -> Unit)?,
        deleteFile: Boolean? = false,
        compress:Boolean = true,
    ) {
        activity.lifecycleScope.launch(Dispatchers.Default) {
            onImagePick(activity,compress,lm ?: return@launch, deleteFile, shareCallback,extra,uploadCallback)
        }
    }

    /**
     * Same as pickImage but on the IO dispatcher and through onImagePickAsync; CameraPickListener
     * uses it for silent captures.
     */
    private fun pickImageAsync(
        activity: CommonBaseActivity,
        lm: LocalMedia?,
        shareCallback:ShareCallback,
        extra: String?,
        uploadCallback: ((String) -> Unit)?,
        deleteFile: Boolean?,
        compress:Boolean,
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            onImagePickAsync(compress, lm ?: return@launch, deleteFile,activity,shareCallback,extra,uploadCallback)
        }
    }

    /**
     * Hands the video to VideoCompressor, with VideoPickCompressListener carrying the result on.
     * The UploadInfo starts with no timestamp, and with an empty path when realPath is null.
     */
    fun compressAndUploadVideo(
        activity: CommonBaseActivity,
        lm: LocalMedia,
        shareCallback:ShareCallback,
        compress: Boolean?,
        extra: String?,
        deleteFile: Boolean?,
        uploadCallback: ((String) -> Unit)?
    ) {
        // The if guards only the next line: the loading dialog appears when compress is false or
        // null, not when it is true. Example: SingleVideoPickListener passes null, so it shows;
        // uploadRequestFile's compress branch passes true, so it does not.
        if(compress != true)
        activity.showLoading(R.string.common_loading)
        val info = UploadInfo(UploadInfo.INIT,0, "", lm.realPath ?: "",extra,null)
        VideoCompressor(lm.realPath ?: "", VideoPickCompressListener(activity, lm, uploadCallback, info, shareCallback, deleteFile, compress, extra), activity).run()

    }

    /**
     * Gallery single image: takes the first result only, with no extra, no uploadCallback, no
     * deletion and compression on.
     */
    class SingleImagePickListener(
        private val activity: CommonBaseActivity,
        private val callback: ShareCallback
    ) :
        OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {}

        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.firstOrNull()?.let {
                pickImage(activity, it, callback,null, null, deleteFile = false, compress = true)
            }
        }
    }

    /**
     * Gallery single video: compress is null, so compressAndUploadVideo shows the loading dialog;
     * there is no uploadCallback and no deletion.
     */
    class SingleVideoPickListener(
        private val activity: CommonBaseActivity,
        private val callback: ShareCallback
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {}

        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.firstOrNull()?.let {
                compressAndUploadVideo(activity, it, callback,null, null, false, null)
            }
        }
    }

    class MultiImagePickListener(
        private val activity: CommonBaseActivity,
        private val callback: ShareCallback,
        private val uploadCallback: ((String) -> Unit)?
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {}

        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Null or empty results end here, before any loading dialog is shown.
            if (result.isNullOrEmpty()) return
            pickImageAndVideo(activity, result, callback, uploadCallback, false, true)
        }
    }

    /**
     * Camera photo: with a silent request the upload runs in the background and the JS side gets
     * the local path at once; otherwise the photo goes through pickImage.
     */
    class CameraPickListener(
        private val request: CameraRequest?,
        private val activity: CommonBaseActivity,
        private val callback: ShareCallback,
        private val uploadCallback: ((String) -> Unit)?
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {}

        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.firstOrNull()?.let {
                // Silent mode starts the upload and, without waiting for it, answers with the
                // local file path; later states arrive only through uploadCallback.
                if (request?.silent == true) {
                    pickImageAsync(activity,it,callback,request.extra,uploadCallback,request.deleteFile,request.compress ?: true)
                    callback.onCallBack(it.realPath)
                } else {
                    // A null request gives no extra, a null deleteFile and compression on.
                    pickImage(activity,it,callback,
                        request?.extra, uploadCallback,
                        request?.deleteFile,
                        request?.compress ?: true)
                }
            }
        }
    }

    /**
     * Recorded video: takes the first result and always goes through compressAndUploadVideo,
     * silent or not.
     */
    private class PickResultListener(
        private val request: CameraRequest?,
        private val callback: ShareCallback,
        private val uploadCallback: ((String) -> Unit)?,
        private val activity: CommonBaseActivity
    ) :
        OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {}

        override fun onResult(result: ArrayList<LocalMedia>?) {
            val lm = result?.firstOrNull() ?: return
            if (request?.silent == true) {
                // Both branches pass request.compress unchanged, a missing flag as true.
                compressAndUploadVideo(activity,lm,callback,request.compress ?: true,request.extra,request.deleteFile,uploadCallback)
                // Silent mode answers with the local path right after starting compression,
                // without waiting for the upload.
                callback.onCallBack(lm.realPath)
            } else {
                compressAndUploadVideo(activity,lm,callback,request?.compress ?: true,
                    request?.extra, request?.deleteFile,
                    uploadCallback)
            }
        }
    }

    /**
     * Uploads a file the page names by path. Uncompressed, the path is returned to JS at once and
     * the file goes straight to uploadFileToOss under bunkVideoType. Compressed, it is wrapped in
     * a LocalMedia and sent through the video compressor with compress true, so no loading dialog
     * is shown.
     */
    fun uploadRequestFile(
        data: UploadFileRequest,
        function: ShareCallback,
        uploadCallback: (String) -> Unit
    ) {
        // When the top activity is not a CommonBaseActivity nothing happens and no callback fires;
        // the entry points below follow the same rule.
        val activity = (ActivityUtils.getTopActivity() as? CommonBaseActivity) ?: return
        if (!data.compress) {
            function.onCallBack(data.path)
            uploadFileToOss(activity,data.path, bunkVideoType,
                function,
                data.extra,
                data.deleteFile, uploadCallback
            )
        } else {
            // Only realPath is set, which compressAndUploadVideo reads as the compressor input.
            val lm = LocalMedia()
            lm.realPath = data.path
            compressAndUploadVideo(activity,lm,function,true,data.extra, data.deleteFile,uploadCallback)
        }
    }

    fun pickSingleImage(data: String, function: ShareCallback) {
        val activity = (ActivityUtils.getTopActivity() as? CommonBaseActivity) ?: return
        // Selector limited to one image, so the listener's first result is the only one.
        PSExt.openImageSelector(activity, 1, SingleImagePickListener(activity, function))
    }


    fun pickSingleVideo(data: String, function: ShareCallback) {
        val activity = (ActivityUtils.getTopActivity() as? CommonBaseActivity) ?: return
        // Selector limited to one video.
        PSExt.openVideoSelector(activity, 1, SingleVideoPickListener(activity, function))
    }


    fun pickMediaWithLimit(
        function: ShareCallback, uploadCallback: ((String) -> Unit)?,
    ) {
        val activity = (ActivityUtils.getTopActivity() as? CommonBaseActivity) ?: return
        // Up to 9 images or videos, passed together to pickImageAndVideo as one list.
        PSExt.openImageVideoSelector(activity, 9, call = MultiImagePickListener(activity, function, uploadCallback))
    }


    fun takePhoto(request: CameraRequest?, function: ShareCallback, uploadCallback: ((String) -> Unit)?) {
        val activity = (ActivityUtils.getTopActivity() as? CommonBaseActivity) ?: return
        // The request's silent, extra, deleteFile and compress fields are read only when the photo
        // arrives.
        PSExt.openTakePicture(activity, CameraPickListener(request, activity, function, uploadCallback))
    }


    fun recordVideo(
        request: CameraRequest?,
        function: ShareCallback,
        uploadCallback: ((String) -> Unit)?,
    ) {
        val activity = (ActivityUtils.getTopActivity() as? CommonBaseActivity) ?: return
        // The request is read only when the recording arrives, by PickResultListener.
        PSExt.openTakeVideo(
            activity,
            PickResultListener(
                request,
                function,
                uploadCallback,
                activity
            )
        )
    }

    /**
     * Runs uploadImageTask on the IO dispatcher within the top activity's lifecycle scope;
     * shareCallback may be null.
     */
    fun uploadImage(
        data: UploadFileRequest,
        shareCallback: ShareCallback?,
        uploadCallback: (String) -> Unit,
    ) {
        val activity = (ActivityUtils.getTopActivity() as? CommonBaseActivity) ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            uploadImageTask(data, activity, shareCallback, uploadCallback)
        }
    }

}
