/*
 * A list option with an id, a display name and an optional selected flag. It can be written to a
 * Parcel and rebuilt from one, and it appears in a picker under its name. Equality and hash use
 * only id, so items with the same non-empty id match even when their name or selected flag differ.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData

data class ConditionalInputKeyValueData(
    val id: String?,
    val name: String?,
    var selected: Boolean?
) : Parcelable, IPickerViewData {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        if (null == selected) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected == true) 1 else 0)
        }
    }

    override fun describeContents() = 0

    override fun getPickerViewText(): String {
        return name.orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-matching type falls back to Any.equals, which compares by identity.
        if (other == null || other !is ConditionalInputKeyValueData) return super.equals(other)
        return try {
            val selfId = id
            // A null or empty id makes this false, so such ids never match through this branch.
            selfId.isNullOrEmpty().not() && other.id == id
        } catch (e: Throwable) {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, and equal non-empty ids hash alike, which keeps hashing
        // consistent with equals.
        return id?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<ConditionalInputKeyValueData> {
        override fun createFromParcel(parcel: Parcel): ConditionalInputKeyValueData {
            return ConditionalInputKeyValueData(parcel)
        }

        override fun newArray(size: Int): Array<ConditionalInputKeyValueData?> {
            return arrayOfNulls(size)
        }
    }
}
