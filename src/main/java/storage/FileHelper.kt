package storage

import java.io.File

/** Plain text file reads and writes that answer failure instead of throwing. */
object FileHelper {

    /** Writes [content] to [path], replacing the file; false when it cannot be written. */
    @JvmStatic
    fun writeFile(path: String, content: String): Boolean = try {
        File(path).writeText(content)
        true
    } catch (e: Exception) {
        false
    }

    /** The text of [path], or null when it cannot be read. */
    @JvmStatic
    fun readFile(path: String): String? = try {
        File(path).readText()
    } catch (e: Exception) {
        null
    }
}
