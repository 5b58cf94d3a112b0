/*
 * Holds one goods entry with a selection flag and parcels it by hand; writeToParcel and
 * createFromParcel must keep the same field order, and each nullable Int or Boolean field is
 * preceded by a presence marker.
 */
package com.rendazo.sscm.community.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class CommunityGoodsItemData(
    val refId:String?,
    val goodsGroup:String?,
    val iconUrl:String?,
    val identityType:Int?,
    val link:LinkData?,
    val name:String?,
    @Transient var isSelect:Boolean? = false
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refId)
        parcel.writeString(goodsGroup)
        parcel.writeString(iconUrl)
        // Marker 0 means null; marker 1 is followed by the value, telling the reader whether a
        // second Int comes.
        if (identityType == null) {
            parcel.writeInt(0/*false*/)
        } else {
            parcel.writeInt(1/*true*/)
            parcel.writeInt(identityType)
        }
        parcel.writeParcelable(link,flags)
        parcel.writeString(name)
        // A local copy lets the null check smart-cast the var; true is written as 1 then 1.
        val isSelect = this.isSelect
        if (isSelect == null) {
            parcel.writeInt(0/*false*/)
        } else {
            parcel.writeInt(1/*true*/)
            parcel.writeInt(if (isSelect) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunityGoodsItemData> {
        override fun createFromParcel(parcel: Parcel): CommunityGoodsItemData {
            // Fields are read in write order; each nonzero marker triggers a second readInt.
            return CommunityGoodsItemData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(CommunityGoodsItemData::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<CommunityGoodsItemData?> {
            return arrayOfNulls(size)
        }
    }
}
