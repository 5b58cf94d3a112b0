/*
 * Mutable, nullable pair of a report instance id and wait time.
 */
package com.rendazo.sscm.data

data class SeeMarketReportData(
    var reportInstanceId: String?, var waitTime: Int?
)
