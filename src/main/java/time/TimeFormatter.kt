package time

import java.util.Locale

/**
 * Play time as the intro video's progress label shows it: seconds to "mm:ss", or "h:mm:ss" from
 * one hour on. Negative values count as 0.
 */
object TimeFormatter {
    fun format(seconds: Int): String {
        val total = seconds.coerceAtLeast(0)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) {
            String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        } else {
            String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
