/*
 * Carries one tab's id, optional param and name, and optional tracking data through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the four fields in the same
 * order: id, param, name, trackData.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkTrackData

data class TabData(
    val id: Int,
    val param: String? = null,
    val name: String? = null,
    var trackData: LinkTrackData? = null,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(param)
        parcel.writeString(name)
        // If trackData is null, writeParcelable records a null marker, so readParcelable below
        // gives null back. A non-null value is resolved with TabData's class loader.
        parcel.writeParcelable(trackData, flags)
    }

    companion object CREATOR : Parcelable.Creator<TabData> {
        override fun createFromParcel(parcel: Parcel): TabData {
            return TabData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(TabData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TabData?> {
            return arrayOfNulls(size)
        }
    }
}
