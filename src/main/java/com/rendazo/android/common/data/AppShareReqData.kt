/*
 * Carries three nullable strings through Android parcels, written and read in the fixed order id,
 * code, tag.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

// 分享参数区
data class AppShareReqData(
    val id: String?,
    val code: String?,
    val tag: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppShareReqData> =
            object : Parcelable.Creator<AppShareReqData> {

                override fun createFromParcel(source: Parcel): AppShareReqData {
                    // Arguments are evaluated left to right, so the three readString calls match
                    // the write order, and a null passed to writeString comes back as null.
                    return AppShareReqData(
                        source.readString(), source.readString(), source.readString()
                    )
                }

                override fun newArray(size: Int): Array<AppShareReqData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
