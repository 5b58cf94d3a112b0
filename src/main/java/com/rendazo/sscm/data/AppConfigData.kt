/*
 * Immutable app configuration holder in which every field may be null.
 */
package com.rendazo.sscm.data

data class AppConfigData(
    val version: Long?,
    val minApp: String?,
    val home: List<HomeConfigData>?,
    val map: MapConfigData?,
    val partnerShow: Boolean?
)
