/*
 * Describes one share target by name, code, icon and an optional icon resource id. Its fields are
 * written to a Parcel in order and read back by Creator in the same order, and AppShareDataV2
 * relies on this when it rebuilds its list of items.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class AppShareItem(
    val name: String?,// 名称
    val code: String?,// 标识
    val icon: String?,// 图标
    val iconResId: Int?,// 图标资源id
) : Parcelable {
    companion object {
        // 微信好友
        const val CODE_WX = "WX"

        // 自定义转发
        const val CODE_LINK = "LINK"

        // 朋友圈
        const val CODE_MOMENTS = "MOMENTS"

        // 海报生成
        const val CODE_POSTER = "POSTER"

        // 保存海报
        const val CODE_SAVE_POSTER = "SAVE_POSTER"

        // 推荐位
        const val SUGGESTIONS = "RECOMMEND"

        @JvmField
        val CREATOR: Parcelable.Creator<AppShareItem> = Creator()
    }

    class Creator : Parcelable.Creator<AppShareItem> {
        override fun createFromParcel(parcel: Parcel): AppShareItem {
            return AppShareItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AppShareItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(icon)
        // Uses the same flag scheme as AppShareDataV2: resource id 5 is written as 1 then 5, and
        // null as a lone 0, which matches the last read in createFromParcel.
        parcel.writeInt(if (iconResId == null) 0 else { parcel.writeInt(1); iconResId })
    }
}
