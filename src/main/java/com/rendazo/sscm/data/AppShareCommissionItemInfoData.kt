/*
 * Holds one commission entry's pre, price and tag strings. It parcels them as three plain strings
 * with no presence flag or length prefix.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class AppShareCommissionItemInfoData(
    val pre: String?,
    val price: String?,
    val tag: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppShareCommissionItemInfoData> {
            override fun createFromParcel(parcel: Parcel): AppShareCommissionItemInfoData {
                return AppShareCommissionItemInfoData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AppShareCommissionItemInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order pre, price, tag must match createFromParcel. Price stays a String, so no numeric
     * parsing happens during parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pre)
        parcel.writeString(price)
        parcel.writeString(tag)
    }
}
