/*
 * Wraps one optional latitude and longitude pair as a Parcelable, storing each coordinate as a
 * presence flag followed by the value only when the value is present.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSurroundingBusinessDistrictPointData(
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Parcel has no nullable double, so 0 marks null and 1 comes before the value:
            // latitude 31.2 with no longitude writes 1, 31.2, 0.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchSurroundingBusinessDistrictPointData> {
            override fun createFromParcel(source: Parcel): SearchSurroundingBusinessDistrictPointData = source.run {
                SearchSurroundingBusinessDistrictPointData(
                    if (readInt() == 0) {
                        null
                    } else {
                        readDouble()
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        readDouble()
                    }
                )
            }

            override fun newArray(size: Int): Array<SearchSurroundingBusinessDistrictPointData?> = arrayOfNulls(size)
        }
    }
}
