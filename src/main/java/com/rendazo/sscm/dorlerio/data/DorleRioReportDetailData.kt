/*
 * Holds the area detail that API.reportDetail returns: analysis sections, a fence string,
 * coordinates and a shop list, each nullable.
 */
package com.rendazo.sscm.dorlerio.data

data class DorleRioReportDetailData(
    val crowd: Crowd? = null,
    val customer: Customer? = null,
    val industry: SuitableIndustry? = null,
    val location: BestPosition? = null,
    val fence: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val shopList: List<ShopData>? = null,
)
