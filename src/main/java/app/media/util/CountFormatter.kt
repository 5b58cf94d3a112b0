/*
 * Turns counts into display text: up to 9999 shown as is, larger counts as tens of thousands with
 * one decimal and 万.
 */
package app.media.util

import java.util.Locale

object CountFormatter {
    fun formatCount(count: Long?,tips: String): String {
        // A null, zero or negative count returns tips in place of a number.
        if (count == null || count <= 0) return tips
        // 转为 Float 后做除法，避免 Long 除法丢失小数
        return if (count <= 9999) {
            count.toString()
        } else {
            // Example: 12345 gives 1.2345f, formatted as "1.2", shown as "1.2万"; 99999 rounds to
            // "10.0万".
            val num = (count.toFloat() / 10000)
            // Locale.US keeps a dot as the decimal separator, so toFloat can parse the string
            // back.
            val result = String.format(Locale.US, "%.1f", num)
            result.toFloat().toString() + "万"
        }
    }
    /**
     * 格式化数字，使用万缩写（无传入参数时使用）
     * 规则：
     * - 超过 9999 用“万”缩写
     */
    fun formatCountOrZero(count: Long?): String {
        if (count == null) return "0"
        return when {
            count <= 0 -> "0"
            count <= 9999 -> count.toString()

            else -> {
                val num = (count.toFloat() / 10000)
                val result = String.format(Locale.US, "%.1f", num)
                (result.toFloat()).toString() + "万"
            }
        }
    }
}
