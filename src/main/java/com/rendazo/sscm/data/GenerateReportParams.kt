/*
 * Optional inputs for generating a report; each of the three fields defaults to null.
 */
package com.rendazo.sscm.data

data class GenerateReportParams(
    val gps: PointParams? = null,
    val goodsId: String? = null,
    val industry: IndustryParams? = null,
)
