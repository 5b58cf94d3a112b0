/*
 * Holds the settings for a selection screen and carries them across a Parcel. The type field picks
 * between two wordings for the tip and description getters, and maxSize is placed into the limit
 * text. writeToParcel and CREATOR share one field order, and each item list is written as a flag,
 * a size and its entries. A top-level helper turns a JSON array string into an Item list.
 */
package com.rendazo.sscm.sku.data

import android.os.Parcel
import android.os.Parcelable
import app.common.ui.JsonHelper

data class SelectorParams(
    var title: String? = "",
    var pageType: Int = 0,
    var type: Int = TYPE_PREFER,
    var maxSize: Int = 1,
    var showTip: Boolean = true,
    var avoid: List<Item>? = null,
    var prefer: List<Item>? = null
) : Parcelable {

    companion object {
        /**
         * Some constants share values: TYPE_PREFER and TYPE_POINT_RADAR are both 1, and TYPE_AVOID
         * and TYPE_COMMUNITY_SEARCH are both 2. A type set under either name therefore compares
         * equal.
         */
        const val TYPE_PREFER = 1
        const val TYPE_AVOID = 2
        const val TYPE_COMMUNITY_SEARCH = 2
        const val TYPE_POINT_RADAR = 1
        const val TYPE_BUSINESS_FENCE_RECOMMEND = 3

        @JvmField
        val CREATOR: Parcelable.Creator<SelectorParams> = object : Parcelable.Creator<SelectorParams> {
            override fun createFromParcel(parcel: Parcel): SelectorParams {
                val title = parcel.readString()
                val pageType = parcel.readInt()
                val type = parcel.readInt()
                val maxSize = parcel.readInt()
                // showTip was written as 1 or 0, so any nonzero int reads back as true.
                val showTip = parcel.readInt() != 0
                val avoid = readItemList(parcel)
                val prefer = readItemList(parcel)
                return SelectorParams(title, pageType, type, maxSize, showTip, avoid, prefer)
            }

            override fun newArray(size: Int): Array<SelectorParams?> {
                return arrayOfNulls(size)
            }
        }

        // Reads a list written as a 0/1 presence flag, then its size and items
        private fun readItemList(parcel: Parcel): List<Item>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Item>(size)
            repeat(size) {
                list.add(Item.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }

    val industryTip: String get() {
        return if (type == TYPE_PREFER) {
            "偏好的业态支持多选，已避开的业态不可选择"
        } else {
            "避开的业态支持多选，已偏好的业态不可选择"
        }
    }

    val brandTip: String get() {
        return if (type == TYPE_PREFER) {
            "偏好的品牌支持多选，已避开的品牌不可选择"
        } else {
            "避开的品牌支持多选，已偏好的品牌不可选择"
        }
    }

    /**
     * This getter tests TYPE_AVOID rather than TYPE_PREFER. Type 2 gives the first text, and every
     * other value, including 1 and 3, gives the second.
     */
    val brandItemMsg: String get() {
        return if (type == TYPE_AVOID) "已选择偏好" else "已选择避开"
    }

    /**
     * The fallback name is used only when title is null. The default empty title is kept as it is,
     * so in that case the count is followed by no name.
     */
    val maxSizeBrandDesc: String get() {
        return if (type == TYPE_PREFER) {
            "最多选择${maxSize}个${title ?: "偏好品牌"}"
        } else {
            "最多选择${maxSize}个${title ?: "避开品牌"}"
        }
    }

    val maxSizeIndustryDesc: String get() {
        return if (type == TYPE_PREFER) {
            "最多选择${maxSize}个偏好业态"
        } else {
            "最多选择${maxSize}个避开业态"
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(pageType)
        out.writeInt(type)
        out.writeInt(maxSize)
        out.writeInt(if (showTip) 1 else 0)
        // Copying the var properties into locals lets the compiler smart-cast them to non-null for
        // the size and loop.
        val avoid = this.avoid
        if (avoid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(avoid.size)
            for (item in avoid) {
                item.writeToParcel(out, flags)
            }
        }
        val prefer = this.prefer
        if (prefer == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        out.writeInt(prefer.size)
        for (item in prefer) {
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Null or empty input returns null without parsing. Otherwise the text is parsed as an Item array,
 * and a null parse result also gives null.
 */
fun String?.toSkuItemList(): List<Item>? {
    if (this.isNullOrEmpty()) return null
    val isArray =
        JsonHelper.instance.parseObjectSafely(this, Array<Item>::class.java)
    return isArray?.toList()
}
