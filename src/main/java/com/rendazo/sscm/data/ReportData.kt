/*
 * Holds a nullable list of Report entries, where null differs from an empty list.
 */
package com.rendazo.sscm.data

data class ReportData(
    val data: List<Report>?
)
