/*
 * Wraps an optional image string and an optional link so they can travel through an Android
 * Parcel. CREATOR rebuilds an instance by reading the same two values in the order writeToParcel
 * writes them.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class ImageLink(val image: String? = null, val link: LinkData? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageLink> {
        /**
         * The image is read before the link, matching writeToParcel, because a Parcel stores
         * values by position rather than by name.
         */
        override fun createFromParcel(parcel: Parcel): ImageLink {
            return ImageLink(
                parcel.readString(),
                parcel.readParcelable(ImageLink::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ImageLink?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeParcelable(link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


}
