package com.rendazo.android.common.utils

/**
 * Numbers inside texts.
 */
object NumberUtils {

    private val number = Regex("\\d+(\\.\\d+)?")

    /** The numbers in [text] in the order they appear ("¥1,299.50 起" gives "1", "299.50"); empty for null. */
    @JvmStatic
    fun extractNumbers(text: String?): List<String> =
        if (text.isNullOrEmpty()) emptyList() else number.findAll(text).map { it.value }.toList()
}
