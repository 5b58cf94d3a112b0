/*
 * Holds the pre, suffix and title strings for one brand detail row. It parcels them as three
 * strings in that order, with no presence flag or length prefix.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class AppShareBrandDetailItemData(
    val pre: String?,
    val suffix: String?,
    val title: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppShareBrandDetailItemData> {
            override fun createFromParcel(parcel: Parcel): AppShareBrandDetailItemData {
                return AppShareBrandDetailItemData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AppShareBrandDetailItemData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing marks where this row ends, so the enclosing list's count tells the reader how many
     * rows follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pre)
        parcel.writeString(suffix)
        parcel.writeString(title)
    }
}
