/*
 * Holds a media URL and an int type tag, parcelled as one string then one int, which the Parcel
 * constructor reads back in that same order.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

/**
 * type defaults to TYPE_PICTURE (0) and TYPE_VIDEO is 1. Nothing checks the value, so any other
 * int passes through the parcel unchanged.
 */
data class MediaData(
        val url: String? = null,
        val type: Int = TYPE_PICTURE
): Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<MediaData> {
        const val TYPE_PICTURE = 0
        const val TYPE_VIDEO = 1

        override fun createFromParcel(parcel: Parcel): MediaData {
            return MediaData(parcel)
        }

        override fun newArray(size: Int): Array<MediaData?> {
            return arrayOfNulls(size)
        }
    }

}
