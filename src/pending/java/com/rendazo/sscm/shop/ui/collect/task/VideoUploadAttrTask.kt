/*
 * Runs one video attribute item through local compression, cloud upload and the inherited
 * attribute save, recording progress on the item. execute calls compressOrPass, which starts the
 * transcoder with this object as its save listener or, if transcoding cannot start, uploads the
 * original file directly. onSaveVideoSuccess starts the upload with this object as the upload
 * listener, and onUploadSuccess stores the URL and calls saveShopAttr. Compression fills progress
 * from 0 to 0.5 and upload fills it from 0.5 to 1, and the listener is notified after each change.
 * Most callbacks check the cancelled flag and ignore results that arrive after cancel.
 */
package com.rendazo.sscm.shop.ui.collect.task

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import upload.UploadListener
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
import app.ext.ErrorReporter
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 包含上传视频
 */
open class VideoUploadAttrTask(
    override val scope: CoroutineScope,
    open val lifecycleOwner: LifecycleOwner,
    override val shopId: Long,
    open val section: Section,
    override val item: Item,
    override val listener: TaskListener
) : AttrTask(
    scope, lifecycleOwner, shopId, section, item, listener
), UploadListener, PLVideoSaveListener {

    /**
     * Time of the last forwarded progress update, shared by the compression and upload callbacks
     * so both are throttled to one notification per 200 ms.
     */
    private var lastProgressTime = 0L
    /**
     * Set once compressBySdk creates a transcoder; cancel stops transcoding through this
     * reference.
     */
    private var transcoder: PLShortVideoTranscoder? = null
    private var uploadJob: Job? = null

    /**
     * After the base cancel, stops each stage that may be running: the transcoder, and the
     * uploader task that matches taskId.
     */
    override fun cancel() {
        super.cancel()
        uploadJob?.cancel()
        transcoder?.cancelTranscode()
        ObsUploader.cancelTaskById(taskId)
        LogUtils.d("AttrTaskExecutor|cancel: taskId = ${taskId}, task = ${this@VideoUploadAttrTask}")
    }

    override fun execute() {
        LogUtils.d("AttrTaskExecutor|execute: selfSubmitStatus = ${item.selfSubmitStatus} ")
        // A canceled item skips compression and upload and goes straight to the inherited save.
        if (item.selfSubmitStatus == SubmitStatus.CANCELED) {
            saveShopAttr()
        } else {
            // Without a local path the task returns without changing the status or notifying the
            // listener.
            val path = item.selfLocalPath ?: return
            LogUtils.d("upload with path=$path")

            item.selfProgress = 0F
            item.selfSubmitStatus = SubmitStatus.UPLOADING

            val app = Utils.getApp()
            compressOrPass(app, path)
        }
    }

    override fun onUploadSuccess(filePath: String, url: String) {
        LogUtils.d("${"onUploadSuccess with filePath=$filePath, url=$url"}")
        if (cancelled.get()) {
            return
        }
        // Status stays UPLOADING at full progress because the attribute save still follows; value
        // is rebuilt from the section's media URLs only when the item has a code.
        item.selfUrl = url
        item.selfProgress = 1F
        item.selfSubmitStatus = SubmitStatus.UPLOADING
        item.code?.let { code ->
            item.value = CollectDataHelper.joinMediaUrls(section, code)
        }
        listener.onTaskChanged(item)
        saveShopAttr()
    }

    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.d("UploadFailed: ${exception.localizedMessage}, path = ${item.selfLocalPath}")
        // The failure is reported before the cancelled check, so it is reported even for cancelled
        // tasks.
        ErrorReporter.report(Throwable("VideoUploadError: ${exception.localizedMessage}", exception))
        if (cancelled.get()) {
            return
        }
        item.selfProgress = 0F
        item.selfSubmitStatus = SubmitStatus.ERROR
        item.selfMessage = getVideoUploadingError()
        listener.onTaskChanged(item)
    }

    override fun onUploadProgress(current: Long, total: Long) {
        if (cancelled.get()) {
            return
        }
        val now = System.currentTimeMillis()
        // Drops any update that arrives less than 200 ms after the last forwarded one.
        if (now - lastProgressTime < 200) {
            return
        }
        lastProgressTime = now
        if (total > 0) {
            // Upload fills the second half of the bar: current 50 of total 100 gives 50/100 * 0.5
            // + 0.5 = 0.75.
            item.selfProgress = current.toFloat() / total * 0.5F + 0.5F
            item.selfSubmitStatus = SubmitStatus.UPLOADING
        } else {
            item.selfProgress = 0F
            item.selfSubmitStatus = SubmitStatus.ERROR
        }
        listener.onTaskChanged(item)
    }

    /**
     * 如果压缩失败，直接上传源文件。
     */
    override fun onSaveVideoSuccess(path: String?) {
        if (cancelled.get()) {
            return
        }
        // Called both with the transcoder's output and, through compressOrPass, with the untouched
        // source path; a null or empty path ends the task silently, leaving the status at
        // UPLOADING.
        val filePath = path
        if (filePath.isNullOrEmpty()) {
            return
        }
        // The upload is keyed by taskId so that cancel can stop it through
        // ObsUploader.cancelTaskById.
        ObsUploader.uploadFile(
            filePath, this, lifecycleOwner, taskId, ObsFilePath.TYPE_BUNK_VIDEO.value
        )
    }

    /**
     * This callback does not check the cancelled flag; the listener call is posted with
     * ThreadUtils.runOnUiThread.
     */
    override fun onSaveVideoFailed(errorCode: Int) {
        LogUtils.d("onSaveVideoFailed: p0 = $errorCode")
        item.selfProgress = 0F
        item.selfSubmitStatus = SubmitStatus.ERROR
        item.selfMessage = getVideoUploadingError()
        ThreadUtils.runOnUiThread {
            listener.onTaskChanged(item)
        }
    }

    override fun onSaveVideoCanceled() {
        LogUtils.d("onSaveVideoCanceled")
    }

    override fun onProgressUpdate(progress: Float) {
        LogUtils.d("compression onProgress: $progress")
        val now = System.currentTimeMillis()
        // Forwards at most one update per 200 ms and maps compression progress from 0..1 onto
        // 0..0.5, so 0.6 is shown as 0.3.
        if (now - lastProgressTime > 200) {
            lastProgressTime = now
            ThreadUtils.runOnUiThread {
                if (cancelled.get()) return@runOnUiThread
                // 上传的进度为0.5，压缩的进度0-0.5
                item.selfProgress = progress * 0.5F
                item.selfSubmitStatus = SubmitStatus.UPLOADING
                listener.onTaskChanged(item)
            }
        }
    }

    /**
     * 工具方法
     */
    private fun getVideoUploadingError(): String = item.name?.let { "${it}保存错误" } ?: "视频保存错误"

    /**
     * compressBySdk returns false whenever transcoding did not start, and in that case the
     * original file is uploaded as is.
     */
    private fun compressOrPass(context: Context, path: String) {
        if (compressBySdk(context, path).not()) {
            onSaveVideoSuccess(path)
        }
    }

    private fun compressBySdk(
        context: Context, videoOriginalPath: String
    ): Boolean {
        // runCatching is inline, so each return false leaves compressBySdk directly; any exception
        // thrown inside is reported and turned into a false result.
        return runCatching {
            val moviesDir = ensureMoviesDir(context)
            if (moviesDir == null) {
                ErrorReporter.report(Throwable("compressionBySDK: getMoviesPath = null."))
                return false
            }
            val originalUri = Uri.parse(videoOriginalPath)
            val originalSize = getVideoSize(context, originalUri)
            if (originalSize == null) {
                ErrorReporter.report(Throwable("compressionBySDK: getVideoSize = null."))
                return false
            }
            // A timestamped name in the cache Movies directory keeps each output separate;
            // clearCache removes these files.
            val destinationPath =
                File(moviesDir, "v_${System.currentTimeMillis()}.mp4").absolutePath
            LogUtils.d("compressionBySDK: $destinationPath")
            // Output frame rate is capped at 30, and the size from getVideoSize becomes the target
            // width and height.
            transcoder = PLShortVideoTranscoder(context, videoOriginalPath, destinationPath).apply {
                setMaxFrameRate(30)
            }
            val started = transcoder?.transcode(
                originalSize.width, originalSize.height, 3_500_000, this@VideoUploadAttrTask
            )
            LogUtils.d("transcode : $started")
            // True only when the transcoder reports that it started; the result then arrives
            // through the PLVideoSaveListener callbacks above.
            return started ?: false
        }.getOrElse {
            val errorMessage = "compressionBySDK: ${it.localizedMessage}"
            LogUtils.d(errorMessage)
            ErrorReporter.report(Throwable(errorMessage, it))
            return false
        }
    }

    /**
     * Returns the target size for transcoding, or null when the width or height is missing, zero
     * or unreadable.
     */
    private fun getVideoSize(context: Context, uri: Uri): Size? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val width =
                parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
            if (width == 0) return null
            val height =
                parseIntOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
            if (height == 0) return null
            val rotationText =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // Without rotation metadata the raw size is returned without any scaling.
            if (rotationText.isNullOrEmpty()) {
                return Size(width, height)
            }
            val rotation = parseIntOrZero(rotationText)
            // A rotation of 90 or 270 degrees swaps width and height, so the target follows the
            // rotated frame.
            val flippedBounds = rotation == 90 || rotation == 270
            val baseWidth = if (flippedBounds) height else width
            val baseHeight = if (flippedBounds) width else height
            if (baseWidth <= VIDEO_COMPRESSION_LIMIT && baseHeight <= VIDEO_COMPRESSION_LIMIT) {
                return Size(baseWidth, baseHeight)
            }
            // Scales by the larger ratio so both sides fit within 1280: 1920x1080 gives a scale of
            // 1.5, which yields 1280x720.
            val scale =
                max(baseWidth.toFloat() / VIDEO_COMPRESSION_LIMIT, baseHeight.toFloat() / VIDEO_COMPRESSION_LIMIT)
            var compressedWidth = (baseWidth / scale).toInt()
            var compressedHeight = (baseHeight / scale).toInt()
            // Odd sides are raised to the next even number: 3000x2000 scales to 1280x853, which
            // becomes 1280x854.
            if (compressedWidth % 2 != 0) {
                compressedWidth += 1
            }
            if (compressedHeight % 2 != 0) {
                compressedHeight += 1
            }
            return Size(compressedWidth, compressedHeight)
        } catch (t: Throwable) {
            val message = "GetVideoSizeException: ${t.localizedMessage}"
            LogUtils.e(message, t)
            ErrorReporter.report(Throwable(message, t))
            return null
        } finally {
            // The retriever is released on every path, including the early returns.
            retriever.release()
        }
    }

    /**
     * Null, blank or non-numeric text all give 0, which getVideoSize treats as missing.
     */
    private fun parseIntOrZero(value: String?): Int = if (value.isNullOrBlank()) {
        0
    } else {
        try {
            value.toInt()
        } catch (ignore: Exception) {
            0
        }
    }

    companion object {
        private const val VIDEO_COMPRESSION_LIMIT = 1280

        /**
         * Deletes everything inside the cache Movies directory, creating the directory first if it
         * is absent; failures are only printed.
         */
        fun clearCache(context: Context) {
            runCatching {
                ensureMoviesDir(context)?.let { file ->
                    LogUtils.d("clearCacheMovies: ${FileUtils.deleteAllInDir(file)}")
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * Returns null when there is no cache directory or the Movies folder cannot be created.
         */
        private fun ensureMoviesDir(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            val dir = File(cacheDir, "Movies")
            if (!dir.exists() && !dir.mkdirs()) {
                return null
            }
            return dir
        }
    }
}
