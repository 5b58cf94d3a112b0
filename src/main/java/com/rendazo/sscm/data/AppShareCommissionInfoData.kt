/*
 * Holds an optional title and an optional list of AppShareCommissionItemInfoData entries. It
 * parcels the title string first, then a null flag, then a count, then each entry's fields inline.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AppShareCommissionInfoData(
    val title: String?,
    val itemList: List<AppShareCommissionItemInfoData>?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppShareCommissionInfoData> {
            override fun createFromParcel(parcel: Parcel): AppShareCommissionInfoData {
                return AppShareCommissionInfoData(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<AppShareCommissionItemInfoData>(count).apply {
                            // Pre-sizes the ArrayList to count, then reads that many entries
                            // through the entry CREATOR in the same order the writer walked
                            // itemList.
                            repeat(count) {
                                add(
                                    AppShareCommissionItemInfoData.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AppShareCommissionInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null list writes only 0. An empty list writes 1, 0, so it comes back empty rather than
        // null. With three entries the stream is 1, 3 and then three strings per entry.
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            itemList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
