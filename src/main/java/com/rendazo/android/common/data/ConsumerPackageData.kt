/*
 * Holds the texts, image, counters and link for a package offer. It writes them to a Parcel and
 * reads them back in one fixed order. Strings go straight through writeString. Each nullable
 * number, and the link, is preceded by an int flag: 0 for null, 1 for present. The companion
 * serves as the CREATOR and also defines PACKAGE and SS_BEI, which hold 1 and 2, the values listed
 * for reportExchangeType.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 套餐信息
 */
data class ConsumerPackageData(
    // 具体功能标识
    val packageTag: String?,
    // 图标
    val image: String?,
    // 第一行文案
    val firstText: String?,
    // 问卷id
    val questionId: Long?,
    // 剩余导出次数
    val restExchangeTimes: Int?,
    // 第二行文案，新 有促销，示例：￥695起 ￥1380/年
    val secondTextNew: String?,
    // 第二行文案, 老 ￥695起 /年
    val secondText: String?,
    // 第二行尾部文案，例如：/年
    val suffixText: String?,
    // 第三行
    val secondTip: String?,
    // 解锁入口 1-、套餐：跳到套餐升级页 2-、s/scale at 技能：会员等级判断后的消耗TCF途径
    val reportExchangeType: Int?,
    // 跳转链接
    val link: LinkData?
) : Parcelable {

    /**
     * The read order must mirror writeToParcel: three strings, questionId, restExchangeTimes, four
     * strings, reportExchangeType, then link. For example, restExchangeTimes of 3 is read back
     * from the ints 1, 3, and null from a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else LinkData.CREATOR.createFromParcel(parcel)  }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageTag)
        parcel.writeString(image)
        parcel.writeString(firstText)
        if (null == questionId) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(questionId)
        }
        // A count of zero is written as 1, 0 and read back as 0, so it stays distinct from null.
        if (null == restExchangeTimes) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(restExchangeTimes)
        }

        parcel.writeString(secondTextNew)
        parcel.writeString(secondText)
        parcel.writeString(suffixText)
        parcel.writeString(secondTip)
        // The same flag pattern keeps an unset reportExchangeType null instead of turning it into
        // 0.
        if (null == reportExchangeType) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reportExchangeType)
        }
        if (null == link) parcel.writeInt(0) else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsumerPackageData> {
        /**
         * PACKAGE and SS_BEI are plain ints on the companion. They are reachable as
         * ConsumerPackageData.PACKAGE and are not part of the Parcel data.
         */
        const val PACKAGE = 1
        const val SS_BEI = 2
        override fun createFromParcel(parcel: Parcel): ConsumerPackageData {
            return ConsumerPackageData(parcel)
        }

        override fun newArray(size: Int): Array<ConsumerPackageData?> {
            return arrayOfNulls(size)
        }
    }


}
