/*
 * Carries a banner's name, picture address, optional link and ad settings, id and optional auth
 * value across an Android Parcel. writeToParcel emits the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class BannerData(
        val name: String?,
        val pictureUrl: String?,
        val link: LinkData?,
        val ad: AdConfig? = null,
        val id: Long,
        val auth: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LinkData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AdConfig.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<BannerData?> = Array(size) { null }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pictureUrl)
        // A 0/1 marker precedes each nullable nested object so the reader knows whether LinkData
        // or AdConfig fields follow; without it every later field would be misread.
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        if (ad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ad.writeToParcel(parcel, flags)
        }
        parcel.writeLong(id)
        // writeValue stores a type tag with the value, so a null auth survives and readValue
        // returns it as Int?.
        parcel.writeValue(auth)
    }

    override fun describeContents(): Int = 0
}
