/*
 * Holds the shop-performance section's columns and shop list, both non-null. Each list is parceled
 * as a size followed by its items via writeParcelable, with columns first.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.ColumnData
import com.rendazo.sscm.shop.data.SquareShopData

/**
 * 首页 - 门店表现 数据
 */
data class HomeShopData(val columnList: List<ColumnData>, val shopList: List<SquareShopData>) : Parcelable {

    /**
     * No presence flag is written, so both lists always read back as non-null lists; an empty list
     * writes just a 0 count.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<ColumnData>().apply {
            for (i in 0 until parcel.readInt()) {
                // Each item carries its class name, which readParcelable resolves through this
                // class's loader.
                add(parcel.readParcelable(HomeShopData::class.java.classLoader))
            }
        },
        ArrayList<SquareShopData>().apply {
            // Shops are read only after every column, matching writeToParcel's order of the column
            // block first.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable(HomeShopData::class.java.classLoader))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(columnList.size)
        for (data in columnList) {
            parcel.writeParcelable(data, flags)
        }
        parcel.writeInt(shopList.size)
        for (data in shopList) {
            parcel.writeParcelable(data, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeShopData> {
        override fun createFromParcel(parcel: Parcel): HomeShopData {
            return HomeShopData(parcel)
        }

        override fun newArray(size: Int): Array<HomeShopData?> {
            return arrayOfNulls(size)
        }
    }
}
