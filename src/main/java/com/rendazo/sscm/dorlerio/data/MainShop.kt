/*
 * Carries a shop's name, category, coordinates, text fields and media links, and makes them
 * passable between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in exactly that order. CREATOR calls that
 * constructor to rebuild an instance. Each nullable double is stored as an int flag followed by
 * the value only when the flag is 1.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class MainShop(
        val name: String? = null,
        val categoryName: String? = null,
        val lon: Double? = null,
        val lat: Double? = null,
        val price: String? = null,
        val turnover: String? = null,
        val video: String? = null,
        val img: String? = null
): Parcelable {
        /**
         * Reads in the same order that writeToParcel writes, so reordering either side misaligns
         * every later field.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                        // A flag of 0 means null and no double follows. For example, flag 1 then
                        // 116.4 gives lon = 116.4.
                        if(it == 0) null
                        else parcel.readDouble()
                },
                parcel.readInt().let {
                        if(it == 0) null
                        else parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(categoryName)
                // Parcel has no nullable double, so a 0/1 presence flag goes first; the
                // constructor depends on this prefix.
                if(lon == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeDouble(lon!!)
                }
                if(lat == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeDouble(lat!!)
                }
                parcel.writeString(price)
                parcel.writeString(turnover)
                parcel.writeString(video)
                parcel.writeString(img)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android's Parcelable contract finds the static field named CREATOR to rebuild instances.
         */
        companion object CREATOR: Parcelable.Creator<MainShop> {
                override fun createFromParcel(parcel: Parcel): MainShop {
                        return MainShop(parcel)
                }

                override fun newArray(size: Int): Array<MainShop?> {
                        return arrayOfNulls(size)
                }
        }
}
