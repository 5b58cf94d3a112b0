package listeners

import android.os.SystemClock

/**
 * Drops repeated clicks: a click whose key is the same as the last one, within [INTERVAL_MS] of it,
 * counts as a fast (repeated) click.
 */
object ClickFilter {

    private const val INTERVAL_MS = 500L

    private var lastKey: String? = null
    private var lastTime = 0L

    @JvmStatic
    val instance: ClickFilter get() = this

    @JvmStatic
    fun get(): ClickFilter = this

    /** True when [key] was clicked less than [INTERVAL_MS] ago; the click is recorded otherwise. */
    @JvmStatic
    @Synchronized
    fun isFastClick(key: String?): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (key == lastKey && now - lastTime < INTERVAL_MS) {
            return true
        }
        lastKey = key
        lastTime = now
        return false
    }

    @JvmStatic
    fun isFiltered(key: String?): Boolean = isFastClick(key)

    @JvmStatic
    fun shouldFilter(key: String?): Boolean = isFastClick(key)

    @JvmStatic
    fun isRepeatedClick(key: String?): Boolean = isFastClick(key)

    @JvmStatic
    fun isRapidClick(key: String?): Boolean = isFastClick(key)

    @JvmStatic
    fun isDuplicate(key: String?): Boolean = isFastClick(key)
}
