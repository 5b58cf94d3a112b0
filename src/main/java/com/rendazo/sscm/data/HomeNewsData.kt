/*
 * Holds a home news block made of an icon, a description and an optional list of scrolled items,
 * with the list written inline. The list is encoded as a presence int, then a size, then each
 * item's own writeToParcel output. createFromParcel reads it back in that order through
 * HomeNewsScrolledData.CREATOR.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class HomeNewsData(
    val icon: String?,
    val desc: String?,
    val scroll: List<HomeNewsScrolledData>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(desc)
        if (scroll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scroll.size)
            scroll.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeNewsData> {
        override fun createFromParcel(parcel: Parcel): HomeNewsData {
            return HomeNewsData(
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // Only a flag of 0 gives null. Any other value counts as present, and the next
                    // int is read as the item count, so a count of 0 restores an empty list.
                    0 -> null
                    else -> {
                        val readInt = parcel.readInt()
                        val arrayList: ArrayList<HomeNewsScrolledData> = arrayListOf()
                        for (i in 0 until readInt) {
                            arrayList.add(HomeNewsScrolledData.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HomeNewsData?> {
            return arrayOfNulls(size)
        }
    }
}
