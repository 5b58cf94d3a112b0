/*
 * Carries one home-screen brand entry as eight nullable strings plus an optional link, and
 * round-trips it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay
 * in lockstep: fields are written and read by position in constructor order, strings first and the
 * link last. Reordering or adding a field on only one side shifts every later value into the wrong
 * property.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class HomeBrandData(
    val brandCode: String? = null,
    val brandTopVideo: String? = null,
    val rulesTag1: String? = null,
    val rulesTag2: String? = null,
    val logoUrl: String? = null,
    val brandFrameImage: String? = null,
    val brandName: String? = null,
    val joinTotalCost: String? = null,

    val link: LinkData? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeBrandData> {
        override fun createFromParcel(parcel: Parcel): HomeBrandData {
            // Arguments are positional, so each readString here matches the writeString in the
            // same position in writeToParcel.
            return HomeBrandData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(HomeBrandData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<HomeBrandData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandCode)
        dest.writeString(brandTopVideo)
        dest.writeString(rulesTag1)
        dest.writeString(rulesTag2)
        dest.writeString(logoUrl)
        dest.writeString(brandFrameImage)
        dest.writeString(brandName)
        dest.writeString(joinTotalCost)
        // writeParcelable stores the link's class name with its contents, and a null link comes
        // back as null from readParcelable.
        dest.writeParcelable(link, flags)
    }
}
