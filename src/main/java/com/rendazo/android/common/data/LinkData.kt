/*
 * Describes a link target with an optional type, id, URL, params, tracking data and clear flag,
 * and parcels them in declaration order. Each nullable non-string field is guarded by an int flag,
 * and the nested LinkTrackData is written inline, so other classes can embed a LinkData directly
 * in their own parcels.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class LinkData(
        var type: Int? = null,
        var id: String? = null,
        var url: String? = null,
        var params: String? = null,
        var trackData: LinkTrackData? = null,
        var isClear: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    LinkTrackData(parcel)
                }
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because type is a var, so Kotlin cannot smart-cast it after the
            // null check.
            parcel.writeInt(type!!)
        }
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(params)
        if (trackData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackData!!.writeToParcel(parcel, flags)
        }
        if (isClear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isClear == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkData> {
        override fun createFromParcel(parcel: Parcel): LinkData {
            return LinkData(parcel)
        }

        override fun newArray(size: Int): Array<LinkData?> {
            return arrayOfNulls(size)
        }
    }
}
