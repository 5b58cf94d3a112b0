/*
 * Represents a selectable option with a code, display name and optional index, usable both as a
 * picker-view entry and as a Parcelable.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData

data class HomeOptionData(
    val code: String? = null,
    val name: String? = null,
    val index: Int? = null
) : Parcelable, IPickerViewData {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int = 0

    /**
     * The picker shows the name, and a null name is passed through unchanged.
     */
    override fun getPickerViewText(): String? {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // A presence flag comes before the index, so null and 0 stay distinct: index 0 writes 1
        // then 0, while null writes only 0.
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeOptionData> {
        override fun createFromParcel(parcel: Parcel): HomeOptionData = HomeOptionData(parcel)
        override fun newArray(size: Int): Array<HomeOptionData?> = arrayOfNulls(size)
    }
}
