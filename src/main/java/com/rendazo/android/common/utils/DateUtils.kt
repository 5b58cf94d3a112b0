/*
 * Formats dates as yyyy-MM-dd in the device's default time zone and decides "today" by comparing
 * those strings. As a result, isToday is true for any moment on the same calendar day.
 */
package com.rendazo.android.common.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间工具类
 */
object DateUtils {

    /**
     * yyyy-MM-dd 时间格式
     */
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /**
     * 获取yyyy-MM-dd 格式的今天
     */
    @JvmStatic
    fun formatToday(): String {
        return SimpleDateFormat(DATE_PATTERN).format(Date(System.currentTimeMillis()))
    }

    /**
     * 格式化yyyy-MM-dd时间格式
     */
    @JvmStatic
    fun formatDate(date: Date): String {
        return SimpleDateFormat(DATE_PATTERN).format(date)
    }

    /**
     * 判断是否是今天
     */
    @JvmStatic
    fun isToday(date: Date): Boolean {
        return formatDate(date) == formatToday()
    }

}
