/*
 * Holds an icon, name, tag and optional LinkData, and round-trips them through a Parcel: the three
 * strings in order, then the link via writeParcelable. That call records the link's class so
 * readParcelable can rebuild it with this class's loader. A null link is written as null and read
 * back as null.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class QueryDataPageMoreData(
    val icon: String?,
    val name: String?,
    val tag: String?,
    val link: LinkData?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeParcelable(link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryDataPageMoreData> {
        override fun createFromParcel(parcel: Parcel): QueryDataPageMoreData {
            return QueryDataPageMoreData(
                icon = parcel.readString(),
                name = parcel.readString(),
                tag = parcel.readString(),
                link = parcel.readParcelable(QueryDataPageMoreData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<QueryDataPageMoreData?> {
            return arrayOfNulls(size)
        }
    }
}
