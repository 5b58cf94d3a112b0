/*
 * Loads a file fully into memory and returns it Base64-encoded, or null for a null or empty path
 * or an IOException.
 */
package app.media

import android.util.Base64

import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FileBase64Encoder {
    fun encodeFileToBase64(filePath: String?): String? {
        if (filePath.isNullOrEmpty()) return null
        val file = File(filePath)
        val buffer = ByteArray(file.length().toInt())
        try {
            FileInputStream(file).use { inputStream ->
                inputStream.read(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // Base64.DEFAULT output includes line breaks, so callers get a multi-line string for
        // longer files.
        return Base64.encodeToString(buffer, Base64.DEFAULT)
    }
}
