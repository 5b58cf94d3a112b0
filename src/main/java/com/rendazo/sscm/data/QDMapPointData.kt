/*
 * Carries an optional latitude and longitude through an Android Parcel. Each coordinate is written
 * as an int presence flag, with the double following only when the flag is set.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class QDMapPointData(
    val lat: Double?,
    val lng: Double?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the first flag/double pair becomes lat and the
     * second becomes lng. For example, a null lat with lng 121.5 is written as 0, 1, 121.5 and
     * reads back as (null, 121.5).
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }

        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lng)
        }
    }

    companion object CREATOR : Parcelable.Creator<QDMapPointData> {
        override fun createFromParcel(parcel: Parcel): QDMapPointData {
            return QDMapPointData(parcel)
        }

        override fun newArray(size: Int): Array<QDMapPointData?> {
            return arrayOfNulls(size)
        }
    }
}
