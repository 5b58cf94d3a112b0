/*
 * Holds an optional image and link and makes them Parcelable by writing and reading the two fields
 * in one fixed order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.LinkData

data class ColumnSeparator(
    var image: ImageData? = null,
    var link: LinkData? = null
) : Parcelable {

    /**
     * Image is written before link because createFromParcel reads them in that order; changing one
     * side alone swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColumnSeparator> {
        /**
         * Both reads pass this class's class loader so the nested Parcelable field types can be
         * loaded.
         */
        override fun createFromParcel(parcel: Parcel): ColumnSeparator {
            return ColumnSeparator(
                parcel.readParcelable(ColumnSeparator::class.java.classLoader),
                parcel.readParcelable(ColumnSeparator::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ColumnSeparator?> {
            return arrayOfNulls(size)
        }
    }
}
