/*
 * Carries a coupon's price strings and validity period as display strings plus two nullable
 * epoch-style Long timestamps, and makes them Parcelable. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, so adding or reordering a field means changing
 * both together.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class NewUserCouponData(
        var originalPrice: String? = null,
        var disCountPrice: String? = null,
        var payPrice: String? = null,
        var validityStartTime: String? = null,
        var validityEndTime: String? = null,
        var validityStartTimeStamp: Long? = null,
        var validityEndTimeStamp: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewUserCouponData> = object : Parcelable.Creator<NewUserCouponData> {
            override fun createFromParcel(source: Parcel): NewUserCouponData =
                NewUserCouponData(source)

            override fun newArray(size: Int): Array<NewUserCouponData?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(originalPrice)
            writeString(disCountPrice)
            writeString(payPrice)
            writeString(validityStartTime)
            writeString(validityEndTime)
            // writeValue tags each value with its type, so null timestamps round-trip without a
            // separate flag.
            writeValue(validityStartTimeStamp)
            writeValue(validityEndTimeStamp)
        }
    }
}
