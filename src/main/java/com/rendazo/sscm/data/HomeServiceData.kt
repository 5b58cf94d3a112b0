/*
 * Bundles the service section's header, analyst list and tab content into one Parcelable. The
 * header goes through writeParcelable, which stores its class name. Analysts and the tab are
 * written inline after presence flags and read back through their creators directly. The
 * constructor must therefore mirror writeToParcel's field order exactly.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.HeaderData
import kotlinx.parcelize.parcelableCreator

/**
 * 首页 - 服务 数据
 */
data class HomeServiceData(val head: HeaderData?, val analystResList: List<AnalystsData>?, val tab: UIModuleContentTabData?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(HomeServiceData::class.java.classLoader),
        if (parcel.readInt() == 0) null else ArrayList<AnalystsData>().apply {
            for (i in 0 until parcel.readInt()) {
                add(AnalystsData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<UIModuleContentTabData>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(head, flags)
        if (analystResList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(analystResList.size)
            for (data in analystResList) {
                data.writeToParcel(parcel, flags)
            }
        }
        if (tab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tab.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeServiceData> {
        override fun createFromParcel(parcel: Parcel): HomeServiceData {
            return HomeServiceData(parcel)
        }

        override fun newArray(size: Int): Array<HomeServiceData?> {
            return arrayOfNulls(size)
        }
    }
}
