/*
 * Describes one benefit entry and serializes it as a Parcelable. The nullable Int type needs an
 * explicit presence flag, while the strings and the nested LinkData rely on Parcel's own null
 * handling.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class BenefitLinkData(
    val benefitType: Int?, // 权益类型 1:普通 2：免费已用完 3：VIP 4：S VIP
    val highLight: String?, // 高亮文本
    val icon: String?,
    val link: LinkData?,
    val name: String?,
    val unit: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when present
        if (benefitType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: benefitType 3 is written as 1 then 3, while null is written as a single 0,
            // so the reader consumes either one or two ints.
            parcel.writeInt(benefitType)
        }
        parcel.writeString(highLight)
        parcel.writeString(icon)
        // Reading this back needs a class loader that can resolve LinkData, which createFromParcel
        // supplies.
        parcel.writeParcelable(link, flags)
        parcel.writeString(name)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenefitLinkData> {
        /**
         * These values match the benefitType codes listed on the property.
         */
        const val TYPE_FREE_BENEFIT = 1
        const val TYPE_FREE_USED_UP = 2
        const val TYPE_VIP = 3
        const val TYPE_S_VIP = 4

        override fun createFromParcel(parcel: Parcel): BenefitLinkData {
            return BenefitLinkData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(BenefitLinkData::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BenefitLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
