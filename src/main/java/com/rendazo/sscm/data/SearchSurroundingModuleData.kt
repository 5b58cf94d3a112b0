/*
 * Wraps one surrounding-search module (background, tag, goods id, content and link) for passing
 * through an Android Parcel. content is written inline after a 1/0 presence int and read back by
 * its CREATOR. link uses writeParcelable and is resolved with this class's loader on read.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

import com.rendazo.android.common.data.LinkData

data class SearchSurroundingModuleData(
    val background: String?,
    var tag: String?,
    val goodsId: String?,
    val content: SearchSurroundingModuleContentData?,
    val link: LinkData?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchSurroundingModuleData> {
        override fun createFromParcel(parcel: Parcel): SearchSurroundingModuleData {
            return SearchSurroundingModuleData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) SearchSurroundingModuleContentData.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable(SearchSurroundingModuleData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<SearchSurroundingModuleData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(tag)
        parcel.writeString(goodsId)
        if (content != null) {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(link, flags)
    }
}
