/*
 * Holds a key/value choice that can be checked and can hold nested child choices, and exposes its
 * value as display and picker text. It crosses a Parcel as a recursive record of key, value,
 * checked flag, then a presence flag, a count and each child's own record, and createFromParcel
 * reads it back in that same order.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import app.shop.callback.CheckableOption
import com.contrarywind.interfaces.IPickerViewData

data class Option(
    val key: String?,
    val value: String?,
    var checked: Boolean = false,
    var childList: List<Option>? = null,
) : Parcelable,
    CheckableOption, IPickerViewData {

    /**
     * Both interface accessors use the single checked field, so the checkable-option state and the
     * data flag stay the same value.
     */
    override fun isCheckedOption(): Boolean = checked

    override fun setCheckedOption(value: Boolean) {
        checked = value
    }

    /**
     * A null value is shown as an empty string.
     */
    override fun getDisplayText() = value ?: ""
    override fun getPickerViewText() = getDisplayText()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {

            override fun createFromParcel(source: Parcel): Option {
                val key = source.readString()
                val value = source.readString()
                val checked = source.readInt() != 0
                // A nonzero flag means a size and that many child records follow, each read by
                // recursing into this creator; e.g. two leaf children arrive as 1, 2, then two
                // records that each end in 0.
                val childList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val tempList = mutableListOf<Option>()
                    for (i in 0 until size) {
                        tempList.add(CREATOR.createFromParcel(source))
                    }
                    tempList
                } else {
                    null
                }
                return Option(key, value, checked, childList)
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeInt(if (checked) 1 else 0)
        if (childList != null) {
            dest.writeInt(1)
            dest.writeInt(childList!!.size)
            childList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

}
