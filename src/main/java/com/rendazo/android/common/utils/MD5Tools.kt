package com.rendazo.android.common.utils

import java.security.MessageDigest

/**
 * MD5 digest of a text as 32 lower-case hex digits (request signs, cache file names).
 */
object MD5Tools {

    fun encode(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
