/*
 * Holds the data for one share action: its source, texts, commission and recommendation blocks,
 * share targets and request data, and moves it through an Android Parcel. writeToParcel writes the
 * fields in constructor order, and Creator.createFromParcel reads them back in exactly that order.
 * Any field that is added, removed or reordered must change in both places. Nullable numbers,
 * nested objects and the list are each preceded by a 1 or 0 presence flag, while strings rely on
 * the Parcel's own null handling.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.AppShareReqData

data class AppShareDataV2(
    var type: Int?,// 1品牌 2非品牌
    val form: Int?,// 数据来源 1:小程序 2:H5
    val miniProgramId: String?,
    var title: String?,
    val describe: String?,// 描述
    val commissionRangeTitle: String?,// 佣金区域标题
    val commissionDesc: String?,// 佣金文案
    val commissionInfo: AppShareCommissionInfoData?,// 佣金信息
    val recommend: AppShareSuggestionInfoData?,// 推荐信息
    val cover: String?,
    val link: String?,
    val url: String?,
    // 小程序跳转路径
    val page: String?,
    val codeList: List<AppShareItem>?,
    val mainName: String?,// 主标题
    val childName: String?,// 副标题
    var appShareReqData: AppShareReqData?,
    val ext: String?,// 拓展信息
) : Parcelable {
    /**
     * Constants for the type and form fields; the reader does not validate them, so any other
     * integer that was written passes through unchanged.
     */
    companion object {
        const val FROM_MINI_PROGRAM = 1
        const val FROM_H5 = 2

        const val TYPE_BRAND = 1
        const val TYPE_NOT_BRAND = 2

        const val TYPE_SHARE_BRAND = "BRAND" // 品牌类型

        @JvmField
        val CREATOR: Parcelable.Creator<AppShareDataV2> = Creator()
    }

    class Creator : Parcelable.Creator<AppShareDataV2> {
        override fun createFromParcel(parcel: Parcel): AppShareDataV2 {
            // Each flag read decides whether a value read follows. For a type written as 1 then 2,
            // the first readInt gives 1 and the second gives 2; a written 0 gives null and
            // consumes nothing more.
            return AppShareDataV2(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppShareCommissionInfoData.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else AppShareSuggestionInfoData.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // A present list is rebuilt from its size and then that many items, so an
                    // empty list comes back as an empty list rather than null.
                    ArrayList<AppShareItem>().apply {
                        repeat(parcel.readInt()) {
                            add(AppShareItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(AppShareDataV2::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppShareDataV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs before the outer call, so a present value is written as 1
        // followed by the value, and a null as a single 0.
        parcel.writeInt(if (type == null) 0 else { parcel.writeInt(1); type!! })
        parcel.writeInt(if (form == null) 0 else { parcel.writeInt(1); form })
        parcel.writeString(miniProgramId)
        parcel.writeString(title)
        parcel.writeString(describe)
        parcel.writeString(commissionRangeTitle)
        parcel.writeString(commissionDesc)
        if (commissionInfo == null) parcel.writeInt(0) else { parcel.writeInt(1); commissionInfo.writeToParcel(parcel, flags) }
        if (recommend == null) parcel.writeInt(0) else { parcel.writeInt(1); recommend.writeToParcel(parcel, flags) }
        parcel.writeString(cover)
        parcel.writeString(link)
        parcel.writeString(url)
        parcel.writeString(page)
        if (codeList == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(codeList.size); codeList.forEach { item: AppShareItem -> item.writeToParcel(parcel, flags) } }
        parcel.writeString(mainName)
        parcel.writeString(childName)
        // Unlike the other nested objects, this one goes through writeParcelable, which also
        // records its class name; it is read back with this class's class loader.
        parcel.writeParcelable(appShareReqData, flags)
        parcel.writeString(ext)
    }
}
