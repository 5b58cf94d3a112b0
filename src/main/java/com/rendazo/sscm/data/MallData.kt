/*
 * Carries a mall's details as nullable strings and makes them Parcelable. A Parcel keeps values
 * only by position, so createFromParcel has to read the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class MallData(
    val builtArea: String?,
    val code: String?,
    val city: String?,
    val name: String?,
    val openingDate: String?,
    val shopCount: String?,
    val url: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MallData> {
        override fun createFromParcel(parcel: Parcel): MallData {
            // Reads the seven strings back in constructor order. A new field must go at the same
            // position here and in writeToParcel, or later values land in the wrong properties.
            return MallData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MallData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null fields are still written, so each value keeps its position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(builtArea)
        dest.writeString(code)
        dest.writeString(city)
        dest.writeString(name)
        dest.writeString(openingDate)
        dest.writeString(shopCount)
        dest.writeString(url)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
