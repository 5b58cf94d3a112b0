/*
 * Wraps the compare parameter list for a report generation request.
 */
package com.rendazo.sscm.data

data class GenerateReportRequestParams(
    val compareParamList:List<GenerateReportParams>?=null
)
