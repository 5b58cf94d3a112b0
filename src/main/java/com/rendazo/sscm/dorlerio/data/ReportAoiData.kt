/*
 * Holds one area-of-interest report record of nullable text and number fields and moves it between
 * Android components as a Parcelable. writeToParcel flattens the fields in constructor order, and
 * the nested Creator rebuilds an instance by reading them back in that same order. Nullable Int
 * and Double fields travel as a presence flag followed by the value, so the reader can tell a
 * missing number from zero.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class ReportAoiData(
    val name: String? = null,
    val aoiType: Int? = null,
    val buildingAge: String? = null,
    val buildingArea: String? = null,
    val category: String? = null,
    val cnt: String? = null,
    val customerSource: Int? = null,
    val fence: String? = null,
    val floor: String? = null,
    val img: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val parkingCnt: String? = null,
    val price: String? = null,
    val rent: String? = null,
    val settlIn: String? = null,
    val video: String? = null
) : Parcelable {
    companion object {
        const val HOUSING: Int = 1

        const val BUILDING: Int = 2

        const val MARKET: Int = 3

        const val HOSPITAL: Int = 4

        const val SCHOOL: Int = 5

        @JvmField
        val CREATOR: Parcelable.Creator<ReportAoiData> = Creator()
    }

    class Creator : Parcelable.Creator<ReportAoiData> {
        override fun createFromParcel(parcel: Parcel): ReportAoiData {
            // Reads must match writeToParcel one for one: a flag of 0 means null with no value
            // after it, so a null aoiType uses only one int and the next readString gets
            // buildingAge.
            return ReportAoiData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReportAoiData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which can carry null on its own, while each nullable number
     * gets a 1 or 0 flag first; adding, removing or reordering a field needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            if (aoiType != null) {
                writeInt(1)
                writeInt(aoiType)
            }else{
                writeInt(0)
            }
            writeString(buildingAge)
            writeString(buildingArea)
            writeString(category)
            writeString(cnt)
            if (customerSource != null) {
                writeInt(1)
                writeInt(customerSource)
            }else{
                writeInt(0)
            }
            writeString(fence)
            writeString(floor)
            writeString(img)
            // Latitude and longitude each carry their own flag, so one may be present without the
            // other; latitude 31.2 writes 1, then 31.2.
            if (latitude != null) {
                writeInt(1)
                writeDouble(latitude)
            }else{
                writeInt(0)
            }
            if (longitude != null) {
                writeInt(1)
                writeDouble(longitude)
            }else{
                writeInt(0)
            }
            writeString(parkingCnt)
            writeString(price)
            writeString(rent)
            writeString(settlIn)
            writeString(video)
        }
    }
}
