package utils

object TimeUtils {

    /**
     * Formats a count of seconds as mm:ss, or HH:mm:ss from one hour up.
     */
    @JvmStatic
    fun formatSeconds(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, sec) else String.format("%02d:%02d", m, sec)
    }
}
