/*
 * Holds one unit's address and image, plus a self label and image name, and passes them through a
 * Parcel as four strings. createFromParcel must read them back in the same fixed order.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 单元信息
 */
data class UnitInfoData(
    var address: String? = null,
    var image: String? = null,
    @Transient
    val selfItem: Item = Item(),
    var selfLabel: String? = null,
    var selfImageName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel, and selfItem is left out of
        // the parcel.
        out.writeString(address)
        out.writeString(image)
        out.writeString(selfLabel)
        out.writeString(selfImageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitInfoData> =
            object : Parcelable.Creator<UnitInfoData> {
                override fun createFromParcel(parcel: Parcel): UnitInfoData {
                    val address = parcel.readString()
                    val image = parcel.readString()
                    val selfLabel = parcel.readString()
                    val selfImageName = parcel.readString()
                    // Named arguments skip selfItem, so the copy gets a fresh default Item instead
                    // of the sender's.
                    return UnitInfoData(address, image, selfLabel = selfLabel, selfImageName = selfImageName)
                }

                override fun newArray(size: Int): Array<UnitInfoData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
