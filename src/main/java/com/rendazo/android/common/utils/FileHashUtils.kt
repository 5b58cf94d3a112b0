package com.rendazo.android.common.utils

import android.content.Context
import java.io.File
import java.security.MessageDigest

/**
 * File hashes and the app's version name.
 */
object FileHashUtils {

    /** SHA-1 of [file]'s bytes as lower-case hex, or null when there is no such file. */
    @JvmStatic
    fun getFileSha1(file: File?): String? {
        if (file == null || !file.isFile) return null
        val digest = MessageDigest.getInstance("SHA-1")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** The versionName of the app that [context] belongs to, or null if it can't be read. */
    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}
