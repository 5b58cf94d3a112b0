/*
 * Flattens a course detail record into an Android Parcel and rebuilds it from one. writeToParcel
 * and createFromParcel must visit the fields in the same order. Nullable numbers, the Boolean and
 * the video list get an int presence flag first. Nested parcelables go through writeParcelable and
 * readParcelable, while each CourseVideoData item is written with its own writer and read back
 * through its CREATOR.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.AppShareReqData
import com.rendazo.android.common.data.LinkData

data class CourseDetailData(
    val cover: String?,
    val gmtCreate: String?,
    val id: Long?,
    val des: String?,
    val introduce: String?,
    val introduceUrl: String?,
    val name: String?,
    val isBuy: Boolean?,
    val price: String?,
    val buyLink: LinkData?,
    val salePrice: String?,
    val showPrice: String?,
    val tag: String?,
    val type: Int?,
    val title: String?,
    val shareUrl: String?,
    val shareDescribe: String?,
    val itemList: List<CourseVideoData>?,
    val appShareReq: AppShareReqData?
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.cover)
        dest.writeString(this.gmtCreate)
        // Presence flag: 0 means null and nothing follows, and 1 is followed by the value. For id
        // 42 the parcel holds 1, then the long 42.
        if (this.id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.id)
        }
        dest.writeString(this.des)
        dest.writeString(this.introduce)
        dest.writeString(this.introduceUrl)
        dest.writeString(this.name)
        if (this.isBuy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, so isBuy = true gives the pair 1, 1 and false gives
            // 1, 0.
            dest.writeInt(if (this.isBuy) 1 else 0)
        }
        dest.writeString(this.price)
        dest.writeParcelable(this.buyLink, flags)
        dest.writeString(this.salePrice)
        dest.writeString(this.showPrice)
        dest.writeString(this.tag)
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.type)
        }
        dest.writeString(this.title)
        dest.writeString(this.shareUrl)
        dest.writeString(this.shareDescribe)
        // Items are written back to back after the count, with no per-item class marker, so the
        // reader must already know their type.
        if (this.itemList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.itemList.size)
            this.itemList.forEach { it.writeToParcel(dest, flags) }
        }
        // Written last, so createFromParcel must read it last too.
        dest.writeParcelable(this.appShareReq, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseDetailData> {
        /**
         * Reads mirror writeToParcel step for step. Inserting, removing or reordering a field on
         * one side shifts every later read and corrupts the result.
         */
        override fun createFromParcel(source: Parcel): CourseDetailData {
            val cover = source.readString()
            val gmtCreate = source.readString()
            val id = if (source.readInt() == 0) null else source.readLong()
            val des = source.readString()
            val introduce = source.readString()
            val introduceUrl = source.readString()
            val name = source.readString()
            // A leading 0 yields null. Otherwise the next int decides, and any nonzero value
            // counts as true.
            val isBuy = if (source.readInt() == 0) null else source.readInt() != 0
            val price = source.readString()
            // This class's loader is used to find the class named in the parcel for buyLink.
            val buyLink: LinkData? = source.readParcelable(CourseDetailData::class.java.classLoader)
            val salePrice = source.readString()
            val showPrice = source.readString()
            val tag = source.readString()
            val type = if (source.readInt() == 0) null else source.readInt()
            val title = source.readString()
            val shareUrl = source.readString()
            val shareDescribe = source.readString()
            // itemList and appShareReq are read inside the argument list. Kotlin evaluates
            // arguments in the order written, which keeps these reads after shareDescribe and in
            // write order.
            return CourseDetailData(
                cover = cover,
                gmtCreate = gmtCreate,
                id = id,
                des = des,
                introduce = introduce,
                introduceUrl = introduceUrl,
                name = name,
                isBuy = isBuy,
                price = price,
                buyLink = buyLink,
                salePrice = salePrice,
                showPrice = showPrice,
                tag = tag,
                type = type,
                title = title,
                shareUrl = shareUrl,
                shareDescribe = shareDescribe,
                itemList = if (source.readInt() == 0) null else {
                    // The count sizes the list up front. A count of 0 gives an empty list, which
                    // is distinct from the null case.
                    val size = source.readInt()
                    ArrayList<CourseVideoData>(size).apply {
                        for (i in 0 until size) {
                            val item = CourseVideoData.CREATOR.createFromParcel(source)
                            add(item)
                        }
                    }
                },
                appShareReq = source.readParcelable(CourseDetailData::class.java.classLoader)
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<CourseDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
