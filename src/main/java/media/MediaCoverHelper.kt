package media

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils

/**
 * Covers of picked media for the web pages: a local JPEG cover as a base64 data URL the page can show.
 */
class MediaCoverHelper private constructor() {

    /** The image at [filePath] as "data:image/jpeg;base64,...", or null when it can't be read. */
    fun getCoverUrl(filePath: String?): String? {
        if (filePath.isNullOrEmpty()) return null
        val bytes = FileIOUtils.readFile2BytesByStream(filePath) ?: return null
        return "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(bytes)
    }

    companion object {
        val instance: MediaCoverHelper by lazy { MediaCoverHelper() }
    }
}
