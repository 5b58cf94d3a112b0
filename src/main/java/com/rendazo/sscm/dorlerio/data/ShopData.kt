/*
 * Holds one shop's listing data and flattens it into an Android Parcel so it can travel between
 * components. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so any field added, removed or reordered in one must be changed
 * identically in the other. Nullable numbers and booleans carry an int presence flag ahead of
 * their value. The key property derives a text key from the coordinates.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class ShopData(
    var code: String? = null,
    val shopName: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var address: String? = null,
    var monthRent: String? = null,
    var frontDoorUrl: String? = null,
    val platformSurveyTagUrl: String? = null,
    var hasVideo: Boolean? = null,
    var leftSubtitle: String? = null,
    var rightSubtitle: String? = null,
    var tagList: List<String>? = mutableListOf(),
    var title: String? = null,
    var unlocked: Boolean? = null,
    val link: LinkData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(shopName)
        // A null Double is written as flag 0 alone; a present one is written as flag 1 followed by
        // the value, and Creator checks the flag before reading a double.
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        parcel.writeString(address)
        parcel.writeString(monthRent)
        parcel.writeString(frontDoorUrl)
        parcel.writeString(platformSurveyTagUrl)
        // A present Boolean takes two ints, flag 1 then 1 for true or 0 for false; null writes
        // only the 0 flag.
        if (hasVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasVideo!!) 1 else 0)
        }
        parcel.writeString(leftSubtitle)
        parcel.writeString(rightSubtitle)
        // No presence flag is written here; Creator reads this slot with createStringArrayList.
        parcel.writeStringList(tagList)
        parcel.writeString(title)
        if (unlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unlocked!!) 1 else 0)
        }
        // The link is written last, so Creator reads it last, using this class's class loader.
        parcel.writeParcelable(link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins the longitude and latitude strings with no separator, and a null part becomes "null":
     * 121.5 and 31.2 give "121.531.2", and both null give "nullnull".
     */
    val key get() = "${longitude?.toString()}${latitude?.toString()}"

    class Creator : Parcelable.Creator<ShopData> {
        override fun createFromParcel(parcel: Parcel): ShopData {
            // Arguments are positional, so each read must line up with both the constructor order
            // and the write order.
            return ShopData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Any nonzero int becomes true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt() != 0
                },
                parcel.readParcelable(ShopData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ShopData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field named CREATOR, which Android's Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShopData> = Creator()
    }
}
