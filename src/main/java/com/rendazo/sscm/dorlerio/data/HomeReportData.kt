/*
 * Holds one report entry as plain data, with every field nullable and defaulting to null so that
 * any subset can be supplied. The companion constants name integer values for status.
 */
package com.rendazo.sscm.dorlerio.data

import com.rendazo.android.common.data.ColumnData

data class HomeReportData(
    val code: String? = null,
    val name: String? = null,
    val gmtModified: String? = null,
    val userName: String? = null,
    val fence: String? = null,
    val pic: String? = null,
    val lon: Double? = null,
    val lat: Double? = null,
    val status: Int? = null,
    val industry: String? = null,
    val reportColumn: ColumnData?=null,
    val viewCnt: String? = null
){
    companion object{
        //已审核
        const val STATUS_AUDITED = 1
        //未生成
        const val STATUS_UNCREATED = 2
        //已占用
        const val STATUS_BOUGHT = 3
    }
}
