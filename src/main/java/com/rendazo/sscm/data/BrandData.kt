/*
 * Carries one brand's details and lets Android pass them between components by writing every field
 * to a Parcel in a fixed order and reading them back in that same order. Nullable Boolean and Int
 * fields are written as a presence flag followed by the value, so null survives the round trip,
 * while strings rely on the Parcel's own null handling.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class BrandData(
    val code: String?,
    val name: String?,
    val logo: String?,
    val pinyin: String?,
    val categoryCode: String?,
    val categoryName: String?,//品类
    val secondCategoryCode: String?,
    val secondCategoryName: String?,//二级品类
    val joinTotalCost: String?,
    val isRecord: Boolean?,
    val formedStr: String?,//跟进中
    val link: LinkData?,
    val shopNum: Int?,//已开店数量
    val joinNumTotal: Int?//已加盟数量
) : Parcelable {
    /**
     * Builds a brand from only its code and name; the other twelve fields are set to null.
     */
    constructor(code:String?,name:String?):this(code,name,null,null,null,null,null,null,null,null,null,null,null,null)
    companion object CREATOR : Parcelable.Creator<BrandData> {
        /**
         * 不限品牌的编码
         */
        const val NOT_LIMITED_BRAND_CODE = "0000"

        override fun createFromParcel(parcel: Parcel): BrandData {
            // Reads must mirror writeToParcel exactly: nine strings, the isRecord flag pair,
            // formedStr, link, then the shopNum and joinNumTotal flag pairs. A zero flag yields
            // null without reading a value, and any change in order shifts every later field.
            return BrandData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readParcelable<LinkData?>(BrandData::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
                )
        }

        override fun newArray(size: Int): Array<BrandData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(pinyin)
        parcel.writeString(categoryCode)
        parcel.writeString(categoryName)
        parcel.writeString(secondCategoryCode)
        parcel.writeString(secondCategoryName)
        parcel.writeString(joinTotalCost)
        // Flag 0 means null; flag 1 is followed by 1 for true or 0 for false, so true is written
        // as 1,1 and false as 1,0.
        if (isRecord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecord) 1 else 0)
        }
        parcel.writeString(formedStr)
        // writeParcelable stores the link's class name with its data, so createFromParcel can
        // rebuild it with this class's loader; a null link comes back as null.
        parcel.writeParcelable(link, flags)
        // A shop count of 5 is written as 1,5, while null is a lone 0.
        if (shopNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shopNum)
        }
        if (joinNumTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(joinNumTotal)
        }
    }
}
