/*
 * Holds one brand introduction entry and parcels its fields in a fixed order that createFromParcel
 * reads back identically, with the nullable type written as a presence flag plus value.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class BrandIntroData(
    val name: String? = null,
    val type: Int? = null,
    val resource: List<String>? = null,
    val url: String? = null,
    val tags: List<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BrandIntroData> {
        /**
         * Known values for type; nothing here checks that type is one of them.
         */
        const val SOURCE_TYPE_VIDEO = 1
        const val SOURCE_TYPE_IMAGE = 2

        override fun createFromParcel(parcel: Parcel): BrandIntroData {
            return BrandIntroData(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<BrandIntroData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Flag 0 alone means null; otherwise 1 then the value, so an image type is written as 1,2.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // String lists go through the Parcel's own list format, which createStringArrayList reads
        // back in the same position.
        parcel.writeStringList(resource)
        parcel.writeString(url)
        parcel.writeStringList(tags)
    }
}
