/*
 * Moves a mall name and an optional list of coordinate points through an Android Parcel, with each
 * point written by its own writeToParcel and rebuilt by its CREATOR in the same order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSurroundingBusinessDistrictData(
    val mallName: String?,
    val coordinates: List<SearchSurroundingBusinessDistrictPointData>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(mallName)
            // A 0/1 flag keeps a null list apart from an empty one: null writes only 0, while an
            // empty list writes 1 and then a size of 0.
            if (coordinates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(coordinates.size)
                // Points follow the size back to back with no per-point flag, so two points write
                // 1, 2, then each point's fields in turn.
                coordinates.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchSurroundingBusinessDistrictData> {
            override fun createFromParcel(source: Parcel): SearchSurroundingBusinessDistrictData = source.run {
                SearchSurroundingBusinessDistrictData(
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<SearchSurroundingBusinessDistrictPointData>().apply {
                            repeat(readInt()) {
                                add(SearchSurroundingBusinessDistrictPointData.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SearchSurroundingBusinessDistrictData?> = arrayOfNulls(size)
        }
    }
}
