package com.rendazo.sscm.data

import e4.c_2

/**
 * Each entry defaults to null, so any mix of entries may be missing and each needs its own check.
 */
data class MapGeocoderAddressReference(
    @c_2("town")
    val town: MapGeocoderReferenceItem? = null,
    @c_2("famous_area")
    val famousArea: MapGeocoderReferenceItem? = null,
    @c_2("street")
    val street: MapGeocoderReferenceItem? = null,
    @c_2("crossroad")
    val crossroad: MapGeocoderReferenceItem? = null,
    @c_2("street_number")
    val streetNumber: MapGeocoderReferenceItem? = null,
    @c_2("business_area")
    val businessArea: MapGeocoderReferenceItem? = null,
    @c_2("landmark_l1")
    val landmarkL1: MapGeocoderReferenceItem? = null,
    @c_2("landmark_l2")
    val landmarkL2: MapGeocoderReferenceItem? = null,
)
