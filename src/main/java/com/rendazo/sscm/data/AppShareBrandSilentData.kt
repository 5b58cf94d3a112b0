/*
 * Pairs an optional AppShareDataV2 share with an optional AppShareBrandDetailData brand in one
 * Parcel. Each part is preceded by an Int presence flag and then written inline by its own
 * writeToParcel. createFromParcel reads each flag and hands off to that type's CREATOR.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class AppShareBrandSilentData(
    val share: AppShareDataV2?,
    val brand: AppShareBrandDetailData?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppShareBrandSilentData> {
            override fun createFromParcel(parcel: Parcel): AppShareBrandSilentData {
                return AppShareBrandSilentData(
                    if (parcel.readInt() == 0) null else AppShareDataV2.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else AppShareBrandDetailData.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<AppShareBrandSilentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Share is written before brand. Because brand's bytes begin right after whatever share wrote,
     * share's reader must consume exactly what its writer produced. A null share writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (share == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            share.writeToParcel(parcel, flags)
        }
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
    }
}
