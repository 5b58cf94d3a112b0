/*
 * Holds one location result (coordinates, address parts, error status and sensor details) and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel writes all thirty
 * constructor properties in declaration order, and createFromParcel rebuilds the object by reading
 * them back positionally with matching typed reads. The two lists must therefore stay in the same
 * order and types, so adding, removing or reordering a property means editing both.
 */
package com.rendazo.library.map.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and defaulted, so a no-argument instance has position 0.0/0.0, null
 * strings and errorCode 0.
 */
data class MapCityLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var adCode: String? = null,
    var address: String? = null,
    var altitude: Double = 0.0,
    var aoiName: String? = null,
    var bearing: Float = 0f,
    var buildingId: String? = null,
    var city: String? = null,
    var cityCode: String? = null,
    var conScenario: Int = 0,
    var coordType: String? = null,
    var country: String? = null,
    var description: String? = null,
    var district: String? = null,
    var errorCode: Int = 0,
    var errorInfo: String? = null,
    var floor: String? = null,
    var gpsAccuracyStatus: Int = 0,
    var locationDetail: String? = null,
    var locationType: Int = 0,
    var poiName: String? = null,
    var provider: String? = null,
    var province: String? = null,
    var satellites: Int = 0,
    var speed: Float = 0f,
    var street: String? = null,
    var streetNum: String? = null,
    var trustedLevel: Int = 0
) : Parcelable {
    /**
     * Named CREATOR so Java code sees the static CREATOR field that Android's Parcelable machinery
     * looks up.
     */
    companion object CREATOR :
        Parcelable.Creator<MapCityLocation> {
        override fun createFromParcel(parcel: Parcel): MapCityLocation {
            // Arguments are positional: the third value uses readFloat because accuracy is written
            // third with writeFloat, and one mismatched read would shift every later field.
            return MapCityLocation(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Gives the framework a null-filled array of the requested size for unparcelling typed
         * arrays.
         */
        override fun newArray(size: Int): Array<MapCityLocation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only errorCode is checked, so a default instance with no real coordinates still reports
     * success.
     */
    val isSuccess: Boolean
        get() = errorCode == 0

    /**
     * Zero flags no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings pass through writeString and come back as null from readString; flags is not
     * consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeFloat(accuracy)
        parcel.writeString(adCode)
        parcel.writeString(address)
        parcel.writeDouble(altitude)
        parcel.writeString(aoiName)
        parcel.writeFloat(bearing)
        parcel.writeString(buildingId)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeInt(conScenario)
        parcel.writeString(coordType)
        parcel.writeString(country)
        parcel.writeString(description)
        parcel.writeString(district)
        parcel.writeInt(errorCode)
        parcel.writeString(errorInfo)
        parcel.writeString(floor)
        parcel.writeInt(gpsAccuracyStatus)
        parcel.writeString(locationDetail)
        parcel.writeInt(locationType)
        parcel.writeString(poiName)
        parcel.writeString(provider)
        parcel.writeString(province)
        parcel.writeInt(satellites)
        parcel.writeFloat(speed)
        parcel.writeString(street)
        parcel.writeString(streetNum)
        parcel.writeInt(trustedLevel)
    }
}
