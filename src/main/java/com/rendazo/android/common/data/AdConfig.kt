/*
 * Holds one display entry's resource, timing, link, type and button settings and moves it through
 * Android parcels. Nullable numbers and the link each get a 0/1 presence flag before their value,
 * while strings go in directly because Parcel accepts null strings. CREATOR reads every field back
 * in write order. The companion also keeps integer constants for action, resource type and show
 * type values.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A null sequence or showPeriod is written as flag 0 and read back as null, not as the default 0;
 * the defaults only apply when the object is built in Kotlin.
 */
data class AdConfig(
    var id: String? = null,
    // 图片或者视频的资源地址
    val resourceUrl: String? = null,
    val sequence: Int? = 0,
    val showPeriod: Long? = 0,// 展示时长
    var link: LinkData? = null,
    val resourceType: Int? = null,// 资源类型。0:图片 1:视频
    val showType: Int? = null,// 0：每次启动均显示 1：当天仅显示一次；
    val buttonText: String? = null,//按钮文案
    val cover: String? = null,//视频封面
    val auth: Int? = null,
) : Parcelable {
    companion object {

        const val ACTION_SHOW = 1

        const val ACTION_CLICK = 2

        const val ACTION_SHAKE = 3

        const val ACTION_SKIP = 4

        const val TYPE_IMAGE = 0

        const val TYPE_VIDEO = 1

        const val SHOW_TYPE_PER = 0

        const val SHOW_TYPE_DAILY = 1

        @JvmField
        val CREATOR: Parcelable.Creator<AdConfig> = object : Parcelable.Creator<AdConfig> {

            override fun createFromParcel(source: Parcel): AdConfig {
                // Kotlin evaluates arguments left to right, so each read consumes the parcel in
                // constructor order and every flag read comes before its value read; for example,
                // a null sequence leaves only a 0 behind, and the next readInt is showPeriod's
                // flag.
                return AdConfig(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else LinkData.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<AdConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the read order in CREATOR: id, resourceUrl, then a 0/1 presence flag before
     * each of sequence, showPeriod, link, resourceType and showType, then buttonText and cover,
     * then a flag and auth.
     * Changing one side alone shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(resourceUrl)
        if (sequence == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sequence)
        }
        if (showPeriod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(showPeriod)
        }
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // link is a var, so Kotlin cannot smart-cast it after the null check and uses a safe
            // call; this branch only runs when link was non-null.
            link?.writeToParcel(dest, flags)
        }
        if (resourceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resourceType)
        }
        if (showType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(showType)
        }
        dest.writeString(buttonText)
        dest.writeString(cover)
        if (auth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(auth)
        }
    }
}
