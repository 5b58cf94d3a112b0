/*
 * Holds crowd profile fields and moves them through an Android Parcel by hand. Strings are written
 * directly. Each nullable ratio is written as a presence flag followed by its value. The CREATOR
 * companion reads the values back in exactly the same order, so any change to the field list must
 * be made in both methods.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class Crowd(
    val age: String? = null, // 年龄
    val consume: String? = null, // 消费水平
    val education: String? = null, // 教育程度
    val income: String? = null, // 收入水平
    val menRatio: Int? = null, // 男女比例中的男比例
    val womenRatio: Int? = null, // 男女比例中的女比例
    val work: String? = null // 职业
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(age)
            writeString(consume)
            writeString(education)
            writeString(income)
            // A null ratio writes just 0. A ratio of 60 writes 1 then 60, so the reader can tell
            // null apart from a real 0.
            if (menRatio == null) writeInt(0) else {
                writeInt(1)
                writeInt(menRatio)
            }
            if (womenRatio == null) writeInt(0) else {
                writeInt(1)
                writeInt(womenRatio)
            }
            writeString(work)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<Crowd> {
        override fun createFromParcel(parcel: Parcel): Crowd {
            // Arguments follow writeToParcel's order. For each ratio, a flag of 0 gives null
            // without reading further, and any other flag reads the next int as the value.
            return Crowd(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Crowd?> {
            return arrayOfNulls(size)
        }
    }

}
