/*
 * Moves a search result, made of a list of MallData and three nullable Long counters, across an
 * Android Parcel. A Parcel carries no field names, so writeToParcel and the Parcel constructor
 * must handle the fields in the same order: current, data, size, total. CREATOR is the entry point
 * that calls that constructor.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class MallSearchData(
    val current: Long?,
    val data: List<MallData>?,
    val size: Long?,
    val total: Long?
): Parcelable {
    /**
     * Each field starts with an int flag. A 0 means null and nothing else follows for that field,
     * while a 1 means the value comes next.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            val list = ArrayList<MallData>(count)
            for (i in 0 until count) {
                list.add(MallData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(current)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to read back. For
            // example, a list of two is written as 1, 2, item, item.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(size)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallSearchData> {
        override fun createFromParcel(parcel: Parcel): MallSearchData {
            return MallSearchData(parcel)
        }

        override fun newArray(size: Int): Array<MallSearchData?> {
            return arrayOfNulls(size)
        }
    }

}
