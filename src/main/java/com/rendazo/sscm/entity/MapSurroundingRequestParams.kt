/*
 * Carries a radius, a place name and a latitude/longitude pair, all nullable, as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.rendazo.sscm.entity

import android.os.Parcel
import android.os.Parcelable

//周边看看参数
data class MapSurroundingRequestParams(
    val radiusInKm: Double?,
    val poiName: String?,
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them; a stored null stays null, and as?
     * Double gives null for any non-Double value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(radiusInKm)
        parcel.writeString(poiName)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MapSurroundingRequestParams> {
        override fun createFromParcel(parcel: Parcel): MapSurroundingRequestParams {
            return MapSurroundingRequestParams(parcel)
        }

        override fun newArray(size: Int): Array<MapSurroundingRequestParams?> {
            return arrayOfNulls(size)
        }
    }
}
