/*
 * Keeps key-value data that lasts only for the current day in an MMKV store: each key gets the day
 * tag appended, and init clears the store when today's marker is missing, then writes that marker.
 */
package app.common.ui

import com.rendazo.android.common.utils.DateUtils
import com.tencent.mmkv.MMKV

object DailyDataStore {

    /**
     * This is computed once, when the object is first used, and stays fixed for the rest of the
     * process.
     */
    private val dayTag = DateUtils.formatToday()
    private val store = MMKV.mmkvWithID("daily_data")
    private var firstLaunchToday = false

    // Data from previous days is cleared when the store is first used on a new day
    init {
        firstLaunchToday = store.getBoolean(dayTag, false)
        if (!firstLaunchToday) {
            store.clearAll()
        }
        store.putBoolean(dayTag, true)
    }

    fun getString(key: String): String? {
        return store.decodeString("${key}_$dayTag", null)
    }

    fun getLong(key: String): Long? {
        return store.decodeLong("${key}_$dayTag")
    }

    fun putLong(key: String, value: Long) {
        store.encode("${key}_$dayTag", value)
    }

    fun putString(key: String, value: String) {
        store.encode("${key}_$dayTag", value)
    }
}
