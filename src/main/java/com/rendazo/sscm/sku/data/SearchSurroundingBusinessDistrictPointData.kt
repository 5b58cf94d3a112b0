/*
 * Carries one latitude/longitude pair across a Parcel, with a presence flag before each value so
 * that either coordinate can be null on its own.
 */
package com.rendazo.sscm.sku.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSurroundingBusinessDistrictPointData (
    val latitude: Double? = null,
    val longitude: Double? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For latitude 31.2 and a null longitude, this writes int 1, double 31.2, then int 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        out.writeDouble(longitude)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSurroundingBusinessDistrictPointData> =
            object : Parcelable.Creator<SearchSurroundingBusinessDistrictPointData> {
                override fun createFromParcel(parcel: Parcel): SearchSurroundingBusinessDistrictPointData {
                    // Kotlin evaluates arguments left to right, so the latitude flag and value are
                    // read before the longitude ones, which matches the write order. The two
                    // conditions are written in opposite forms, but both treat a flag of 0 as
                    // null.
                    return SearchSurroundingBusinessDistrictPointData(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() != 0) parcel.readDouble() else null
                    )
                }

                override fun newArray(size: Int): Array<SearchSurroundingBusinessDistrictPointData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
