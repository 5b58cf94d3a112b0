/*
 * Carries dialog content through a Parcel. writeToParcel and CREATOR must handle the same fields
 * in the same order, or each read lands on the wrong value.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

/**
 * @param type 1 问题 2 报告示例   3 领取优惠券   4 购买VIP
 */
data class DialogData(
    val type: Int?,
    val title: String?,
    val desc: String?,
    val button: String?,
    val id: String?,
    val extra: String?
) : Parcelable {
    companion object {
        /**
         * Pairs each enum constant with the integer code stored in the type field.
         */
        enum class DialogType(val type:Int) {
            Question(1), ReportExample(2), ReceiveCoupon(3),VipPay(4)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogData> {
            // The first readInt is the presence flag, and only when it is nonzero is a second
            // readInt taken as type.
            override fun createFromParcel(parcel: Parcel) = DialogData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
            override fun newArray(size: Int): Array<DialogData?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable type is present
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        // Strings follow in constructor order: title, desc, button, id, extra.
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(button)
        parcel.writeString(id)
        parcel.writeString(extra)
    }
}
