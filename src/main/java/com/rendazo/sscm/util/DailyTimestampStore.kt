/*
 * For a given MMKV store and key, returns the previously recorded time if it falls on today's
 * local date, otherwise local midnight today. Each call also records the current time for the next
 * call.
 */
package com.rendazo.sscm.util

import com.tencent.mmkv.MMKV
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DailyTimestampStore {

    private fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    private fun isSameDay(date: Date): Boolean {
        val nowDate = Date()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val nowDateStr = dateFormat.format(nowDate)
        val dateStr = dateFormat.format(date)
        return nowDateStr == dateStr
    }

    fun getLastTimestamp(id: String, key: String): Long {
        val store = MMKV.mmkvWithID(id)
        val startTimestamp = store.decodeLong(key)
        // The current time is written before the check, so each call compares against the previous
        // call's time. For example, calls at 09:00 and 10:00 today make the second call return
        // 09:00.
        store.encode(key, System.currentTimeMillis())
        if (startTimestamp != 0L && isSameDay(Date(startTimestamp))) {
            return startTimestamp
        }
        return getTodayStartMillis()
    }
}
