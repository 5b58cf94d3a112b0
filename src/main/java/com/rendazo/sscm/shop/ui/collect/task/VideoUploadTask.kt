/*
 * Uploads a video item in two phases: it transcodes the local file with PLShortVideoTranscoder
 * into a "Movies" folder under the cache directory, then sends the result (or the original file if
 * transcoding could not start) to ObsUploader. The task is its own listener for both phases.
 * Transcode progress fills the item's progress from 0 to 0.5, and upload progress fills it from
 * 0.5 to 1. All progress updates share one 200 ms throttle timestamp. Each callback checks the
 * inherited cancelled flag before touching the item, and cancel() stops the transcoder and the
 * upload by taskId.
 */
package com.rendazo.sscm.shop.ui.collect.task

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.shop.data.Item
import com.rendazo.sscm.shop.data.Section
import com.rendazo.sscm.shop.data.SubmitStatus
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.obs.ObsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.ext.ErrorReporter
import upload.UploadCallback
import java.io.File

open class VideoUploadTask(
    private val scope: CoroutineScope,
    open val lifecycleOwner: LifecycleOwner,
    private val shopId: Long,
    open val section: Section,
    private val item: Item,
    private val listener: AttrTaskListener
) : AttrTask(scope, lifecycleOwner, shopId, section, item, listener), UploadCallback, PLVideoSaveListener {

    /**
     * Holds the time in milliseconds of the last progress update sent to the listener. The
     * transcode and upload callbacks share it, so the first upload update within 200 ms of the
     * last transcode update is dropped.
     */
    private var lastProgressTime: Long = 0
    private var job2: Job? = null
    /**
     * Kept so that cancel() can stop a transcode that is still running.
     */
    private var transcoder: PLShortVideoTranscoder? = null

    /**
     * Stops every phase that may be running: the base task, the transcoder, and the OBS upload
     * registered under taskId.
     */
    override fun cancel() {
        super.cancel()
        job2?.cancel()
        transcoder?.cancelTranscode()
        ObsUploader.cancelTaskById(taskId)
        LogUtils.debug("AttrTaskExecutor|cancel: taskId = $taskId, task = $this")
    }

    /**
     * A CANCELED item skips the upload and goes straight to saveShopAttr. If the item has no local
     * path, the method returns and the item's status is left unchanged.
     */
    override fun execute() {
        LogUtils.debug("AttrTaskExecutor|execute: selfSubmitStatus = ${item.selfSubmitStatus} ")
        if (item.selfSubmitStatus == SubmitStatus.CANCELED) {
            saveShopAttr()
            return
        }
        item.selfLocalPath?.let { path ->
            LogUtils.debug("upload with path=$path")
            item.selfProgress = 0f
            item.selfSubmitStatus = SubmitStatus.UPLOADING
            val context: Context = Utils.getApp()
            compressOrUseOriginal(context, path)
        } ?: return
    }

    /** 上传失败回调 */
    override fun onUploadFailed(exception: FileUploadException) {
        // The failure is logged and reported before the cancel check, so failures after a cancel
        // are still reported but are not shown on the item.
        LogUtils.debug("UploadFailed: ${exception.localizedMessage}, path = ${item.selfLocalPath}")
        ErrorReporter.report(Throwable("VideoUploadError: ${exception.localizedMessage}", exception))
        if (cancelled.get()) return
        item.selfProgress = 0f
        item.selfSubmitStatus = SubmitStatus.ERROR
        item.selfMessage = buildSaveErrorMessage()
        listener.onTaskChanged(item)
    }

    /** 上传成功回调 */
    override fun onUploadSuccess(filePath: String, url: String) {
        LogUtils.debug("onUploadSuccess with filePath=$filePath, url=$url")
        // Progress reaches 1 but the status stays UPLOADING; this method does not set SUCCESS
        // itself before calling saveShopAttr.
        if (cancelled.get()) return
        item.selfUrl = url
        item.selfProgress = 1f
        item.selfSubmitStatus = SubmitStatus.UPLOADING
        // When the item has a code, its value is replaced with the section's media URLs for that
        // code.
        item.code?.let { code ->
            val urls = CollectDataHelper.getMediaUrls(section, code)
            item.value = urls
        }
        listener.onTaskChanged(item)
        saveShopAttr()
    }

    /** 上传进度回调 */
    override fun onUploadProgress(current: Long, total: Long) {
        // Upload progress maps onto the second half of the bar. For example, 30 of 60 bytes gives
        // 0.5 × 0.5 + 0.5 = 0.75. A total of zero or less marks the item as ERROR.
        if (cancelled.get()) return
        val time = System.currentTimeMillis()
        if (time - lastProgressTime < 200) {
            // 200毫秒回调一次
            return
        }
        lastProgressTime = time
        if (total > 0) {
            val progress = current.toFloat() / total.toFloat()
            val progress2 = (progress * 0.5f) + 0.5f
            item.selfProgress = progress2
            item.selfSubmitStatus = SubmitStatus.UPLOADING
        } else {
            item.selfProgress = 0f
            item.selfSubmitStatus = SubmitStatus.ERROR
        }
        listener.onTaskChanged(item)
    }

    private fun compressOrUseOriginal(context: Context, originalPath: String) {
        // If the transcoder accepted the job, the upload starts later from onSaveVideoSuccess with
        // the output path. Otherwise the original file is uploaded right away.
        val alreadyHandled = compressBySdk(context, originalPath)
        if (!alreadyHandled) {
            onSaveVideoSuccess(originalPath)
        }
    }

    private fun buildSaveErrorMessage(): String {
        return if (item.name != null) "${item.name}保存错误" else "视频保存错误"
    }

    /** 压缩保存回调 */
    override fun onSaveVideoSuccess(p0: String?) {
        if (cancelled.get()) return
        // If the path is null or empty, no upload starts and the item is left as UPLOADING.
        p0?.takeIf { it.isNotEmpty() }?.let { path ->
            ObsUploader.uploadFile(path, this, lifecycleOwner, taskId, ObsFilePath.TYPE_BUNK_VIDEO.value)
        }
    }

    /** 压缩进度回调 */
    override fun onProgressUpdate(p0: Float) {
        // Transcode progress fills the first half of the bar, so 0.6 becomes 0.3. The cancel check
        // runs inside the UI-thread block so that updates posted before a cancel are dropped.
        LogUtils.debug("compression onProgress: $p0")
        val time = System.currentTimeMillis()
        if (time - lastProgressTime > 200) {
            lastProgressTime = time
            ThreadUtils.runOnUiThread {
                if (cancelled.get()) return@runOnUiThread
                item.selfProgress = p0 * 0.5f
                item.selfSubmitStatus = SubmitStatus.UPLOADING
                listener.onTaskChanged(item)
            }
        }
    }

    /** 压缩取消回调 */
    override fun onSaveVideoCanceled() {
        // Only logs the event; the item's state is not changed here.
        LogUtils.debug("onSaveVideoCanceled")
    }

    /** 压缩失败回调 */
    override fun onSaveVideoFailed(p0: Int) {
        // There is no cancel check here, so a failed transcode always marks the item as ERROR. The
        // listener is called on the UI thread.
        LogUtils.debug("onSaveVideoFailed: p0 = $p0")
        item.selfProgress = 0f
        item.selfSubmitStatus = SubmitStatus.ERROR
        item.selfMessage = buildSaveErrorMessage()
        ThreadUtils.runOnUiThread { listener.onTaskChanged(item) }
    }

    private fun compressBySdk(context: Context, originalPath: String): Boolean {
        // Returns true only when transcode() itself returned true. A missing cache folder, an
        // unreadable size, a null transcoder or any thrown error all return false, and the caller
        // then uploads the original file.
        return try {
            val moviesPath = ensureMoviesDir(context)
            if (moviesPath == null) {
                ErrorReporter.report(Throwable("compressionBySDK: getMoviesPath = null."))
                return false
            }
            val uri = Uri.parse(originalPath)
            val videoSize = getVideoSize(context, uri)
            if (videoSize == null) {
                ErrorReporter.report(Throwable("compressionBySDK: getVideoSize = null."))
                return false
            }
            val time = System.currentTimeMillis()
            // The output name uses the current time in milliseconds, which gives names like
            // v_<millis>.mp4.
            val output = File(moviesPath, "v_$time.mp4").absolutePath
            LogUtils.debug("compressionBySDK: $output")
            transcoder = PLShortVideoTranscoder(context, originalPath, output).apply {
                setMaxFrameRate(30)
            }
            // The target bitrate is 3,500,000 and the frame rate is capped at 30 by the call
            // above. The dimensions come from getVideoSize.
            val transcode = transcoder?.transcode(videoSize.width, videoSize.height, 3500_000, this)
            LogUtils.debug("transcode : $transcode")
            transcode ?: false
        } catch (e: Throwable) {
            val message = "compressionBySDK: ${e.localizedMessage}"
            LogUtils.debug(message)
            ErrorReporter.report(Throwable(message, e))
            false
        }
    }

    /**
     * Returns null if the width or height is zero or unreadable. If there is no rotation tag, the
     * raw size is returned without scaling.
     */
    private fun getVideoSize(context: Context, uri: Uri): Size? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).parseIntOrZero()
            if (width == 0) return null
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).parseIntOrZero()
            if (height == 0) return null
            val orientation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).orEmpty()
            if (orientation.isEmpty()) return Size(width, height)
            val orientationInt = orientation.parseIntOrZero()
            // A 90 or 270 rotation swaps the sides. Then the longer side is capped at 1280 while
            // the ratio is kept. For example, 1920×1080 with rotation 90 becomes 1080×1920, the
            // scale is max(0.84, 1.5) = 1.5, and the result is 720×1280.
            var vW = if (orientationInt == 90 || orientationInt == 270) height else width
            var vH = if (orientationInt == 90 || orientationInt == 270) width else height
            val maxLen = 1280
            return if (vW <= maxLen && vH <= maxLen) {
                Size(vW, vH)
            } else {
                val scale = maxOf(vW / maxLen.toFloat(), vH / maxLen.toFloat())
                vW = (vW / scale).toInt()
                vH = (vH / scale).toInt()
                // Odd sides are rounded up so that both dimensions are even.
                if (vW % 2 != 0) vW += 1
                if (vH % 2 != 0) vH += 1
                Size(vW, vH)
            }
        } catch (e: Throwable) {
            val message = "GetVideoSizeException: ${e.localizedMessage}"
            LogUtils.error(message, e)
            ErrorReporter.report(Throwable(message, e))
            return null
        } finally {
            // Runs on every path, including the early returns, so the retriever is always
            // released.
            retriever.release()
        }
    }

    /**
     * Null, blank or non-numeric text becomes 0, which getVideoSize treats as unreadable.
     */
    private fun String?.parseIntOrZero(): Int {
        return this?.takeIf { it.isNotBlank() }?.let {
            try {
                it.toInt()
            } catch (_: Exception) {
                0
            }
        } ?: 0
    }

    companion object {

        /**
         * Deletes the transcoded output files. Any error is printed and swallowed.
         */
        fun clearMoviesCache(context: Context) {
            try {
                val moviesDir = ensureMoviesDir(context) ?: return
                LogUtils.debug("clearCacheMovies: ${FileUtils.deleteAllInDir(moviesDir)}")
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        private fun ensureMoviesDir(context: Context): File? {
            // Returns null when there is no cache directory or the folder cannot be created.
            val cacheDir = context.cacheDir ?: return null
            val dir = File(cacheDir, "Movies")
            if (!dir.exists()) {
                if (!dir.mkdirs()) return null
            }
            return dir
        }
    }

    /**
     * These overrides pass the constructor's private values to the base class's accessors.
     */
    override fun getItem(): Item = item

    override fun getListener(): AttrTaskListener = listener

    override fun getScope(): CoroutineScope = scope

    override fun getShopId(): Long = shopId
}
