/*
 * Parcels one search option: an optional NameValueEntity column and an optional list of
 * NameValueEntity values. Writing and reading use the same flag-then-value layout as the other
 * search classes, so the constructor must mirror writeToParcel exactly.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.sscm.entity.NameValueEntity
import kotlinx.parcelize.parcelableCreator

data class MallSearchOptionChildData(
    val column: NameValueEntity?,
    val nameValues: List<NameValueEntity>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<NameValueEntity>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            val list = ArrayList<NameValueEntity>(count)
            for (i in 0 until count) {
                list.add(parcelableCreator<NameValueEntity>().createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (column == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            column.writeToParcel(parcel, flags)
        }
        if (nameValues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes first so the reading loop knows where the list ends. An empty list is
            // written as 1, 0.
            parcel.writeInt(nameValues.size)
            for (entity in nameValues) {
                entity.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallSearchOptionChildData> {
        override fun createFromParcel(parcel: Parcel): MallSearchOptionChildData {
            return MallSearchOptionChildData(parcel)
        }

        override fun newArray(size: Int): Array<MallSearchOptionChildData?> {
            return arrayOfNulls(size)
        }
    }
}
