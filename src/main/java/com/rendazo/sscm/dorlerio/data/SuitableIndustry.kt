/*
 * Carries a block of shop and industry lists with their titles, and writes it to an Android
 * Parcel. MainShop and Industry elements are written inline through each element's own
 * writeToParcel and read back through that type's CREATOR, so their layouts become part of this
 * parcel's layout. Creator must read every field in the same order that writeToParcel writes it.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class SuitableIndustry(
    val downTitle: String? = null,
    val mainShopCnt: String? = null,
    val list: List<MainShop>? = null,
    val indusList: List<Industry>? = null,
    val recommendList: List<String>? = null,
    val topTitle: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downTitle)
        parcel.writeString(mainShopCnt)

        // Lists are written as a presence flag, the size, then each element without a per-element marker
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so Creator knows how many records to read;
            // an empty list writes flag 1 and size 0.
            parcel.writeInt(list.size)
            for (shop in list) {
                // Each shop's bytes are embedded directly here, so any change to MainShop's parcel
                // layout shifts every field written after this list.
                shop.writeToParcel(parcel, flags)
            }
        }

        if (indusList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indusList.size)
            for (industry in indusList) {
                industry.writeToParcel(parcel, flags)
            }
        }

        parcel.writeStringList(recommendList)
        parcel.writeString(topTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SuitableIndustry> {
        override fun createFromParcel(parcel: Parcel): SuitableIndustry {
            return SuitableIndustry(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // A size of 3 reads three consecutive MainShop records into a list that is
                    // pre-sized to 3.
                    val size = parcel.readInt()
                    val shops = ArrayList<MainShop>(size)
                    repeat(size) {
                        // Each call must consume exactly what one writeToParcel call wrote, or
                        // every later field is misread.
                        shops.add(MainShop.CREATOR.createFromParcel(parcel))
                    }
                    shops
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val industries = ArrayList<Industry>(size)
                    repeat(size) {
                        // Reading uses the same rule as for the shop list, through Industry's
                        // creator.
                        industries.add(Industry.CREATOR.createFromParcel(parcel))
                    }
                    industries
                },
                parcel.createStringArrayList(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SuitableIndustry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuitableIndustry> = Creator()
    }
}
