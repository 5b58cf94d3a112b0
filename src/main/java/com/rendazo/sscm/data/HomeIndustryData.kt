/*
 * Models an industry category tree in which each node has a code, a name and optional children,
 * and writes the whole tree to a Parcel recursively. Each node writes its two strings, then a
 * presence flag, then, if children exist, a count followed by each child in the same format.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class HomeIndustryData(
    val code: String? = null,
    val name: String? = null,
    val children: List<HomeIndustryData>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeIndustryData> {
        override fun createFromParcel(parcel: Parcel): HomeIndustryData {
            return HomeIndustryData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = arrayListOf<HomeIndustryData>()
                    // Each child is read through CREATOR again. A list written as flag 1 with
                    // count 0 comes back as an empty list, not null.
                    repeat(parcel.readInt()) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<HomeIndustryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children.size)
            for (c in children) {
                c.writeToParcel(dest, flags)
            }
        }
    }
}
