/*
 * Carries a ranking title and an optional column list. They are parceled as the title, a presence
 * flag, then a count and each ColumnData via writeParcelable.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.ColumnData

data class HomeRankData(
    val title: String?,
    val columnList: List<ColumnData>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ColumnData>().apply {
                // The count is read once when the range is built, so the loop consumes exactly the
                // items written; for example, three columns write 1, 3, then three parcelables.
                for (i in 0 until parcel.readInt()) {
                    add(parcel.readParcelable(HomeRankData::class.java.classLoader))
                }
            }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null list writes only the 0 flag, while an empty list writes 1 then 0, so the two stay
        // distinct after reading.
        if (columnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(columnList.size)
            for (data in columnList) {
                parcel.writeParcelable(data, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<HomeRankData> {
        override fun createFromParcel(parcel: Parcel): HomeRankData = HomeRankData(parcel)
        override fun newArray(size: Int): Array<HomeRankData?> = arrayOfNulls(size)
    }
}
