/*
 * Carries one VIP promotion offer, with its prices, discount text, countdown and id, as a
 * Parcelable so Android can pass it between components. writeToParcel writes the fields in a fixed
 * order and Creator reads them back in that same order, so the two must always be changed
 * together.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class VipPromoteData(
    val countDown: Int?,
    val discountInfo: String?,
    val discount: String?,
    val discountPrice: String?,
    val firstContent: String?,
    val id: Long?,
    val name: String?,
    val price: String?,
    val secondContent: String?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag followed by the value
        val countDown = this.countDown
        if (countDown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countDown)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(discountInfo)
        parcel.writeString(discount)
        parcel.writeString(discountPrice)
        parcel.writeString(firstContent)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(secondContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VipPromoteData> {
        override fun createFromParcel(parcel: Parcel): VipPromoteData {
            // Reads in the exact write order; for example, countDown 30 was written as 1 then 30,
            // so flag 1 leads to readInt returning 30, while flag 0 gives null.
            return VipPromoteData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Lets the platform build typed arrays when unparcelling lists of offers.
         */
        override fun newArray(size: Int): Array<VipPromoteData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up when recreating
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VipPromoteData> = Creator()
    }
}
