/*
 * Holds an image's size and URLs in Parcelable form. Each nullable Int is stored as a presence
 * flag followed, only when present, by its value, so the constructor must consume exactly what
 * writeToParcel emitted, in the same order.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class ImageData(
        val width: Int? = null,
        val height: Int? = null,
        val url: String? = null,
        val videoUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(url)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel): ImageData {
            return ImageData(parcel)
        }

        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }
}
