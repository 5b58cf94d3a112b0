/*
 * Holds an icon, a name, a tag and a link, and passes them through a Parcel, written and read in
 * that exact order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class Home3OpAreaData(
    val icon: String?,
    val name: String?,
    val tag: String?,
    val link: LinkData?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeString(tag)
        // The link goes last as a nested Parcelable, and the flags are passed on unchanged.
        dest.writeParcelable(link, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Home3OpAreaData> {
            // Reads the three strings before the link, mirroring writeToParcel. The class loader
            // lets readParcelable resolve the link's type.
            override fun createFromParcel(parcel: Parcel) = Home3OpAreaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Home3OpAreaData::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<Home3OpAreaData>(size)
        }
    }
}
