/*
 * Holds one menu entry and flattens it to and from an Android Parcel: name, icon and selected icon
 * strings, an optional selection state, a link and a numeric type. Nullable Boolean and Int fields
 * write a 0/1 presence flag before the value. Strings and the link rely on Parcel's own null
 * handling, and createFromParcel reads everything back in the order it was written.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class SearchSurroundingMenuData(
    val name: String?,
    val icon: String?,
    val selectedIcon: String?,
    var selected: Boolean?,
    val link: LinkData?,
    val type: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(icon)
            writeString(selectedIcon)
            if (selected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Kotlin cannot smart-cast selected after the null check because it is a var, so
                // the code needs !!; true is stored as 1 and false as 0.
                writeInt(if (selected!!) 1 else 0)
            }
            writeParcelable(link, flags)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
        }
    }

    companion object {
        /**
         * Gives each menu kind a fixed integer code from 1 to 4; nothing in this class converts
         * the type field to or from these entries.
         */
        enum class MenuType(val type: Int) {
            /**
             * 商圈优质铺位
             */
            BusinessDistrict(1),

            /**
             * 在营门店热力图
             */
            ShopHeatMap(2),

            /**
             * 在营门店热力图定制
             */
            HeatMapCustomization(3),

            /**
             * 半径外卖来源热力图
             */
            TakeoutHeatMap(4)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchSurroundingMenuData> {
            override fun createFromParcel(source: Parcel): SearchSurroundingMenuData = source.run {
                SearchSurroundingMenuData(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    },
                    readParcelable(SearchSurroundingMenuData::class.java.classLoader),
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<SearchSurroundingMenuData?> = arrayOfNulls(size)
        }
    }
}
