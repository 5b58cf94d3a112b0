/*
 * Carries a list of strings and an optional link through an Android Parcel, writing the list
 * before the link and reading them back in that order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class HomeV6SearchContentData(
    val textList:List<String>?=null,
    val link:LinkData?=null
):Parcelable{
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeV6SearchContentData> = object : Parcelable.Creator<HomeV6SearchContentData> {
            override fun createFromParcel(parcel: Parcel): HomeV6SearchContentData {
                return HomeV6SearchContentData(
                parcel.createStringArrayList(),
                parcel.readParcelable(HomeV6SearchContentData::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<HomeV6SearchContentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList writes -1 for a null list, which createStringArrayList turns back into
        // null rather than an empty list.
        dest.writeStringList(textList)
        dest.writeParcelable(link, flags)
    }
}
