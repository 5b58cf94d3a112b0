/*
 * Groups parameters around a coordinate; lat and lng default to 0.0 rather than null, so an unset
 * point reads as 0,0.
 */
package com.rendazo.sscm.ui.querydata.model

data class PoiParamModel(
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var radius: Double? = null,
    var search: String? = null,
    var city: String? = null,
    var queryStyle: Int? = null
)
