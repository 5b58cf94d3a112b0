/*
 * Holds one shop listing for display in a multi-type list adapter, which uses itemType to choose
 * the row layout, and carries it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. Each nullable Boolean, Double
 * or Int is preceded by an int presence flag: 0 means null, 1 means a value follows. Adding,
 * removing or reordering a field means changing both sides together.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData
import kotlin.jvm.Transient

data class SquareShopDataV3(
    var aoiName: String?,
    var code: String?,
    var deployed: Boolean?,
    var downSubtitle: String?,
    var frontDoorUrl: String?,
    var hasVideo: Boolean?,
    var latitude: Double?,
    var leftSubtitle: String?,
    var downRightSubtitle: String?,
    var link: LinkData?,
    var longitude: Double?,
    var monthRent: String?,
    var platformSurveyTagUrl: String?,
    var rightSubtitle: String?,
    var shopId: Int?,
    var shopName: String?,
    var tagList: MutableList<String>?,
    var title: String?,
    var unlocked: Boolean?,
    var isAuthenticate: Int?,
    @Transient
    override var itemType: Int,
) : MultiItemEntity, Parcelable {
    /**
     * Reads in exactly the writeToParcel order. For deployed=false the parcel holds 1 then 0: the
     * flag passes takeIf, and the next int gives false. For null only 0 was written, so takeIf
     * yields null and no second int is consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { (parcel.readInt() != 0) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { (parcel.readInt() != 0) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SquareShopDataV3::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { (parcel.readInt() != 0) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aoiName)
        parcel.writeString(code)
        // Writes the presence flag, then encodes the Boolean as 1 or 0 in a second int.
        if (deployed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deployed == true) 1 else 0)
        }
        parcel.writeString(downSubtitle)
        parcel.writeString(frontDoorUrl)
        if (hasVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasVideo == true) 1 else 0)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        parcel.writeString(leftSubtitle)
        parcel.writeString(downRightSubtitle)
        // A null link is written as a null marker, and the constructor reads it back as null using
        // this class's class loader.
        parcel.writeParcelable(link, flags)
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeString(monthRent)
        parcel.writeString(platformSurveyTagUrl)
        parcel.writeString(rightSubtitle)
        if (shopId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shopId!!)
        }
        parcel.writeString(shopName)
        // Pairs with createStringArrayList, so a null list reads back as null and any other list
        // as an ArrayList.
        parcel.writeStringList(tagList)
        parcel.writeString(title)
        if (unlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unlocked == true) 1 else 0)
        }
        if (isAuthenticate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAuthenticate!!)
        }
        // Written without a flag because itemType is a non-null Int. It matches the constructor's
        // final readInt.
        parcel.writeInt(itemType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SquareShopDataV3> {
        override fun createFromParcel(parcel: Parcel): SquareShopDataV3 {
            return SquareShopDataV3(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills when it unparcels an array of this
         * type.
         */
        override fun newArray(size: Int): Array<SquareShopDataV3?> {
            return arrayOfNulls(size)
        }
    }
}
