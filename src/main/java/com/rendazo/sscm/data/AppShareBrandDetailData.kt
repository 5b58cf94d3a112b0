/*
 * Holds brand display strings (logo, background, name and categoryStr) plus an optional list of
 * AppShareBrandDetailItemData rows. The strings are parceled first in declared order, followed by
 * the list, so the reader and writer must stay in step.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AppShareBrandDetailData(
    val logo: String?,
    val background: String?,
    val name: String?,
    val categoryStr: String?,
    val list: List<AppShareBrandDetailItemData>?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppShareBrandDetailData> {
            override fun createFromParcel(parcel: Parcel): AppShareBrandDetailData {
                return AppShareBrandDetailData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<AppShareBrandDetailItemData>(count).apply {
                            // Reads exactly count rows back through the row CREATOR, and each row
                            // consumes its own three strings. A count that disagrees with what was
                            // written misaligns every read after it.
                            repeat(count) {
                                add(
                                    AppShareBrandDetailItemData.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AppShareBrandDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(background)
        parcel.writeString(name)
        parcel.writeString(categoryStr)
        // A null list writes a single 0. An empty list writes 1 and then a count of 0, so the
        // reader restores null and empty as different values. Two rows write 1, 2 and then each
        // row's fields in list order.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
