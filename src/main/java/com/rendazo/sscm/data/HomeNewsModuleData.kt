/*
 * Holds an optional top and bottom news entry and writes them to a Parcel. Each entry is written
 * as an int presence flag, followed by the entry's own fields when present. The Parcel constructor
 * reads back in the same order, so writeToParcel and the constructor must change together.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class HomeNewsModuleData(
    val top: HomeNewsData?,
    val bottom: HomeNewsData?
) : Parcelable {
    /**
     * A flag of 0 yields null and reads nothing more for that slot; any other value reads a
     * HomeNewsData inline at the current position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeNewsData.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else HomeNewsData.CREATOR.createFromParcel(
            parcel
        )
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            top.writeToParcel(parcel, flags)
        }
        if (bottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottom.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeNewsModuleData> {
        override fun createFromParcel(parcel: Parcel): HomeNewsModuleData = HomeNewsModuleData(parcel)
        override fun newArray(size: Int): Array<HomeNewsModuleData?> = arrayOfNulls(size)
    }

}
