/*
 * Parcels a legend attribute made of a key, a value and a title, all nullable strings written and
 * read in that order. attrValue is a var, so unlike the other two it can change after
 * construction.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class LegendItemData(
    val attrKey: String? = null,
    var attrValue: String? = null,
    val attrTitle: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LegendItemData> {
        override fun createFromParcel(parcel: Parcel): LegendItemData {
            // Reads are positional, so reordering them would silently swap field contents.
            return LegendItemData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LegendItemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(attrKey)
            writeString(attrValue)
            writeString(attrTitle)
        }
    }
}
