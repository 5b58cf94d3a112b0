/*
 * Carries an icon, a name and a nested LinkData through an Android Parcel. The parcel constructor
 * reads the fields in the same order that writeToParcel writes them (icon, link, name), so the two
 * must change together.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class QDCustomLinkData(
    val icon: String? = null,
    val link: LinkData? = null,
    val name: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(QDCustomLinkData::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        // writeParcelable stores the concrete class name ahead of the data so that readParcelable
        // can rebuild it with the given class loader. A null link round-trips as null.
        parcel.writeParcelable(link, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QDCustomLinkData> {
        override fun createFromParcel(parcel: Parcel): QDCustomLinkData {
            return QDCustomLinkData(parcel)
        }

        override fun newArray(size: Int): Array<QDCustomLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
