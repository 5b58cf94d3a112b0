/*
 * Makes an intro entry (tags plus two strings) Parcelable, writing and reading tags, url and video
 * in one fixed order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class IntroResource(
    val tags: MutableList<String>?,
    val url: String?,
    val video: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IntroResource> {
        override fun createFromParcel(parcel: Parcel): IntroResource {
            return IntroResource(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IntroResource?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Changing this order without changing createFromParcel would shift values into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(tags)
        parcel.writeString(url)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }
}
