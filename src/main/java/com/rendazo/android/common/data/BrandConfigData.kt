/*
 * Moves a brand promotion card's texts, prices, scrolling texts, goods id, optional link, type and
 * description through an Android Parcel. Fields are written in declaration order and read back in
 * the same order by CREATOR, so adding or moving a field needs matching edits in both
 * writeToParcel and createFromParcel.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class BrandConfigData(
        val cover: String?,
        val price: String?,
        val salePrice: String?,
        val showPrice: String?,
        val bigTitle: String?,
        val smallTitle: String?,
        val tag: String?,
        val scrolledTexts: List<String>?,
        val statusStr: String?,
        val goodsId: String?,
        val link: LinkData?,
        val type: String?,
        val des: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandConfigData> {
        override fun createFromParcel(parcel: Parcel): BrandConfigData {
            return BrandConfigData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LinkData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int): Array<BrandConfigData?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(price)
        parcel.writeString(salePrice)
        parcel.writeString(showPrice)
        parcel.writeString(bigTitle)
        parcel.writeString(smallTitle)
        parcel.writeString(tag)
        // writeStringList pairs with createStringArrayList: a null list reads back as null and an
        // empty list as empty, keeping its place in the sequence.
        parcel.writeStringList(scrolledTexts)
        parcel.writeString(statusStr)
        parcel.writeString(goodsId)
        // The link gets a presence int: 0 for null, or 1 followed by LinkData's own fields, which
        // createFromParcel checks before calling LinkData.CREATOR.
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeString(des)
    }
}
