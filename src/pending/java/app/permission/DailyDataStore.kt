/*
 * Keeps MMKV values for one day. Each key is stored with the date of process start appended, and
 * the first start on a new date clears the whole store.
 */
package app.permission

import com.rendazo.android.common.utils.DateUtils
import com.tencent.mmkv.MMKV

object DailyDataStore {

    private val keySuffix = DateUtils.getToday()

    private val store = MMKV.mmkvWithID("daily_data")

    private var hasExistingData: Boolean = store.getBoolean(keySuffix, false)

    init {
        if (!hasExistingData) {
            store.clearAll()
        }
        // The flag under today's key marks the store as already cleared today.
        store.putBoolean(keySuffix, true)
    }

    fun getString(key: String): String? {
        return store.f("${key}_$keySuffix", null)
    }

    fun getLong(key: String): Long? {
        return store.d("${key}_$keySuffix")
    }

    fun putLong(key: String, value: Long) {
        store.m("${key}_$keySuffix", value)
    }

    fun putString(key: String, value: String) {
        store.n("${key}_$keySuffix", value)
    }
}
