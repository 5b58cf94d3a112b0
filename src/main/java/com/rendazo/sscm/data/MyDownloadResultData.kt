/*
 * Holds a nullable list of download entries with current, size and total counters, each defaulting
 * to zero.
 */
package com.rendazo.sscm.data

data class MyDownloadResultData(
    var current: Int = 0,
    var data: List<MyDownloadData>? = null,
    var size: Int = 0,
    var total: Int = 0
)
