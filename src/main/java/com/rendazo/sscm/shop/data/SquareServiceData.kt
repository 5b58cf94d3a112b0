/*
 * Carries one service entry, possibly with nested child entries, and flattens it into an Android
 * Parcel. writeToParcel writes fields in a fixed order, and createFromParcel reads them back in
 * exactly that order, so any field change must be made in both methods. Nested children go through
 * the same two methods recursively.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

/**
 * Every field is optional, and the three Transient IDs are still written to the parcel after the
 * child list.
 */
data class SquareServiceData(
    var count: Int? = null,
    var icon: String? = null,
    var displayImgUrl: String? = null,
    var name: String? = null,
    var tips: String? = null,
    var type: Int? = null,
    val link: LinkData? = null,
    var childList: MutableList<SquareServiceData>? = null,
    @Transient
    var selfPageId: String? = null,
    @Transient
    var selfModuleId: String? = null,
    @Transient
    var selfButtonId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A count of 5 is written as 1 then 5, while null is written as a single 0, which the
        // reader checks before reading a second int.
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
        parcel.writeString(icon)
        parcel.writeString(displayImgUrl)
        parcel.writeString(name)
        parcel.writeString(tips)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeParcelable(link, flags)
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many nested records follow, and each
            // child writes its full record inline, depth first.
            parcel.writeInt(childList!!.size)
            childList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(selfPageId)
        parcel.writeString(selfModuleId)
        parcel.writeString(selfButtonId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SquareServiceData> {
        override fun createFromParcel(parcel: Parcel): SquareServiceData {
            // Nullable values are preceded by a presence flag (0 = null)
            return SquareServiceData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(SquareServiceData::class.java.classLoader),
                run {
                    // An empty list stays distinct from null because it is written as flag 1 with
                    // size 0.
                    if (parcel.readInt() != 0) {
                        val count = parcel.readInt()
                        ArrayList<SquareServiceData>(count).apply {
                            repeat(count) {
                                add(createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SquareServiceData?> {
            return arrayOfNulls(size)
        }
    }

}
