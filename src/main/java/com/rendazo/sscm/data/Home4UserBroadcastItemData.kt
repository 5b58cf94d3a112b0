/*
 * Carries one broadcast entry (user name, text and an optional LinkData) through a Parcel, with
 * both directions using the same field order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

/**
 * 用户播报-内容
 */
data class Home4UserBroadcastItemData(
    val userName: String?,
    val text: String?,
    val link: LinkData?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The nested LinkData is rebuilt with
     * this class's class loader, and a null link written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Home4UserBroadcastItemData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(text)
        parcel.writeParcelable(link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Home4UserBroadcastItemData> {
        /**
         * Home4UserBroadcastData calls this once per item after it reads the item count.
         */
        override fun createFromParcel(parcel: Parcel): Home4UserBroadcastItemData {
            return Home4UserBroadcastItemData(parcel)
        }

        override fun newArray(size: Int): Array<Home4UserBroadcastItemData?> {
            return arrayOfNulls(size)
        }
    }
}
