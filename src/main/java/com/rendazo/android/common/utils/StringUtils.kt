package com.rendazo.android.common.utils

object StringUtils {

    /**
     * The number the text holds, or 0 when it is null, empty or not a whole number.
     */
    fun stringToLong(s: String?): Long {
        return s?.trim()?.toLongOrNull() ?: 0L
    }
}
