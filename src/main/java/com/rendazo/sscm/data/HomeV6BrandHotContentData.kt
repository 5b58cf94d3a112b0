/*
 * Holds a pair of icon strings, an optional list of content items and an optional link, and moves
 * them into an Android Parcel and back. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them in that same order, so the two must change together. The
 * list is written as a presence flag, then a count, then each item's own parcel form.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class HomeV6BrandHotContentData(
    val selectedIcon:String?=null,
    val unselectedIcon:String?=null,
    val itemList:List<Home6OpContentItemData>?=null,
    val link:LinkData?=null,
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeV6BrandHotContentData> = object : Parcelable.Creator<HomeV6BrandHotContentData> {
            override fun createFromParcel(parcel: Parcel): HomeV6BrandHotContentData {
                return HomeV6BrandHotContentData(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0)null else {
                    val size = parcel.readInt()
                    ArrayList<com.rendazo.sscm.data.Home6OpContentItemData>(size).apply {
                        repeat(size) {
                            this.add(Home6OpContentItemData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readParcelable(HomeV6BrandHotContentData::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<HomeV6BrandHotContentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedIcon)
        dest.writeString(unselectedIcon)
        if(itemList== null )dest.writeInt( 0) else {
            dest.writeInt( 1)
            dest.writeInt(itemList.size)
            for (element in itemList) {
                element.writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(link, flags)
    }
}
