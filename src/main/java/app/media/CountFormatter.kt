/*
 * Formats nullable counts: null or non-positive gives a placeholder, up to 9999 prints as is, and
 * larger values show in ten-thousands with one decimal.
 */
package app.media

import java.util.Locale

/**
 * 格式化计数，超过等于一万以上（>9999）返回x.x万
 */
fun Long?.formatCount(): String {
    // Example: 12345 / 10000 = 1.2345, formatted as "1.2", giving "1.2万"; 10000 gives "1.0万".
    return when {
        this == null -> "0"
        this <= 0 -> "0"
        this <= 9999 -> this.toString()
        else -> String.format(Locale.US, "%.1f", this.toFloat() / 10000).toFloat().toString() + "万"
    }
}

/**
 * 格式化计数，空数据时可传入默认值
 */
fun Long?.formatCountOrDefault(tips: String): String {
    return when {
        this == null -> tips
        this <= 0 -> tips
        this <= 9999 -> this.toString()
        else -> String.format(Locale.US, "%.1f", this.toFloat() / 10000).toFloat().toString() + "万"
    }
}
