/*
 * Groups a nullable title with a nullable list of PayWayData options.
 */
package com.rendazo.sscm.data

data class PaySettlementPayWayData(
    val title: String?,
    val payList: List<PayWayData>?,
)
