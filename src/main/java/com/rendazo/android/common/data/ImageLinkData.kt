/*
 * Pairs a required image with an optional link for parceling. Each part is written in its own
 * class's parcel format, so both are laid out back to back in one Parcel.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class ImageLinkData(
        val image: ImageData,
        val link: LinkData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            ImageData(parcel),
            parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    LinkData(parcel)
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        image.writeToParcel(parcel, flags)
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

    companion object CREATOR : Parcelable.Creator<ImageLinkData> {
        override fun createFromParcel(parcel: Parcel): ImageLinkData {
            return ImageLinkData(parcel)
        }

        override fun newArray(size: Int): Array<ImageLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
