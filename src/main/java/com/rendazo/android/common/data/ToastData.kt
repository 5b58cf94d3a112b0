/*
 * Carries a toast's optional int type and message across a Parcel, using a presence flag so that a
 * null type survives the round trip.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class ToastData(val type: Int?, val msg: String?) : Parcelable {
    /**
     * The first readInt is the presence flag, and only when it is nonzero is the second readInt
     * taken as the type; for example, 1 then 2 gives type 2.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when present
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToastData> {
            override fun createFromParcel(parcel: Parcel): ToastData {
                return ToastData(parcel)
            }

            override fun newArray(size: Int): Array<ToastData?> {
                return arrayOfNulls(size)
            }
        }

        enum class ToastType(val type: Int) {
            Success(1),
            Failure(2),
            Normal(3),
        }
    }
}
