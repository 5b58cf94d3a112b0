/*
 * Tracks a per-key last-active time in MMKV and clamps it to today. Each call stores the current
 * time, then returns the previous time if it falls on today's local date, otherwise the start of
 * today.
 */
package com.rendazo.sscm.util

import com.tencent.mmkv.MMKV
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DayTimestampHelper {

    private fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 判断时间戳date是否在今日
     */
    private fun isSameDay(date: Date): Boolean {
        val today = Date()
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        return df.format(today) == df.format(date)
    }

    fun getLastActiveTime(id: String, key: String): Long {
        val mmkv = MMKV.mmkvWithID(id)
        // decodeLong gives 0 for a missing key, which counts as no prior visit. Example: stored
        // 09:00 today returns 09:00, while stored 22:00 yesterday returns today's 00:00.
        val lastTime = mmkv.decodeLong(key)
        mmkv.encode(key, System.currentTimeMillis())
        if (lastTime == 0L) {
            return getTodayStartMillis()
        }
        val ld = Date(lastTime)
        return if (isSameDay(ld)) lastTime
        else getTodayStartMillis()
    }
}
