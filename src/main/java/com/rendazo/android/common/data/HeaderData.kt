/*
 * Carries a small title, a big title and an optional link across Android Parcels. Fields are
 * written and read back in the same fixed order, and the link is preceded by an int flag so the
 * reader knows whether a nested LinkData follows.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class HeaderData(
        val smallTitle: String?,
        val bigTitle: String?,
        val link: LinkData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    LinkData(parcel)
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallTitle)
        parcel.writeString(bigTitle)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderData> {
        override fun createFromParcel(parcel: Parcel): HeaderData {
            return HeaderData(parcel)
        }

        override fun newArray(size: Int): Array<HeaderData?> {
            return arrayOfNulls(size)
        }
    }
}
