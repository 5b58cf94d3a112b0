/*
 * Holds one page of BrandConfigData results with current, size and total counters, and parcels it.
 * The write order is current, then a presence flag, count and entries for data, then size and
 * total. The Parcel constructor mirrors that order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.BrandConfigData

data class CourseResultData(
    var current: Int = 0,
    var data: List<BrandConfigData>? = null,
    var size: Int = 0,
    var total: Int = 0
) : Parcelable {
    /**
     * The suppression covers casting the list built with nullable elements to
     * List<BrandConfigData>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // entries read back as null are kept in the list
        if (parcel.readInt() == 0) null else mutableListOf<BrandConfigData?>().apply {
            // A count of 0 yields an empty list, not null. Each entry is restored with this
            // class's loader.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(CourseResultData::class.java.classLoader))
            }
        } as List<BrandConfigData>,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(current)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // data is a var, so Kotlin cannot smart-cast it after the null check, hence the !!.
            parcel.writeInt(data!!.size)
            for (one in data!!) {
                // writeParcelable records each entry's class so readParcelable can rebuild it.
                parcel.writeParcelable(one, flags)
            }
        }
        parcel.writeInt(size)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseResultData> {
        override fun createFromParcel(parcel: Parcel): CourseResultData {
            return CourseResultData(parcel)
        }

        override fun newArray(size: Int): Array<CourseResultData?> {
            return arrayOfNulls(size)
        }
    }
}
