/*
 * Parcelable holder for a custom area's links, menu entries, title, icons and image, sent between
 * Android components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Nullable nested objects carry a
 * leading 0/1 presence flag, and the menu list also carries its size. Any change to one side must
 * be mirrored on the other, or later fields read the wrong bytes.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class QDV4CustomAreaData(
    val addCount:QDCustomLinkData?=null,
    val menu:MutableList<QDV4Service>?=mutableListOf(),
    val textLink:QDCustomLinkData?=null,
    val title:String?=null,//标题
    val vipIcon:String?=null,//vip图标
    val link:LinkData?=null,
    val imageUrl:String?=null,
):Parcelable{

    /**
     * For example, a two-entry menu writes 1, then 2, then each entry's own data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (addCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addCount.writeToParcel(parcel, flags)
        }
        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses this count to know how many entries to read.
            parcel.writeInt(menu.size)
            for (entry in menu) {
                entry.writeToParcel(parcel, flags)
            }
        }
        if (textLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textLink.writeToParcel(parcel, flags)
        }
        // writeString records null itself, so these strings need no flag.
        parcel.writeString(title)
        parcel.writeString(vipIcon)
        parcel.writeParcelable(link, flags)
        parcel.writeString(imageUrl)
    }

    /**
     * Returning 0 means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QDV4CustomAreaData> {
        override fun createFromParcel(parcel: Parcel): QDV4CustomAreaData {
            // Only a 0 tag gives null; any other value reads the object.
            val tag1 = parcel.readInt()
            val addCount1=if (tag1 == 0) null
            else QDCustomLinkData.createFromParcel(parcel)
            val tag2 = parcel.readInt()
            val menu1=if (tag2 == 0) null
            else {
                val listM= mutableListOf<QDV4Service>()
                // An empty menu round-trips as an empty list, not null, because tag 1 is still
                // written.
                val n4 = parcel.readInt()
                for (i in 0 until  n4) {
                    val entry=QDV4Service.CREATOR.createFromParcel(parcel)
                    listM.add(entry)
                }
                listM
            }
            val tag3 = parcel.readInt()
            val textLink1=if (tag3 == 0) null else QDCustomLinkData.createFromParcel(parcel)
            // Kotlin evaluates the arguments left to right, so the reads match the write order of
            // title, vipIcon, link and imageUrl.
            return QDV4CustomAreaData(addCount1,menu1,textLink1,parcel.readString(),parcel.readString(),parcel.readParcelable(QDV4CustomAreaData::class.java.classLoader),parcel.readString())
        }

        override fun newArray(size: Int): Array<QDV4CustomAreaData?> {
            return Array(size){null}
        }
    }
}
