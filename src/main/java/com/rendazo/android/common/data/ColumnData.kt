/*
 * Describes a column entry with icon, key, name, tag, optional link, image name and unread count,
 * and parcels it in declaration order. icon, tag and unreadNumber are var so callers can update
 * them after creation, and every argument defaults to null.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class ColumnData(
        var icon: String? = null,
        val key: String? = null,
        val name: String? = null,
        var tag: String? = null,
        val link: LinkData? = null,
        val imTipNameImage: String? = null,
        var unreadNumber: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ColumnData> {
        override fun createFromParcel(parcel: Parcel): ColumnData {
            return ColumnData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) LinkData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ColumnData?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(tag)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        parcel.writeString(imTipNameImage)
        // unreadNumber uses a 0/1 flag: a count of 5 writes 1 then 5, while null writes only 0.
        // let yields writeInt's Unit, so the elvis branch runs only when the count is null.
        parcel.apply {
            unreadNumber?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
