/*
 * Parcels a brand introduction whose resources are IntroResource items, writing each item inline
 * through its own writeToParcel and rebuilding each through IntroResource's CREATOR in the same
 * order. The list and type each carry a presence flag, so null stays distinct from empty or zero.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class BrandIntroInfoData(
    val name: String?,
    val resource: List<IntroResource>?,
    val type: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BrandIntroInfoData> {
        override fun createFromParcel(parcel: Parcel): BrandIntroInfoData {
            return BrandIntroInfoData(
                parcel.readString(),
                if (parcel.readInt() != 0) arrayListOf<IntroResource>().run {
                    repeat(parcel.readInt()) {
                        add(
                            IntroResource.CREATOR.createFromParcel(parcel)
                        )
                    }
                    this
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BrandIntroInfoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        resource?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: let {
            // A lone 0 with no count marks a null list, which the reader turns back into null.
            parcel.writeInt(0)
        }
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: let {
            parcel.writeInt(0)
        }
    }
}
