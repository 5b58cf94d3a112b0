/*
 * Helpers for video files: classify a path as OBS, OSS or local by its URL prefix, strip
 * extensions, and save a video's first frame as an image. extractFirstFrame builds the thumbnail
 * name from getFileNameWithoutExtension plus a suffix. It returns early when FileUtils reports
 * that name as existing. Otherwise it decodes a frame with MediaMetadataRetriever.
 */
package app.media.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.FileUtils
import com.rendazo.sscm.community.data.CommunityDocumentSource
import java.io.File
import java.io.FileOutputStream

object VideoThumbnails {

    fun getSourceType(filePath: String) :Int{
        val obs = "https://files-prod.obs.example"
        val oss = "https://files-prod.oss.example"
        // Prefixes are checked in order, and any path matching neither maps to LOCAL.
        return when {
            filePath.startsWith(obs) -> CommunityDocumentSource.OBS_SERVER.type
            filePath.startsWith(oss) -> CommunityDocumentSource.OSS_SERVER.type
            else -> {
                CommunityDocumentSource.LOCAL.type
            }
        }
    }

    fun stripExtension(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val lastDot = path.lastIndexOf('.')
        // Works on the whole path, so "dir/v.mp4" becomes "dir/v"; because lastDot must be above
        // 0, a name starting with a dot, such as ".nomedia", stays unchanged.
        return if (lastDot > 0) path.substring(0, lastDot) else path
    }

    /**
     * 通过路径直接获取文件名（不含后缀），不依赖 Context
     * 例："/storage/.../a/b/c.jp_com_compress" -> "c"
     */
    fun getFileNameWithoutExtension(videoPath: String): String {
        // Only the last path segment is used, so dots in directory names are ignored.
        val name = File(videoPath).name
        val lastDot = name.lastIndexOf('.')
        return if (lastDot > 0) name.substring(0, lastDot) else name
    }

    /**
     * 提取视频首帧缩略图并保存为文件。
     *
     * @param videoPath 视频文件绝对路径
     * @param suffix 拼在视频名后的文件名后缀（不传则取 _first_frame）
     * @param extension 文件扩展名（不传则取 .jpg）
     * @return 缩略图绝对路径，失败返回 null
     */
    fun extractFirstFrame(videoPath: String,
                          suffix :String? = null,
                          extension: String?= null,): String? {
        val nameSuffix = suffix?:"_first_frame"
        val fileExtension = extension?:".jpg"
        val thumbnailFileName = getFileNameWithoutExtension(videoPath)+nameSuffix
        // When FileUtils.isFileExists is true for the name, its absolute path is returned without extracting a
        // frame.
        if (FileUtils.isFileExists(thumbnailFileName+fileExtension)){
            return File(thumbnailFileName+fileExtension).absolutePath
        }
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(videoPath)
            // OPTION_CLOSEST_SYNC 获取最接近的关键帧
            val bitmap: Bitmap? = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            if (bitmap == null) return null
            // createTempFile writes into the system temp directory and inserts generated
            // characters between prefix and extension, so each extraction creates a new file.
            val file = File.createTempFile(thumbnailFileName, fileExtension)
            val stream = FileOutputStream(file)
            // A null bitmap has already returned null, so no empty file is written.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
            return file.absolutePath
        } catch (e: Exception) {
            // Exceptions from decoding or writing end here and fall through to return null, and
            // finally releases the retriever on every path, including the early null return.
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return null
    }
}
