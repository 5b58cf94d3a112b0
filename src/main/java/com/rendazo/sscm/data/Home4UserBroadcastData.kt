/*
 * Holds an icon string and an optional list of broadcast items, and moves both through an Android
 * Parcel. The Parcel constructor and writeToParcel must stay in step: the icon comes first, then a
 * 0/1 flag, then the item count, and then each item written by its own writeToParcel.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户播报
 */
data class Home4UserBroadcastData(
    val icon: String?,
    val list: List<Home4UserBroadcastItemData>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then size and items
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            Home4UserBroadcastItemData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        // A null list writes only 0, so it reads back as null. An empty list writes 1 and then 0,
        // so it reads back as an empty list.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of nulls that the platform fills.
     */
    companion object CREATOR : Parcelable.Creator<Home4UserBroadcastData> {
        override fun createFromParcel(parcel: Parcel): Home4UserBroadcastData {
            return Home4UserBroadcastData(parcel)
        }

        override fun newArray(size: Int): Array<Home4UserBroadcastData?> {
            return arrayOfNulls(size)
        }
    }
}
