/*
 * Packs a mall name and an optional list of coordinate points into an Android Parcel and rebuilds
 * it from one. writeToParcel writes the name, then a presence flag, then the list size and each
 * point through the point class's own writer. CREATOR reads the same fields in the same order, so
 * any change to one side must be matched on the other.
 */
package com.rendazo.sscm.sku.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSurroundingBusinessDistrictData (
    val mallName: String? = null,
    val coordinates: List<SearchSurroundingBusinessDistrictPointData>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of fields here is the format that createFromParcel reads back. A null list writes
     * only the flag 0, so nothing else follows it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mallName)
        // A 0/1 flag marks whether the list is present, followed by its size and items
        if (coordinates == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        out.writeInt(coordinates.size)
        for (point in coordinates) {
            point.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSurroundingBusinessDistrictData> =
            object : Parcelable.Creator<SearchSurroundingBusinessDistrictData> {
                override fun createFromParcel(parcel: Parcel): SearchSurroundingBusinessDistrictData {
                    val mallName = parcel.readString()
                    val coordinates: ArrayList<SearchSurroundingBusinessDistrictPointData>?
                    if (parcel.readInt() == 0) {
                        coordinates = null
                    } else {
                        val size = parcel.readInt()
                        // The size read from the parcel presizes the list. For example, a size of
                        // 2 leads to two calls to the point creator.
                        coordinates = ArrayList(size)
                        repeat(size) {
                            coordinates.add(SearchSurroundingBusinessDistrictPointData.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return SearchSurroundingBusinessDistrictData(
                        mallName,
                        coordinates
                    )
                }

                override fun newArray(size: Int): Array<SearchSurroundingBusinessDistrictData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
