/*
 * Holds one node of a tree of coded, named entries with optional coordinates. Two picker
 * interfaces display it by name, and Parcelable carries it between components. The Parcel
 * constructor and writeToParcel mirror each other field by field, recursing into children so a
 * whole subtree fits in one parcel.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.sscm.ui.view.SWPickerView
import com.contrarywind.interfaces.IPickerViewData

data class MultiLevelData(
    val code: String?,
    val name: String?,
    val lng: Double? = null,
    val lat: Double? = null,
    val children: List<MultiLevelData>? = null,
) : IPickerViewData, SWPickerView.PickerItem, Parcelable {
    /**
     * A null name shows as an empty string, so pickers never get null.
     */
    override fun getPickerViewText(): String {
        return name ?: ""
    }

    override fun getText(): String {
        return name ?: ""
    }

    // Entries are considered equal when their codes match
    override fun equals(other: Any?): Boolean {
        // Name, coordinates and children are ignored, so hash-based collections merge entries that
        // share a code.
        return if (other != null && other is MultiLevelData)
            other.code == this.code
        else
            super.equals(other)
    }

    override fun hashCode(): Int {
        // A null code hashes to 0 through Kotlin's nullable hashCode, which stays consistent with
        // equals.
        return code.hashCode()
    }

    /**
     * Reads must follow writeToParcel's order exactly: each nullable value is preceded by an int
     * flag where 0 means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<MultiLevelData>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Each child is read recursively with the same layout.
                    add(CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the children so the reader knows how many to read; two leaf
            // children give 1, 2, then each child's fields.
            parcel.writeInt(children.size)
            children.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiLevelData> {
        override fun createFromParcel(parcel: Parcel): MultiLevelData = MultiLevelData(parcel)

        override fun newArray(size: Int): Array<MultiLevelData?> {
            return arrayOfNulls(size)
        }
    }
}
