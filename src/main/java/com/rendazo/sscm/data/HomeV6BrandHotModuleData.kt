/*
 * Describes a module with a title, a description, a link, a background, an icon and a list of
 * HomeV6BrandHotContentData entries, and moves it through an Android Parcel. Each nested entry is
 * written by calling its own writeToParcel and read back with that class's CREATOR, so the whole
 * tree shares one parcel stream. Every field must therefore be read in exactly the order it was
 * written.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class HomeV6BrandHotModuleData(
    val title:String?=null,
    val desc:String?=null,
    val link:LinkData?=null,
    val background:String?=null,
    val icon:String?=null,
    val contentList:List<HomeV6BrandHotContentData>?=null,
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeV6BrandHotModuleData> = object : Parcelable.Creator<HomeV6BrandHotModuleData> {
            override fun createFromParcel(parcel: Parcel): HomeV6BrandHotModuleData {
                return HomeV6BrandHotModuleData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(HomeV6BrandHotModuleData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0)null else {
                    val size = parcel.readInt()
                    ArrayList<com.rendazo.sscm.data.HomeV6BrandHotContentData>(size).apply {
                        repeat(size) {
                            this.add(HomeV6BrandHotContentData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                )
            }

            override fun newArray(size: Int): Array<HomeV6BrandHotModuleData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeParcelable(link, flags)
        dest.writeString(background)
        dest.writeString(icon)
        // For example, a two-entry list writes 1, then 2, then both entries back to back, while a
        // null list writes only 0.
        if(contentList== null )dest.writeInt( 0) else {
            dest.writeInt( 1)
            dest.writeInt(contentList.size)
            for (element in contentList) {
                element.writeToParcel(dest, flags)
            }
        }
    }
}
