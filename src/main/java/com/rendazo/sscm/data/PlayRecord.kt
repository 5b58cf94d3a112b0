/*
 * Holds a play record, made of item, prefix, play and total strings plus an optional LinkData, and
 * flattens it into a Parcel. createFromParcel reads the five values in the same order
 * writeToParcel writes them.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

/**
 * 播放记录
 */
data class PlayRecord(
    val playItemStr: String?,
    val playLink: LinkData?,
    val playPreStr: String?,
    val playStr: String?,
    val totalItemStr: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayRecord> {
        override fun createFromParcel(parcel: Parcel) = PlayRecord(
            parcel.readString(),
            parcel.readParcelable(PlayRecord::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PlayRecord?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playItemStr)
        dest.writeParcelable(playLink, flags)
        dest.writeString(playPreStr)
        dest.writeString(playStr)
        dest.writeString(totalItemStr)
    }
}
