/*
 * Holds one sub-item of a pay settlement module, with goods id, count, price and discount strings,
 * labels, VIP images and an optional VipPromoteData, and lets it cross Android Parcels.
 * writeToParcel and the CREATOR's createFromParcel form a pair. They must handle the same fields
 * in the same order, with a matching int flag before each nullable value that is not a string.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 子项
 */
data class PaySettlementModuleItemData(
    val goodsId: Long?,
    val tag: String?,
    val pre: String?,
    val cnt: Int?,
    val suffix: String?,
    val pricePre: String?,
    val price: String?,
    val desc: String?,
    val discountStr1: String?,
    val discountStr2: String?,
    val labels: List<String>?,
    val avgPrice: String?,
    val name: String?,
    val countSuffix: String?,
    val firstVipImage:String?,
    val secondVipImage:String?,
    //会员权益
    val stdQuestionCnfAdd: VipPromoteData?
) : Parcelable {
    /**
     * Rebuilds an item by reading values back in exactly the order writeToParcel wrote them. If
     * that order drifts, every later read lands on the wrong bytes.
     */
    companion object CREATOR : Parcelable.Creator<PaySettlementModuleItemData> {
        override fun createFromParcel(`in`: Parcel): PaySettlementModuleItemData {
            // A leading int of 0 means null was written; otherwise the value follows. For example,
            // 1 then 42L gives goodsId 42, and a lone 0 gives null.
            val goodsId = if (`in`.readInt() == 0) null else `in`.readLong()
            val tag = `in`.readString()
            val pre = `in`.readString()
            val cnt = if (`in`.readInt() == 0) null else `in`.readInt()
            val suffix = `in`.readString()
            val pricePre = `in`.readString()
            val price = `in`.readString()
            val desc = `in`.readString()
            val discountStr1 = `in`.readString()
            val discountStr2 = `in`.readString()
            // Returns null when writeStringList was given null, so a null labels list survives the
            // round trip.
            val labels = `in`.createStringArrayList()
            val avgPrice = `in`.readString()
            val name = `in`.readString()
            val countSuffix = `in`.readString()
            val firstVipImage = `in`.readString()
            val secondVipImage = `in`.readString()
            // Read inline through VipPromoteData's own CREATOR because writeToParcel wrote the
            // nested fields directly with no class name. readParcelable would not match this
            // layout.
            val stdQuestionCnfAdd = if (`in`.readInt() == 0) null else VipPromoteData.CREATOR.createFromParcel(`in`)
            return PaySettlementModuleItemData(
                goodsId,
                tag,
                pre,
                cnt,
                suffix,
                pricePre,
                price,
                desc,
                discountStr1,
                discountStr2,
                labels,
                avgPrice,
                name,
                countSuffix,
                firstVipImage,
                secondVipImage,
                stdQuestionCnfAdd
            )
        }

        /**
         * Lets Parcel build typed arrays, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<out PaySettlementModuleItemData?> {
            return arrayOfNulls<PaySettlementModuleItemData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings and the string list carry null natively. The Long, the Int and the nested object
     * need a 0/1 presence flag because writeLong, writeInt and a direct nested write have no null
     * form.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (goodsId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(goodsId)
        }
        dest.writeString(this.tag)
        dest.writeString(this.pre)
        if (this.cnt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.cnt)
        }
        dest.writeString(this.suffix)
        dest.writeString(this.pricePre)
        dest.writeString(this.price)
        dest.writeString(this.desc)
        dest.writeString(this.discountStr1)
        dest.writeString(this.discountStr2)
        dest.writeStringList(this.labels)
        dest.writeString(this.avgPrice)
        dest.writeString(this.name)
        dest.writeString(this.countSuffix)
        dest.writeString(this.firstVipImage)
        dest.writeString(this.secondVipImage)
        if (this.stdQuestionCnfAdd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The caller's flags are passed on so the nested object is written under the same
            // write context.
            this.stdQuestionCnfAdd.writeToParcel(dest, flags)
        }
    }
}
