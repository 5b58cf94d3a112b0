/*
 * Groups a titled section of content items with a more link and a list-view type, and moves the
 * whole section through a Parcel. Because the class is both Parcelable and a MultiItemEntity,
 * itemType travels with the data. The constructor reads title, desc, moreLink, the flagged item
 * list and then itemType, in the same order that writeToParcel writes them.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData

/**
 * 运营资讯数据
 */
data class Home6OpContentData(
    val title: String?,
    val desc: String?,
    val moreLink: LinkData?,
    val itemList: List<Home6OpContentItemData>?,
    override var itemType: Int = 0,
) : Parcelable, MultiItemEntity {

    /**
     * moreLink is rebuilt with this class's class loader. itemType is read last, so any new field
     * must take the same position in both methods.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Home6OpContentData::class.java.classLoader),
        // presence flag, then size and items
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            Home6OpContentItemData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeParcelable(moreLink, flags)
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            for (item in itemList) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Written last to match the final readInt in the constructor, so an itemType set before
        // parceling is kept.
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The TYPE_* constants sit on the CREATOR companion, so they are reached as
     * Home6OpContentData.TYPE_BRAND and so on. The default itemType of 0 equals TYPE_BRAND.
     */
    companion object CREATOR : Parcelable.Creator<Home6OpContentData> {
        const val TYPE_BRAND = 0
        const val TYPE_INFO = 1
        const val TYPE_MUST_WATCH = 2

        override fun createFromParcel(parcel: Parcel): Home6OpContentData {
            return Home6OpContentData(parcel)
        }

        override fun newArray(size: Int): Array<Home6OpContentData?> {
            return arrayOfNulls(size)
        }
    }

}
