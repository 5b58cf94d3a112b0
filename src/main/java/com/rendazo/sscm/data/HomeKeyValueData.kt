/*
 * Pairs a nullable name with a nullable value and parcels them as two strings. writeToParcel and
 * createFromParcel both use name-then-value order, and that order must match for the pair to
 * round-trip.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class HomeKeyValueData(
    val name: String? = null,
    val value: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeKeyValueData> {
        override fun createFromParcel(parcel: Parcel): HomeKeyValueData {
            return HomeKeyValueData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HomeKeyValueData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }
}
