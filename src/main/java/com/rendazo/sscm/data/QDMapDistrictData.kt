/*
 * Holds a mall name and its outline points, either possibly null.
 */
package com.rendazo.sscm.data

data class QDMapDistrictData(
    val mallName: String?,
    val coordinates: List<QDMapPointData>?
)
