/*
 * Pairs a member image with an optional LinkData and writes them to a Parcel as one string, then
 * the link through writeParcelable. createFromParcel reads them back in that order, using this
 * class's class loader to resolve the link's type.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class QueryDataVipData(
    val image: String?,// 会员图标
    val link: LinkData?,// 会员跳链
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeParcelable(link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryDataVipData> {
        override fun createFromParcel(parcel: Parcel): QueryDataVipData {
            return QueryDataVipData(
                image = parcel.readString(),
                link = parcel.readParcelable(QueryDataVipData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<QueryDataVipData?> {
            return arrayOfNulls(size)
        }
    }
}
