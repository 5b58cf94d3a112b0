/*
 * Compresses a local video with PLShortVideoTranscoder and then uploads the result through
 * ObsUploader, reporting each stage into the shared item. start marks the item Uploading and runs
 * compressBySdk, which reads the video size, transcodes to a cache file and registers this task as
 * save listener. onSaveVideoSuccess then starts the upload with this task as callback. Compression
 * progress fills 0 to 0.5 of uploadProcess and upload progress fills 0.5 to 1, both throttled by
 * one shared timestamp; failures at either stage set UploadFailed with a message, and cancel stops
 * the transcoder and uploader and reports Cancel.
 */
package com.rendazo.sscm.dorlerio.ui.claim.task

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import app.ext.ErrorReporter
import app.res2.MapExt
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.dorlerio.data.CMMediaData
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.obs.ObsUploader
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import upload.UploadCallback

/**
 * 视频上传任务
 */
class VideoUploadTask(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    item: CMMediaData,
    listener: TaskListener
) : ITask(scope, lifecycleOwner, item, listener), UploadCallback, PLVideoSaveListener {
    /**
     * Shared by onProgressUpdate and onUploadProgress, so one throttle window covers both
     * compression and upload callbacks.
     */
    private var lastProgressTime: Long = 0
    /**
     * Created in each compressBySdk call and kept so that cancel can stop a running transcode.
     */
    private var transcoder: PLShortVideoTranscoder? = null
    private var job: Job? = null
    /**
     * Upper bound in pixels for either side of the transcode target; getVideoSize scales larger
     * rotated videos down to fit it.
     */
    private val maxVideoSize = 1280

    override fun start() {
        if (isCancelled()) return
        // A null localPath leaves the item untouched and reports nothing.
        item.localPath?.let { path ->
            LogUtils.d("upload with path=$path")
            item.uploadProcess = 0f
            item.uploadStatus = CMMediaData.UploadStatus.Uploading.value
            val context: Context = Utils.getApp()
            compressVideo(context, path)
        }
    }

    // 准备压缩
    private fun compressVideo(context: Context, path: String) {
        // A false result covers a missing cache dir, an unreadable size, a transcode call
        // returning false or any thrown error, and each of these is reported as a compression
        // failure.
        if (!compressBySdk(context, path)) {
            notifyFailure()
        }
    }

    private fun compressBySdk(context: Context, path: String): Boolean {
        return try {
            // 0.准备压缩
            val moviesPath = MapExt.getMoviesCacheDir(context)
            if (moviesPath == null) {
                ErrorReporter.report(Throwable("compressionBySDK: getMoviesPath = null."))
                return false
            }
            val videoUri = Uri.parse(path)
            // 1.获取原视频宽高
            val videoSize = getVideoSize(context, videoUri)
            if (videoSize == null) {
                ErrorReporter.report(Throwable("compressionBySDK: getVideoSize = null."))
                return false
            }
            // 2.生成要保存的本地Url
            val transcodedVideoPath = File(moviesPath, "v_${System.currentTimeMillis()}.mp4").absolutePath
            LogUtils.d("compressionBySDK: $transcodedVideoPath")
            transcoder = PLShortVideoTranscoder(context, path, transcodedVideoPath)
            transcoder?.setMaxFrameRate(30)
            // 3.调用SDK将视频转码到固定的空间尺寸大小、帧率及码率.
            val ret = transcoder?.transcode(
                videoSize.width,
                videoSize.height,
                3500 * 1000,
                this
            )

            LogUtils.d("transcode : $ret")
            return ret ?: false
        }catch (e: Throwable){
            val msg = "compressionBySDK: ${e.localizedMessage}"
            LogUtils.d(msg)
            ErrorReporter.report(Throwable(msg, e))
            false
        }
    }

    /**
     * Returns the size to transcode to, or null when the source can't be read or reports a zero or
     * unparsable width or height; the retriever is released on every path.
     */
    private fun getVideoSize(context: Context, uri: Uri): Size? {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            // 原始宽高
            val width = parseIntOrZero(
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            )
            if (width == 0) {
                return null
            }
            val height = parseIntOrZero(
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            )
            if (height == 0) {
                return null
            }

            // 旋转角度
            val degreeStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // Without rotation metadata, the stored width and height are returned directly.
            if (degreeStr.isNullOrEmpty()) {
                return Size(width, height)
            }
            val degree = parseIntOrZero(degreeStr)

            // 根据旋转角度确定实际宽高
            val realHeight: Int
            val realWidth: Int
            // Quarter-turn rotations swap the sides: a 1920x1080 stream with rotation 90 becomes
            // 1080 wide and 1920 high.
            if (degree == 90 || degree == 270) {
                realWidth = height
                realHeight = width
            } else {
                realWidth = width
                realHeight = height
            }

            // 检查是否超过视频上传上限
            if (realWidth > maxVideoSize || realHeight > maxVideoSize) {
                val scale = max(
                    realWidth.toFloat() / maxVideoSize,
                    realHeight.toFloat() / maxVideoSize
                )
                var newWidth = (realWidth / scale).toInt()
                // Odd results are raised to the next even number, so 721 becomes 722.
                newWidth = if (newWidth % 2 != 0) newWidth + 1 else newWidth
                var newHeight = (realHeight / scale).toInt()
                newHeight = if (newHeight % 2 != 0) newHeight + 1 else newHeight
                return Size(newWidth, newHeight)
            } else {
                return Size(realWidth, realHeight)
            }
        } catch (e: Throwable) {
            val msg = "GetVideoSizeException: ${e.localizedMessage}"
            LogUtils.e(msg, e)
            ErrorReporter.report(Throwable(msg, e))
            return null
        } finally {
            mmr.release()
        }
    }

    /**
     * Null, blank or non-numeric metadata all become 0, which getVideoSize treats as unreadable
     * for width and height and as no rotation for the degree.
     */
    private fun parseIntOrZero(value: String?): Int {
        if (value.isNullOrBlank()) {
            return 0
        }
        return try {
            value.toInt()
        } catch (e: Exception) {
            0
        }
    }

    private fun updateProgress(progress: Float) {
        // Compression fills the first half of the bar, so transcoder progress 0.6 is shown as 0.3.
        item.uploadProcess = progress * 0.5f
        item.uploadStatus = CMMediaData.UploadStatus.Uploading.value
        notifyListener()
    }

    private fun notifyFailure() {
        item.uploadProcess = 0f
        item.uploadStatus = CMMediaData.UploadStatus.UploadFailed.value
        item.uploadFailedMsg = "视频压缩失败"
        notifyListener()
    }

    private fun notifyListener() {
        if (isCancelled()) return
        listener.onItemChanged(this.item)
    }

    /**
     * A null or empty path from the transcoder is treated as a compression failure; otherwise the
     * transcoded file, not the original, is uploaded.
     */
    override fun onSaveVideoSuccess(filePath: String?) {
        if (isCancelled()) return
        if (filePath.isNullOrEmpty()) {
            notifyFailure()
        } else {
            // 开始上传
            ObsUploader.uploadFile(
                filePath, this, lifecycleOwner, taskId,
                ObsFilePath.TYPE_UGC_VIDEO.value
            )
        }
    }

    override fun onSaveVideoFailed(errorCode: Int) {
        if (isCancelled()) return
        notifyFailure()
    }

    override fun onSaveVideoCanceled() {
    }

    override fun onUploadFailed(exception: FileUploadException) {
        LogUtils.d("ImageUploadTask onUploadFailed => exception=$exception")
        if (isCancelled()) return
        item.uploadProcess = 0f
        item.uploadStatus = CMMediaData.UploadStatus.UploadFailed.value
        item.uploadFailedMsg = "视频上传失败"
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
        if (totalSize > 0) {
            // Upload fills the second half of the bar: 300 of 600 bytes gives 0.5 + 0.5 * 0.5 =
            // 0.75.
            item.uploadProcess = 0.5f + currentSize.toFloat() / totalSize * 0.5f
            item.uploadStatus = CMMediaData.UploadStatus.Uploading.value
        } else {
            item.uploadProcess = 0f
            item.uploadFailedMsg = "视频上传失败"
            item.uploadStatus = CMMediaData.UploadStatus.UploadFailed.value
        }
        notifyListener()
    }

    override fun onProgressUpdate(progress: Float) {
        if (isCancelled()) return
        LogUtils.d("VideoUploadTask compression onProgress: $progress")
        // 节流; onProgress太过频繁, 200ms之内只处理1次
        val curTime = System.currentTimeMillis()
        if (curTime - lastProgressTime > intervalMs) {
            lastProgressTime = curTime
            // updateProgress is posted to the UI thread instead of running on the transcoder's
            // callback thread.
            ThreadUtils.runOnUiThread {
                updateProgress(progress)
            }
        }
    }

    override fun cancel() {
        if (isCancelled()) return
        // Teardown errors are swallowed so that the Cancel status and the flag are still set.
        runCatching {
            job?.cancel()
            transcoder?.cancelTranscode()
            ObsUploader.cancelTaskById(taskId)
        }
        item.uploadStatus = CMMediaData.UploadStatus.Cancel.value
        notifyListener()
        // Set after notifyListener, which stops reporting once the flag is true, so the listener
        // still receives Cancel and later callbacks report nothing.
        cancelFlag.set(true)
    }

    fun isCancelled(): Boolean = cancelFlag.get()

}
