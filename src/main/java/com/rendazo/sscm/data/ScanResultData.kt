/*
 * Mutable holder for text, two URL strings and an optional numeric code.
 */
package com.rendazo.sscm.data

data class ScanResultData(
    var text: String?,
    var url: String?,
    var localUrl: String?,
    var code: Int? = null,
)
