/*
 * Converts a local video file into a size-capped MP4 in a cache directory using
 * PLShortVideoTranscoder, with a CompressListener told of progress and the result. Calling run()
 * does the work on the caller's thread. It validates the file and the cache location, measures the
 * video with readVideoSize, and hands this object to the transcoder as its save listener. Listener
 * calls from transcoder callbacks are posted to the main thread, but run()'s own failures call
 * onFailed in place. close(), run() and the callbacks coordinate through the cancelled and
 * finished flags, and ON_DESTROY from an optional lifecycle owner invokes close().
 */
package com.rendazo.android.shortvideo

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.MainThreadUtils
import com.rendazo.android.common.utils.parseIntOrZero
import cachedir.CacheDirProvider
import compress.CompressListener
import app.ext.ErrorReporter
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Meant for a single compression, since the flags never return to false and outputPath and
 * transcoder are tied to one run.
 */
class VideoCompressor(
    private val videoPath: String,
    private val videoCompressListener: CompressListener,
    lifecycleOwner: LifecycleOwner?,
) : PLVideoSaveListener, Runnable, Closeable, LifecycleEventObserver {

    /**
     * Failure codes produced by run() itself; transcoder failures bring their own codes via
     * onSaveVideoFailed.
     */
    private val errorInvalidPath = -99
    private val errorCachePath = -100
    private val errorVideoSize = -101
    private val errorException = -102
    private val errorTranscode = -103

    /**
     * Pixel cap applied to each displayed side in readVideoSize.
     */
    private val maxSize = 1280
    /**
     * Stays null until run() builds it; close() needs it to cancel a transcode already underway.
     */
    private var transcoder: PLShortVideoTranscoder? = null
    /**
     * Path of the MP4 being produced, set in run() before the transcoder is built; clearOutput
     * removes that file on cancel or failure.
     */
    private var outputPath: String? = null

    /**
     * Only close() sets it. run() reads it at the start and again after building the transcoder.
     */
    private val cancelled = AtomicBoolean(false)
    /**
     * Only onSaveVideoSuccess sets it, which turns later close() calls into no-ops.
     */
    private val finished = AtomicBoolean(false)

    init {
        // Registering ties cancellation to the owner's destruction; without an owner the caller
        // must close() explicitly.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Removes the partial output if a path was recorded; failures are reported, never thrown, so
     * the listener is still notified.
     */
    private fun clearOutput() {
        runCatching {
            outputPath?.let { FileUtils.delete(it) }
        }.onFailure {
            ErrorReporter.report(
                Throwable("VideoCompressor clearCache error path=$outputPath}", it),
            )
        }
    }

    @Suppress("LocalVariableName")
    @Throws(IOException::class)
    private fun readVideoSize(context: Context, uri: Uri): Size? {
        // A width or height parsing to zero, or any thrown error, yields null and hence
        // errorVideoSize in run(); the retriever is released in finally even on the early returns.
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(context, uri)
            val width =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    .parseIntOrZero()
            if (width == 0) return null
            val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                .parseIntOrZero()
            if (height == 0) return null
            val rotationString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // Without a rotation tag the video counts as unrotated.
            val rotation = if (rotationString.isNullOrEmpty()) 0 else rotationString.parseIntOrZero()

            val _width: Int
            val _height: Int
            // At 90 or 270 degrees the stored sides are swapped for the cap check. For example,
            // stored 1920x1080 at rotation 90 is checked as 1080 wide and 1920 high.
            if (rotation == 90 || rotation == 270) {
                _height = width
                _width = height
            } else {
                _width = width
                _height = height
            }
            // The result keeps stored orientation whether or not scaling happened.
            return if (_width <= maxSize && _height <= maxSize) {
                Size(width, height)
            } else {
                // One factor from the side that overflows most preserves the aspect ratio. In the
                // rotated example, scale = 1920/1280 = 1.5, giving 1920/1.5 = 1280 and 1080/1.5 =
                // 720.
                val scale = max(_width.toFloat() / maxSize, _height.toFloat() / maxSize)
                val rawWidth = (width / scale).toInt()
                val rawHeight = (height / scale).toInt()
                // Truncated odd sides get one pixel added so the output has even dimensions.
                val videoWidth = if (rawWidth.rem(2) != 0) rawWidth + 1 else rawWidth
                val videoHeight = if (rawHeight.rem(2) != 0) rawHeight + 1 else rawHeight
                Size(videoWidth, videoHeight)
            }
        } catch (e: Throwable) {
            val msg = "GetVideoSizeException: " + e.localizedMessage
            ErrorReporter.report(Throwable(msg, e))
            return null
        } finally {
            mmr.release()
        }
    }

    /**
     * Returns immediately once cancelled or finished is set. Otherwise it flags cancellation and
     * asks a transcoder, if one exists, to stop, reporting any error because it also runs from the
     * lifecycle callback.
     */
    override fun close() {
        if (cancelled.get() || finished.get()) return
        runCatching {
            cancelled.set(true)
            transcoder?.cancelTranscode()
        }.onFailure {
            ErrorReporter.report(
                Throwable("VideoCompressor close error path=$videoPath}", it),
            )
        }
    }

    /**
     * Every save-listener callback logs its thread and posts to the listener on the main thread.
     */
    override fun onProgressUpdate(percentage: Float) {
        LogUtils.log("VideoCompressor onProgressUpdate: $percentage, thread=${Thread.currentThread().name}")
        MainThreadUtils.runOnMainThread { videoCompressListener.onProgress(percentage) }
    }

    /**
     * The partial file is deleted on the callback thread before onCanceled is posted.
     */
    override fun onSaveVideoCanceled() {
        LogUtils.log("VideoCompressor onSaveVideoCanceled, thread=${Thread.currentThread().name}")
        clearOutput()
        MainThreadUtils.runOnMainThread { videoCompressListener.onCanceled() }
    }

    /**
     * The transcoder's error code goes to the listener unchanged, unlike the negative codes run()
     * uses.
     */
    override fun onSaveVideoFailed(errorCode: Int) {
        ErrorReporter.report(
            Throwable("VideoCompressor onSaveVideoFailed errorCode=$errorCode"),
        )
        LogUtils.log("VideoCompressor onSaveVideoFailed: $errorCode, thread=${Thread.currentThread().name}")
        clearOutput()
        MainThreadUtils.runOnMainThread { videoCompressListener.onFailed(errorCode) }
    }

    /**
     * finished is set before anything else so that a close() racing with success does not cancel;
     * the path is passed on as the result.
     */
    override fun onSaveVideoSuccess(path: String) {
        finished.set(true)
        LogUtils.log("VideoCompressor onSaveVideoSuccess: $path, size=${FileUtils.getSize(path)}, thread=${Thread.currentThread().name}")
        MainThreadUtils.runOnMainThread { videoCompressListener.onSuccess(path) }
    }

    /**
     * Only ON_DESTROY matters here; other lifecycle events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            close()
        }
    }

    /**
     * Each early exit reports, calls onFailed on the current thread and returns from runCatching.
     * Exceptions from any step fall through to onFailure as errorException.
     */
    override fun run() {
        runCatching {
            if (cancelled.get()) return@runCatching
            // An empty path, a directory or a nonexistent file fails before any cache or metadata
            // work.
            if (videoPath.isEmpty() || FileUtils.isDir(videoPath) || FileUtils.isFileExists(videoPath).not()) {
                ErrorReporter.report(
                    Throwable("VideoCompressor video path is not valid, videoPath=$videoPath"),
                )
                videoCompressListener.onFailed(errorInvalidPath)
                return@runCatching
            }
            val cacheDirPath = CacheDirProvider.cachePath()
            if (cacheDirPath == null) {
                ErrorReporter.report(
                    Throwable("VideoCompressor getCachePath = null."),
                )
                videoCompressListener.onFailed(errorCachePath)
                return@runCatching
            }
            LogUtils.log("VideoCompressor cacheDir=$cacheDirPath, videoFileSize=${FileUtils.getSize(videoPath)}")

            val videoUri = Uri.parse(videoPath)
            val videoSize = readVideoSize(Utils.getApp(), videoUri)
            if (videoSize == null) {
                ErrorReporter.report(
                    Throwable("VideoCompressor getVideoSize = null."),
                )
                videoCompressListener.onFailed(errorVideoSize)
                return@runCatching
            }

            // Either the original dimensions or the scaled even-sided ones, exactly as
            // readVideoSize returned them.
            val targetSize = videoSize
            // 最大帧率设置为 30
            val maxFrameRate = 30
            // 码率设置为 3.5Mbps
            val bitrate = 3500 * 1000
            // The millisecond timestamp gives each job its own file name in the cache directory.
            val outputFileName = "v_" + System.currentTimeMillis() + ".mp4"
            val output = File(cacheDirPath, outputFileName)
            outputPath = output.absolutePath
            LogUtils.log("VideoCompressor compressVideo output=$outputPath")

            transcoder = PLShortVideoTranscoder(Utils.getApp(), videoPath, outputPath)
            transcoder?.setMaxFrameRate(maxFrameRate)
            // Checked after the transcoder is built and configured. A close() before this point
            // has either stopped run() or already called cancelTranscode on this instance, and
            // either way transcode is not started.
            if (cancelled.get()) return@runCatching

            // this is the save listener, so the overrides above receive progress and the final
            // outcome.
            val transCode = transcoder?.transcode(
                targetSize.width,
                targetSize.height,
                bitrate,
                this
            )
            LogUtils.log("VideoCompressor compressVideo transCode=$transCode")
            // Both a null result (no transcoder) and false mean the transcode did not start;
            // onFailed is called directly, not posted to the main thread.
            if (transCode != true) {
                videoCompressListener.onFailed(errorTranscode)
            }
        }.onFailure {
            // Whatever escaped the steps above is logged, reported and turned into errorException.
            val msg = "VideoCompressor compressVideo error: " + it.localizedMessage
            LogUtils.log(msg)
            ErrorReporter.report(Throwable(msg, it))
            videoCompressListener.onFailed(errorException)
        }
    }
}
