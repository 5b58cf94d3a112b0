package com.rendazo.android.common.utils

/**
 * String conversions.
 */
object StringUtils {

    /** The whole number in [value], or 0 when it is null or not a number. */
    @JvmStatic
    fun stringToLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L
}
