/*
 * Holds an optional list of page ids and moves it across a Parcel, with CREATOR letting Android
 * rebuild instances from what writeToParcel wrote.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class MessageDialogDisplayConfigData(val pageIds: List<String>?) : Parcelable {
    /**
     * A null list written by writeStringList comes back as null here, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(pageIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageDialogDisplayConfigData> {
            override fun createFromParcel(parcel: Parcel): MessageDialogDisplayConfigData {
                return MessageDialogDisplayConfigData(parcel)
            }

            override fun newArray(size: Int): Array<MessageDialogDisplayConfigData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
