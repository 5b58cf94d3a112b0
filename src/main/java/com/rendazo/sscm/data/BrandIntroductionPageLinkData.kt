/*
 * Carries one link card (title, icon, target link, card code and description) as a Parcelable, so
 * it can be passed in an Intent or Bundle. writeToParcel and Creator must use the same field
 * order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class BrandIntroductionPageLinkData(
    val title: String?,
    val icon: String?,
    val link: LinkData?,
    val cardCode: String?,
    val desc: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandIntroductionPageLinkData> = Creator()
    }

    class Creator : Parcelable.Creator<BrandIntroductionPageLinkData> {
        override fun createFromParcel(parcel: Parcel): BrandIntroductionPageLinkData {
            // Reads follow writeToParcel's exact order. Swapping two readString calls would
            // silently swap their fields.
            return BrandIntroductionPageLinkData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(BrandIntroductionPageLinkData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BrandIntroductionPageLinkData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(icon)
        // writeParcelable stores the class name, so a null link reads back as null.
        out.writeParcelable(link, flags)
        out.writeString(cardCode)
        out.writeString(desc)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
