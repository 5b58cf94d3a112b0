/*
 * Holds a shopping card's icon, link, name and tag so it can travel in an Android Parcel;
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class ShoppingCard(
    val icon: String?,
    val link: LinkData?,
    val name: String?,
    val tag: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingCard> {
            override fun createFromParcel(parcel: Parcel): ShoppingCard {
                // Reads in the order writeToParcel writes (icon, link, name, tag); changing one
                // order without the other shifts every later value.
                return ShoppingCard(
                    parcel.readString(),
                    parcel.readParcelable(ShoppingCard::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ShoppingCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeParcelable(link, flags)
        parcel.writeString(name)
        parcel.writeString(tag)
    }
}
