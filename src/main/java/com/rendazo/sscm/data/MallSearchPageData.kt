/*
 * Parcels the data for a mall search page: three nullable strings followed by two optional
 * MallSearchOptionData groups, search and order. The constructor reads exactly the sequence
 * writeToParcel produces, so a change to one side needs the same change on the other.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class MallSearchPageData(
    val goodsId: String?,
    val head: String?,
    val hint: String?,
    val search: MallSearchOptionData?,
    val order: MallSearchOptionData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MallSearchOptionData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MallSearchOptionData.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsId)
        parcel.writeString(head)
        parcel.writeString(hint)
        // Nested objects are written with writeToParcel directly and without a class name, so the
        // reader must already know their type.
        if (search == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            search.writeToParcel(parcel, flags)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallSearchPageData> {
        override fun createFromParcel(parcel: Parcel): MallSearchPageData {
            return MallSearchPageData(parcel)
        }

        override fun newArray(size: Int): Array<MallSearchPageData?> {
            return arrayOfNulls(size)
        }
    }
}
