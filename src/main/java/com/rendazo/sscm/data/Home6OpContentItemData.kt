/*
 * Carries one content card (tag, name, icon, link, extra text and label strings) through a Parcel,
 * reading and writing its six fields in the same order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class Home6OpContentItemData(
    val tag: String?,
    val name: String?,
    val icon: String?,
    val link: LinkData?,
    val ext: String?,
    val labelList: List<String>?
) : Parcelable {
    /**
     * labelList is rebuilt with createStringArrayList, which pairs with writeStringList. A null
     * list reads back as null, and an empty list reads back as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Home6OpContentItemData::class.java.classLoader),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeParcelable(link, flags)
        parcel.writeString(ext)
        parcel.writeStringList(labelList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands off to the Parcel constructor. Home6OpContentData calls it directly
     * for each card after it reads the count.
     */
    companion object CREATOR : Parcelable.Creator<Home6OpContentItemData> {
        override fun createFromParcel(parcel: Parcel): Home6OpContentItemData {
            return Home6OpContentItemData(parcel)
        }

        override fun newArray(size: Int): Array<Home6OpContentItemData?> {
            return arrayOfNulls(size)
        }
    }
}
