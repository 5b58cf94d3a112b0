package app.time

import java.util.Locale

/**
 * Formats a play position or duration given in milliseconds as "mm:ss", or "h:mm:ss" from one
 * hour up.
 */
object TimeFormatter {

    fun format(millis: Int): String = format(millis.toLong())

    fun format(millis: Long): String {
        val totalSeconds = millis.coerceAtLeast(0) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
