/*
 * Helpers for media paths: classify a path as remote or local by substring, trim extensions, and
 * save a video's first sync frame as a JPEG. extractFirstFrame uses getVideoFileName to build the
 * thumbnail name, and returns an existing file of that name before it decodes anything.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.blankj.utilcode.util.FileUtils
import com.rendazo.sscm.community.data.CommunityDocumentSource

import java.io.File
import java.io.FileOutputStream

object VideoThumbnails {

    fun getSourceType(filePath: String): Int {
        // The OBS host is tested first; a path containing neither host counts as LOCAL.
        return if (filePath.contains("https://obs-bucket.example")) CommunityDocumentSource.OBS_SERVER.type
        else if (filePath.contains("https://oss-bucket.example")) CommunityDocumentSource.OSS_SERVER.type
        else CommunityDocumentSource.LOCAL.type
    }

    /**
     * 从文件名去掉后缀（如 .gif/.mp4）
     */
    fun stripExtension(fileName: String?): String? {
        if (fileName.isNullOrEmpty()) return null
        val lastDot = fileName.lastIndexOf('.')
        // lastDot > 0 keeps dot-leading names like ".mp4" whole; "a.b.gif" gives "a.b".
        return if (lastDot > 0) fileName.substring(0, lastDot) else fileName
    }

    fun getVideoFileName(videoPath: String): String {
        return File(videoPath).name.let { name ->
            val lastDot = name.lastIndexOf('.')
            // File.name drops directories: "/v/clip.mp4" gives "clip".
            if (lastDot > 0) name.substring(0, lastDot) else name
        }
    }

    fun extractFirstFrame(
        videoPath: String,
        suffix: String? = "_first_frame",
        extension: String? = ".jpg"
    ): String? {
        // A null suffix or extension falls back to the defaults. The suffix is appended after the
        // video name.
        val realFileNameSuffix = suffix ?: "_first_frame"
        val realImageSuffix = extension ?: ".jpg"
        val videoFileName = getVideoFileName(videoPath)
        // With defaults, "/v/clip.mp4" yields "clip_first_frame", checked as
        // "clip_first_frame.jpg".
        val thumb = videoFileName + realFileNameSuffix
        if (FileUtils.isFileExists(thumb + realImageSuffix)) {
            return File(thumb + realImageSuffix).absolutePath
        }
        val mediaMetadataRetriever = MediaMetadataRetriever()

        try {
            mediaMetadataRetriever.setDataSource(videoPath)
            val bitmap =
                mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: return null
            // createTempFile adds random digits between name and suffix in the temp directory; a
            // prefix under three characters throws, ending in null.
            val file = File.createTempFile(thumb, realImageSuffix)
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Release runs on every exit, including the null-bitmap return.
            mediaMetadataRetriever.release()
        }
        return null
    }
}
