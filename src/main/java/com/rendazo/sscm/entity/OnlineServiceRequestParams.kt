/*
 * Carries the parameters of an online service request between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, and each
 * nullable number is preceded by an int flag of 0 or 1.
 */
package com.rendazo.sscm.entity

import android.os.Parcel
import android.os.Parcelable

data class OnlineServiceRequestParams(
    val type: Int?,
    val title: String?,
    val cardId: Long?,
    val cardCode: String?,
    val serviceId: Long?,
    var sendText: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OnlineServiceRequestParams> = Creator()
    }

    class Creator : Parcelable.Creator<OnlineServiceRequestParams> {
        override fun createFromParcel(parcel: Parcel): OnlineServiceRequestParams {
            // Reads in exactly the write order. A flag of 0 means no value follows, so a null
            // cardId consumes only that 0 and its readLong is skipped.
            return OnlineServiceRequestParams(
                type = if (parcel.readInt() == 0) null else {parcel.readInt()},
                title= parcel.readString(),
                cardId = if (parcel.readInt() == 0) null else parcel.readLong(),
                cardCode = parcel.readString(),
                serviceId = if (parcel.readInt() == 0) null else parcel.readLong(),
                sendText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnlineServiceRequestParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 alone marks null, and 1 is followed by the value.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // Strings need no flag because Parcel.writeString accepts null.
        parcel.writeString(title)
        if (cardId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cardId)
        }
        parcel.writeString(cardCode)
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serviceId)
        }
        parcel.writeString(sendText)
    }
}
