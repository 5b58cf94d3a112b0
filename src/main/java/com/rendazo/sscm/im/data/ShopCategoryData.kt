/*
 * Shop category entry with merchant ID, name, count and type, made Parcelable by hand so it can be
 * passed in an Intent or Bundle. The write and read sides must keep the same field order:
 * merchantId, name, num, type.
 */
package com.rendazo.sscm.im.data

import android.os.Parcel
import android.os.Parcelable

data class ShopCategoryData(
    val merchantId: Long?,
    val name: String?,
    val num: Int?,
    val type: Int?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by a flag: 1 then the value, or 0 alone. For example,
        // num = 5 writes 1, 5, and num = null writes only 0.
        if (merchantId != null) {
            parcel.writeInt(1)
            parcel.writeLong(merchantId)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so name needs no flag.
        parcel.writeString(name)
        if (num != null) {
            parcel.writeInt(1)
            parcel.writeInt(num)
        } else {
            parcel.writeInt(0)
        }
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopCategoryData> {
        override fun createFromParcel(parcel: Parcel): ShopCategoryData {
            // Arguments are evaluated left to right, so each flag is read before its value, in the
            // order writeToParcel wrote them.
            return ShopCategoryData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShopCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
