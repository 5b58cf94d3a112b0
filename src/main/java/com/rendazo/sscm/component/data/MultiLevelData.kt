/*
 * Holds a tree of coded, named entries with optional coordinates, shown in pickers by name and
 * passed through a Parcel by hand. writeToParcel emits the fields in a fixed order, and Creator
 * reads them back in that same order, recursing into children, so any change to one side must be
 * mirrored in the other.
 */
package com.rendazo.sscm.component.data

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData

data class MultiLevelData(
    val code: String?,
    val name: String?,
    // 经纬度
    val lng: Double? = null,
    val lat: Double? = null,
    val children: List<MultiLevelData>? = null,
    @Transient
    var selfIsChecked: Boolean = false,
) : IPickerViewData, Parcelable{

    override fun getPickerViewText(): String {
        return name ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // Each nullable coordinate is written as a 1/0 presence flag followed by the value only
        // when present, so the reader checks the same flag before reading a double.
        if (lng != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        } else {
            parcel.writeInt(0)
        }
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }
        if (children != null) {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            // Children are written depth-first by recursion; for two leaf children the layout is
            // flag 1, size 2, then each child's full record.
            children.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        // The checked state is parcelled explicitly even though @Transient marks its backing field
        // as excluded from Java serialization.
        parcel.writeInt(if (selfIsChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MultiLevelData> {
        override fun createFromParcel(parcel: Parcel): MultiLevelData {
            val code = parcel.readString()
            val name = parcel.readString()
            val lng = if (parcel.readInt() == 0) null else parcel.readDouble()
            val lat = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Children are written as a presence flag, a size and then each item
            var children: ArrayList<MultiLevelData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                children = ArrayList(size)
                repeat(size) {
                    children.add(CREATOR.createFromParcel(parcel))
                }
            }
            val selfIsChecked = parcel.readInt() != 0
            return MultiLevelData(code, name, lng, lat, children, selfIsChecked)
        }

        override fun newArray(size: Int): Array<MultiLevelData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiLevelData> = Creator()
    }
}
