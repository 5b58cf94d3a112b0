/*
 * Parcels a titled group of MallSearchOptionChildData entries, which MallSearchPageData nests
 * twice. The field order in writeToParcel must match the order the Parcel constructor reads.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class MallSearchOptionData(
    val title: String?,
    val optionList:List<MallSearchOptionChildData>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            val list = ArrayList<MallSearchOptionChildData>(count)
            for (i in 0 until count) {
                list.add(MallSearchOptionChildData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (optionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null optionList is written as flag 1, then its size, then each child in order.
            // A null list writes only 0.
            parcel.writeInt(optionList.size)
            for (option in optionList) {
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallSearchOptionData> {
        override fun createFromParcel(parcel: Parcel): MallSearchOptionData {
            return MallSearchOptionData(parcel)
        }

        override fun newArray(size: Int): Array<MallSearchOptionData?> {
            return arrayOfNulls(size)
        }
    }

}
