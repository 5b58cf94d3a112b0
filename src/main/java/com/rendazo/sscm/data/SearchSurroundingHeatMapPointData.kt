/*
 * A nullable latitude/longitude pair that can cross a Parcel. Each coordinate is written as an int
 * presence flag (0 for null, 1 otherwise), followed by the double only when present.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSurroundingHeatMapPointData(
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * breaks decoding.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<SearchSurroundingHeatMapPointData> {
        override fun createFromParcel(parcel: Parcel): SearchSurroundingHeatMapPointData {
            return SearchSurroundingHeatMapPointData(parcel)
        }

        override fun newArray(size: Int): Array<SearchSurroundingHeatMapPointData?> {
            return arrayOfNulls(size)
        }
    }
}
