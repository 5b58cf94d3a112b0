/*
 * Carries description text, highlight lists, a legend and a position list, and passes between
 * Android components as a Parcelable. writeToParcel and the private parcel constructor must read
 * and write in the same order: topDesc, the two string lists, downDesc, then each nullable list as
 * a presence flag, a size and its items. If either side changes order or adds a field alone, every
 * later read picks up the wrong values.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class BestPosition(
    val topDesc: String? = null,
    val topDescHigh: List<String>? = null,
    val downDescHigh: List<String>? = null,
    val downDesc: String? = null,
    val cutlineList: List<LegendItemData>? = null,
    val list: List<Position>? = null
) : Parcelable {
    /**
     * Only CREATOR calls this constructor, and it expects exactly the layout that writeToParcel
     * produces.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<LegendItemData>().apply {
            // The size is read once, when the range is built, before any item is read.
            for (i in 0 until parcel.readInt()) {
                add(LegendItemData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<Position>().apply {
            for (i in 0 until parcel.readInt()) {
                add(Position.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topDesc)
        dest.writeStringList(topDescHigh)
        dest.writeStringList(downDescHigh)
        dest.writeString(downDesc)
        // Writes flag 0 for null, otherwise flag 1, the size and each item, so the constructor can
        // tell null apart from an empty list.
        cutlineList.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
        list.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a companion named CREATOR so that Android can rebuild instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<BestPosition> {
        override fun createFromParcel(parcel: Parcel): BestPosition {
            return BestPosition(parcel)
        }

        override fun newArray(size: Int): Array<BestPosition?> {
            return arrayOfNulls(size)
        }
    }
}
