/*
 * Describes a location or fence; every property is a nullable var defaulting to null, so any
 * subset may be set.
 */
package com.rendazo.sscm.ui.querydata.model

data class Gps(
    var cityCode: String? = null,
    var fence: String? = null,
    var fenceList: List<Any>? = null,
    var fenceType: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var poiName: String? = null,
    var radiusKm: Double? = null
)
