/*
 * Holds a title with a list of recommendation strings, written to a Parcel as the title then the
 * list, and read back by CREATOR in that same order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class AppShareSuggestionInfoData(
    val title: String?,
    val recommendList: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(recommendList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppShareSuggestionInfoData> {
        override fun createFromParcel(parcel: Parcel): AppShareSuggestionInfoData {
            // createStringArrayList gives null when a null list was written, so a null
            // recommendList survives the round trip.
            return AppShareSuggestionInfoData(parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<AppShareSuggestionInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
