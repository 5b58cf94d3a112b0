package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

class ConditionalInputSelectData() : Parcelable {
    /**
     * Reads back what writeToParcel wrote, in its order: the leading int, then the four selections.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
        prefBrand = parcel.readString()
        prefIndustry = parcel.readString()
        avoidBrand = parcel.readString()
        consumptionLevel = parcel.readParcelable(ConditionalInputKeyValueData::class.java.classLoader)
    }

    var prefBrand: String? = null
    var prefIndustry: String? = null
    var avoidBrand: String? = null
    var consumptionLevel:ConditionalInputKeyValueData? = null
    /**
     * A leading int, then the four selections, so a rebuilt copy keeps them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(prefBrand)
        parcel.writeString(prefIndustry)
        parcel.writeString(avoidBrand)
        parcel.writeParcelable(consumptionLevel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConditionalInputSelectData> {
        override fun createFromParcel(parcel: Parcel): ConditionalInputSelectData {
            return ConditionalInputSelectData(parcel)
        }

        override fun newArray(size: Int): Array<ConditionalInputSelectData?> {
            return arrayOfNulls(size)
        }
    }
}
