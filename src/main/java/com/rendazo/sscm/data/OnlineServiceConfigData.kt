/*
 * Groups a nullable robotId with two OnlineServiceData entries, normal and report, each nullable.
 */
package com.rendazo.sscm.data

data class OnlineServiceConfigData(
    val robotId: Long?,
    val normalService: OnlineServiceData?,
    val reportService: OnlineServiceData?
)
