package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

class ConditionalInputSelectData() : Parcelable {
    /**
     * Reads back the single int written by writeToParcel, keeping the parcel position in step.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    var prefBrand: String? = null
    var prefIndustry: String? = null
    var avoidBrand: String? = null
    var consumptionLevel:ConditionalInputKeyValueData? = null
    /**
     * Only one int is written. The four properties are not parceled, so a rebuilt copy has them
     * all null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)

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
