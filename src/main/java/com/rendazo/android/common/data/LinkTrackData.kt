/*
 * Parcels the moduleId and btnId strings with no presence flags, since writeString and readString
 * carry nulls themselves. LinkData writes this class inline after its own flag, so the two reads
 * here must stay in the same order as the two writes.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class LinkTrackData(
        val moduleId: String?,
        val btnId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moduleId)
        parcel.writeString(btnId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkTrackData> {
        override fun createFromParcel(parcel: Parcel): LinkTrackData {
            return LinkTrackData(parcel)
        }

        override fun newArray(size: Int): Array<LinkTrackData?> {
            return arrayOfNulls(size)
        }
    }
}
