/*
 * Carries one search condition (radius bounds, hints, level and a required flag) through an
 * Android Parcel. writeToParcel and createFromParcel must handle fields in the same order. Each
 * nullable number and the Boolean is preceded by an int flag: 1 for present, 0 for null. Strings
 * are passed straight to writeString, which records null on its own.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

import com.rendazo.android.common.LevelEnum

data class SearchSurroundingModuleConditionData(
    val action: String?,
    val defaultRadius: Double?,
    val desc: String?,
    val hint: String?,
    val level: Int?,
    val maxHint: String?,
    val maxRadius: Double?,
    val minHint: String?,
    val required: Boolean?,
    val title: String?,
): Parcelable {
    /**
     * Rebuilds the object by reading in exactly the order writeToParcel wrote. Each flag read
     * decides whether a value follows, so any mismatch would shift every later field.
     */
    companion object CREATOR : Parcelable.Creator<SearchSurroundingModuleConditionData> {
        override fun createFromParcel(parcel: Parcel): SearchSurroundingModuleConditionData {
            return SearchSurroundingModuleConditionData(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SearchSurroundingModuleConditionData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns level, or the Level3 value of LevelEnum when level is null.
     */
    fun getOrDefaultLevel() =  level ?: LevelEnum.Level3.level

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        // When defaultRadius is 2.5, this writes 1 then 2.5. When it is null, it writes only 0,
        // and the reader then skips readDouble.
        if (defaultRadius != null) {
            parcel.writeInt(1)
            parcel.writeDouble(defaultRadius)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(desc)
        parcel.writeString(hint)
        if (level != null) {
            parcel.writeInt(1)
            parcel.writeInt(level)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(maxHint)
        if (maxRadius != null) {
            parcel.writeInt(1)
            parcel.writeDouble(maxRadius)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(minHint)
        // required takes two ints: the presence flag, then 1 for true or 0 for false.
        if (required != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (required) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
    }
}
