/*
 * Carries a user's city choice, default city coordinates, current coordinates and default
 * navigation tab, and lets Android pass it between components through a Parcel. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them. Any change to one side
 * must be mirrored on the other.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class UserPreference(
    var cityCode: String? = null,
    var cityName: String? = null,
    val defCityName: String? = null,
    val defLongitude: Double? = null,
    val defLatitude: Double? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    val navigationTabDefault: String? = null,
) : Parcelable {
    /**
     * Each nullable Double is read as an int flag followed by a double only when the flag is
     * non-zero, so a null costs one int and no double is consumed for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString()
    ) {
    }

    /**
     * Order written: three strings, then defLongitude, defLatitude, latitude, longitude, then
     * navigationTabDefault. For example, latitude 31.2 writes 1 then 31.2, while a null longitude
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(defCityName)
        if (defLongitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(defLongitude)
        }
        if (defLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(defLatitude)
        }
        // latitude and longitude are var properties, so Kotlin cannot smart-cast them after the
        // null check, hence the !! below.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeString(navigationTabDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it as the static CREATOR field used to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<UserPreference> {
        override fun createFromParcel(parcel: Parcel): UserPreference {
            return UserPreference(parcel)
        }

        override fun newArray(size: Int): Array<UserPreference?> {
            return arrayOfNulls(size)
        }
    }
}
