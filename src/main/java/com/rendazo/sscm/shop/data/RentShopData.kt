/*
 * Holds one rent-shop entry with an icon, a title, three titled content columns, a bottom title
 * with an optional first tag and a tag list, an id and a link. It is Parcelable. writeToParcel
 * writes the fields in constructor order, and the creator passes positional reads straight into
 * the constructor, so the two sequences must stay aligned.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

/**
 * 租铺
 */
data class RentShopData(
    /**
     * 底部标签列表
     */
    val bottomTagList: List<String>? = null,

    /**
     * 底部标题
     */
    val bottomTitle: String? = null,

    /**
     * 底部标题可能有的标签
     */
    val bottomFirstTag: String?=null,

    val icon: String? = null,
    val id: Int? = null,
    /**
     * 列内容
     */

    val leftContent: String? = null,
    /**
     * 列标题
     */
    val leftContentTitle: String? = null,
    /**
     * 列内容
     */
    val middleContent: String? = null,
    /**
     * 列标题
     */
    val middleContentTitle: String? = null,
    /**
     * 列内容
     */
    val rightContent: String? = null,
    /**
     * 列标题
     */
    val rightContentTitle: String?=null,
    val title: String? = null,
    val link: LinkData?=null,
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RentShopData> {
            override fun createFromParcel(parcel: Parcel) = RentShopData(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(RentShopData::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<RentShopData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * This order defines the layout the creator above reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bottomTagList)
        parcel.writeString(bottomTitle)
        parcel.writeString(bottomFirstTag)
        parcel.writeString(icon)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(leftContent)
        parcel.writeString(leftContentTitle)
        parcel.writeString(middleContent)
        parcel.writeString(middleContentTitle)
        parcel.writeString(rightContent)
        parcel.writeString(rightContentTitle)
        parcel.writeString(title)
        parcel.writeParcelable(link, flags)
    }
}
