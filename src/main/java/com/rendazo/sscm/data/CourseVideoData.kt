/*
 * Holds one video entry (creation time, id, free flag, duration-like time string and title) and
 * parcels it. The nullable id and isFree are each preceded by an int flag, 0 meaning null. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class CourseVideoData(
    val gmtCreate: String?,
    val id: Long?,
    val isFree: Int?,
    val time: String?,
    val title: String?
) : Parcelable {
    /**
     * The presence flag is read before each nullable number; the order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gmtCreate)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // isFree 0 is written as 1 then 0 and reads back as 0; only a null value writes the single
        // 0.
        if (isFree == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFree)
        }
        parcel.writeString(time)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what the platform looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CourseVideoData> {
        override fun createFromParcel(parcel: Parcel): CourseVideoData {
            return CourseVideoData(parcel)
        }

        override fun newArray(size: Int): Array<CourseVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
