/*
 * Mutable holder for a chosen point of interest: city, name, address, a Tencent Map LatLng and an
 * optional radius in kilometres, along with a fixed scale of radius presets.
 */
package com.rendazo.sscm.data

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class PoiData {
    var cityName: String? = null
    var poiName: String? = null
    var address: String? = null
    var poiLocation: LatLng? = null
    var radiusInKm: Double? = null

    /**
     * Falls back to the One preset when no radius is set, so null gives 1.0 while a set 2.0 stays
     * 2.0.
     */
    fun getOrDefaultRadiusInKm(): Double {
        return radiusInKm ?: Companion.Radius.One.value
    }

    /**
     * Leaves every field null until it is assigned.
     */
    constructor()

    constructor(
        cityName: String?,
        poiName: String?,
        address: String?,
        poiLocation: LatLng?,
        radiusInKm: Double?
    ) {
        this.cityName = cityName
        this.poiName = poiName
        this.address = address
        this.poiLocation = poiLocation
        this.radiusInKm = radiusInKm
    }

    companion object {
        /**
         * Each preset pairs a radius with a zoom value that falls as the radius grows, from 16 at
         * 0.5 km down to 13.6 at 3 km.
         */
        enum class Radius(val value: Double, val zoom: Float) {
            HalfOfOne(0.5, 16f),
            One(1.0, 15f),
            Two(2.0, 14f),
            Three(3.0, 13.6f)
            ;
        }
    }
}
