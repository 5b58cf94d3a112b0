/*
 * A Parcelable list entry for one shop listing: its coordinates, rent, photo and survey links,
 * video and unlock flags, subtitle texts, tags, title and a link. itemType lets multi-item
 * adapters choose a layout for it. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. Nullable Double and Boolean values are written as a presence int (0
 * for null, 1 for present) followed by the value, and booleans are stored as 1 or 0.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData

data class SquareShopData(
    var code: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var address: String? = null,
    /**
     * 月租金
     */
    var monthRent: String? = null,
    val subTitle: String? = null,
    /**
     * 门头照链接
     */
    var frontDoorUrl: String? = null,
    /**
     * 平台调研标签链接
     */
    val platformSurveyTagUrl: String? = null,
    /**
     * 是否有视频
     */
    var hasVideo: Boolean? = null,
    /**
     * 左手位文本
     */
    var leftSubtitle: String? = null,
    /**
     * 右手位文本
     */
    var rightSubtitle: String? = null,
    /**
     * 右手位右下方文本
     */
    var downRightSubtitle: String? = null,
    /**
     * 右手位文本高亮
     */
    var rightSubtitleHighlight: Boolean? = null,
    var tagList: List<String>? = ArrayList(),
    /**
     * 名称
     */
    var title: String? = null,
    /**
     * 是否已解锁
     */
    var unlocked: Boolean? = null,
    val link: LinkData? = null,
    @Transient
    override var itemType: Int
) : MultiItemEntity, Parcelable {

    /**
     * Concatenates the two coordinate strings, and a null coordinate turns into the text "null".
     * For example, 120.5 and 30.2 give "120.530.2", and two nulls give "nullnull".
     */
    val key: String get() {
        return longitude?.toString() + latitude?.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The presence flag lets the reader tell null from a real 0.0.
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        parcel.writeString(address)
        parcel.writeString(monthRent)
        parcel.writeString(subTitle)
        parcel.writeString(frontDoorUrl)
        parcel.writeString(platformSurveyTagUrl)
        if (hasVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean follows its presence flag as 1 for true or 0 for false.
            parcel.writeInt(if (hasVideo!!) 1 else 0)
        }
        parcel.writeString(leftSubtitle)
        parcel.writeString(rightSubtitle)
        parcel.writeString(downRightSubtitle)
        if (rightSubtitleHighlight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (rightSubtitleHighlight!!) 1 else 0)
        }
        // A null list is written so that createStringArrayList reads it back as null.
        parcel.writeStringList(tagList)
        parcel.writeString(title)
        if (unlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unlocked!!) 1 else 0)
        }
        // LinkData must itself be Parcelable, and the reader uses this class's class loader to
        // rebuild it.
        parcel.writeParcelable(link, flags)
        parcel.writeInt(itemType)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SquareShopData> {
        /**
         * Each read consumes exactly what the matching write produced, so adding or reordering a
         * field requires changing both methods together.
         */
        override fun createFromParcel(parcel: Parcel): SquareShopData {
            // Nullable values are preceded by a presence flag (0 = null)
            return SquareShopData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(SquareShopData::class.java.classLoader),
                parcel.readInt()
            )
        }

        /**
         * Slots start as null, and Android fills them when it unparcels an array.
         */
        override fun newArray(size: Int): Array<SquareShopData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SquareShopData> = Creator()
    }
}
