/*
 * Parcels a name, a value, a content string and an optional int type. Only value is mutable; the
 * other fields are fixed after construction.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class KeyValueData(
        val name: String?,
        var value: String? = null,
        val content: String?,
        val type: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(content)
        // When type is set, the let block writes the 1 flag before returning type, which the outer
        // writeInt then stores, giving 1 then type; when type is null, only 0 is written, which
        // matches the reader's flag check.
        parcel.writeInt(type?.let {
            parcel.writeInt(1)
            type
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyValueData> {
        override fun createFromParcel(parcel: Parcel): KeyValueData {
            return KeyValueData(parcel)
        }

        override fun newArray(size: Int): Array<KeyValueData?> {
            return arrayOfNulls(size)
        }
    }
}
