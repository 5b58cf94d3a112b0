/*
 * Holds a search hint, an icon and a link, passed through a Parcel in that order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class Home3SearchData(
    val hint: String?,
    val icon: String?,
    val link: LinkData?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hint)
        dest.writeString(icon)
        // Writing the link last matches CREATOR, which reads it after both strings.
        dest.writeParcelable(link, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Home3SearchData> {
            // Uses this class's loader so readParcelable can rebuild the nested link.
            override fun createFromParcel(parcel: Parcel) = Home3SearchData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Home3SearchData::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<Home3SearchData>(size)
        }
    }
}
