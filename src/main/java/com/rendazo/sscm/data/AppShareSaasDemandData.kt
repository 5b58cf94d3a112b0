/*
 * Holds the area, rent and description texts of a share card together with mini-program share
 * fields, and passes them between Android components as a Parcelable. writeToParcel writes all
 * eleven strings in declaration order, and CREATOR.createFromParcel reads them back by position in
 * that same order, so the two lists must always change together.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class AppShareSaasDemandData(
    val areaTitle: String?, // 面积标题
    val areaStr: String?, // 面积内容
    val rentTile: String?, // 租金标题
    val rentStr: String?,  // 租金内容
    val desc: String?, // 描述
    val miniProgramId: String?, // 小程序原始id
    val title: String?, // 分享标题
    val describe: String?, // 描述
    val url: String?,
    val page: String?, // 重定向页面
    val transaction: String?, //分享信息携带字段
): Parcelable {

    /**
     * writeString accepts null, so each nullable field comes back as null without a separate
     * presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaTitle)
        parcel.writeString(areaStr)
        parcel.writeString(rentTile)
        parcel.writeString(rentStr)
        parcel.writeString(desc)
        parcel.writeString(miniProgramId)
        parcel.writeString(title)
        parcel.writeString(describe)
        parcel.writeString(url)
        parcel.writeString(page)
        parcel.writeString(transaction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppShareSaasDemandData> {
        override fun createFromParcel(parcel: Parcel): AppShareSaasDemandData {
            // Arguments match constructor parameters by position, so reordering properties without
            // reordering the writes would silently swap values.
            return AppShareSaasDemandData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppShareSaasDemandData?> {
            return arrayOfNulls(size)
        }
    }
}
