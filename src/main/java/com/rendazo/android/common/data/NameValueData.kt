/*
 * Carries an optional code, name and value both as a Parcelable and as a picker item through
 * IPickerViewData, where only name is shown as the item text.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData

data class NameValueData(
    val code: String? = null,
    val name: String?,
    val value: String? = null,
) : Parcelable, IPickerViewData {

    /**
     * Reads the three strings in the order writeToParcel writes them (code, name, value); changing
     * either order would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun getPickerViewText(): String? {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NameValueData> {
            override fun createFromParcel(parcel: Parcel): NameValueData {
                return NameValueData(parcel)
            }

            override fun newArray(size: Int): Array<NameValueData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
