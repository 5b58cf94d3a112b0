/*
 * Pairs an optional scrolling-text string with an optional LinkData, parceled as a string and then
 * a parcelable, and read back in that order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class HomeNewsScrolledData(
    val scrolledTexts: String?,
    val link: LinkData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(HomeNewsScrolledData::class.java.classLoader)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scrolledTexts)
        parcel.writeParcelable(link, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomeNewsScrolledData> {
        override fun createFromParcel(parcel: Parcel): HomeNewsScrolledData = HomeNewsScrolledData(parcel)
        override fun newArray(size: Int): Array<HomeNewsScrolledData?> = arrayOfNulls(size)
    }

}
