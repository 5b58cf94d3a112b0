/*
 * Carries a nullable name and a nullable LinkData through Android parcels: the name is written
 * first, then a 0/1 flag, then the link's own fields inline, and CREATOR rebuilds the object by
 * reading in that same order.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class ActionData(val name: String?, val link: LinkData?) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The link is flattened in place rather than written through writeParcelable, so
            // reading must call LinkData.CREATOR directly at this exact position.
            link.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionData> = object : Parcelable.Creator<ActionData> {

            override fun createFromParcel(source: Parcel): ActionData {
                return ActionData(
                    source.readString(),
                    if (source.readInt() == 0) null else LinkData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<ActionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
