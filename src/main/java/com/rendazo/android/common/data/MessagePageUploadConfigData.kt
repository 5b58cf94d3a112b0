/*
 * Pairs an optional type string with an optional list of page ids and parcels them as a string
 * followed by a string list, read back in that order.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class MessagePageUploadConfigData(val type: String?, val pageIds: List<String>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeStringList(pageIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessagePageUploadConfigData> {
            override fun createFromParcel(parcel: Parcel): MessagePageUploadConfigData {
                return MessagePageUploadConfigData(parcel)
            }

            override fun newArray(size: Int): Array<MessagePageUploadConfigData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps each upload mode to its string form; since type is a plain String, nothing forces a
         * parcelled value to match one of these.
         */
        enum class PageUploadType(val type: String) {
            Current("current"), All("all")
        }
    }
}
