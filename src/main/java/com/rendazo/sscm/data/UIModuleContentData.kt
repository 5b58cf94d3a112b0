/*
 * Holds the content of one UI module: its type string, texts, links, images, buttons, nested items
 * and an ad config, all nullable, as a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same order of the eighteen fields. Nested tab, items and
 * userIconPriceModule are written inline after a 0/1 presence int. Link, image, button and ad
 * fields go through writeParcelable and readParcelable. The enums in the companion list known
 * strings for type and locationDisplayType, but those fields stay raw Strings, so unlisted values
 * survive parceling unchanged.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.AdConfig
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.android.common.data.LinkData
import kotlinx.parcelize.parcelableCreator

data class UIModuleContentData(
    val tab: UIModuleContentTabData? = null,
    val tag: String? = null,
    var type: String? = null,
    val link: LinkData? = null,
    val moreLink: LinkData? = null,
    val title: String? = null,
    val des: String? = null,
    val items: List<UIModuleContentItemData>? = null,
    val titleColor: String? = null,
    val isVisible: Boolean? = null,
    val more: String? = null,
    val image: ImageData? = null,
    val buttonText: String? = null,
    val userIconPriceModule: UIModuleUserContentItemData? = null,
    val locationDisplayType: String? = null,
    val button1: ImageLinkData? = null,
    val button2: ImageLinkData? = null,
    val ad: AdConfig? = null,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Each constant carries the exact string expected in the type field. Nothing here converts
         * between the enum and that field.
         */
        enum class ModuleType(val type: String) {
            Image("image"),//图片模块
            ImageList("image_list"),//图片列表

            Project("project"),
            QuickSubmitIntent("intention"),
            Content("content"),
            ImageContent("imageContent"),

            ImageUser("imageUser"),
            ImageUserContent("imageUserContent"),

            Package("package"),

            Map("map"),//地图模块
            MapSku("map_sku"),//地图SKU模块

            Sku("sku"),

            Brand("brand"),//品牌
            Mall("mall"),
            OpArea("op_area"),

            Shop("shop"),//门店信息
            ADDRESS_SERVICE("address_service"),//位置地址和商户服务模块
            BottomLine("bottom_line"),
            BusinessLearn("business_learn"),
            ShopService("shop_service"),//商户服务

        }

        /**
         * Each constant carries the exact string expected in the locationDisplayType field.
         */
        enum class LocationDisplayType(val type: String) {
            Poi("poi"),//地理位置展示
            Pcr("pcr"),
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UIModuleContentData> {
            override fun createFromParcel(parcel: Parcel): UIModuleContentData {
                // A leading int of 0 means tab is null. Any other value means the tab's own fields
                // follow inline, with no class name, and that type's creator reads them.
                val tab: UIModuleContentTabData?
                if (parcel.readInt() == 0) {
                    tab = null
                } else {
                    tab = parcelableCreator<UIModuleContentTabData>().createFromParcel(parcel)
                }
                val tag: String? = parcel.readString()
                val type: String? = parcel.readString()
                // Gives null when writeParcelable got null. Otherwise the written class name is
                // resolved with this class's loader.
                val link: LinkData? =
                    parcel.readParcelable(UIModuleContentData::class.java.classLoader)
                val moreLink: LinkData? =
                    parcel.readParcelable(UIModuleContentData::class.java.classLoader)
                val title: String? = parcel.readString()
                val des: String? = parcel.readString()
                // Items are laid out as a presence int, then a count, then each item inline. Two
                // items give 1, 2, item0, item1. An empty list gives 1, 0 and reads back as an
                // empty list, not null.
                val items: List<UIModuleContentItemData>?
                if (parcel.readInt() == 0) {
                    items = null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<UIModuleContentItemData>(size)
                    repeat(size) {
                        list.add(UIModuleContentItemData.CREATOR.createFromParcel(parcel))
                    }
                    items = list
                }
                val titleColor: String? = parcel.readString()
                // Uses two ints. null is written as 0, true as 1, 1 and false as 1, 0. The second
                // int is read only when the first is non-zero.
                val isVisible: Boolean? =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val more: String? = parcel.readString()
                val image: ImageData? =
                    parcel.readParcelable(UIModuleContentData::class.java.classLoader)
                val buttonText: String? = parcel.readString()
                // Uses the same presence-int scheme as tab.
                val userIconPriceModule: UIModuleUserContentItemData? =
                    if (parcel.readInt() == 0) null else parcelableCreator<UIModuleUserContentItemData>().createFromParcel(
                        parcel
                    )
                val locationDisplayType: String? = parcel.readString()
                val button1: ImageLinkData? =
                    parcel.readParcelable(UIModuleContentData::class.java.classLoader)
                val button2: ImageLinkData? =
                    parcel.readParcelable(UIModuleContentData::class.java.classLoader)
                val ad: AdConfig? =
                    parcel.readParcelable(UIModuleContentData::class.java.classLoader)
                // The arguments are positional, so they must follow the constructor's parameter
                // order.
                return UIModuleContentData(
                    tab, tag, type, link, moreLink, title,
                    des, items, titleColor, isVisible, more, image,
                    buttonText, userIconPriceModule, locationDisplayType,
                    button1, button2, ad
                )
            }

            // Returns an array of nulls of the given size, as Parcelable.Creator requires for
            // typed arrays.
            override fun newArray(size: Int): Array<UIModuleContentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each write here must match a read in createFromParcel, in the same position. A field added
     * on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the tab's fields directly, without a class name, so the reader must use
            // exactly UIModuleContentTabData's creator.
            tab.writeToParcel(parcel, flags)
        }
        parcel.writeString(tag)
        parcel.writeString(type)
        parcel.writeParcelable(link, flags)
        parcel.writeParcelable(moreLink, flags)
        parcel.writeString(title)
        parcel.writeString(des)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the count before the elements so the reader can size its list and loop that
            // many times.
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(titleColor)
        if (isVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This second int is written only for a non-null value, matching the two-step read.
            parcel.writeInt(if (isVisible) 1 else 0)
        }
        parcel.writeString(more)
        parcel.writeParcelable(image, flags)
        parcel.writeString(buttonText)
        if (userIconPriceModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline after the presence flag, like tab.
            userIconPriceModule.writeToParcel(parcel, flags)
        }
        parcel.writeString(locationDisplayType)
        parcel.writeParcelable(button1, flags)
        parcel.writeParcelable(button2, flags)
        // ad is the last field on both sides. Any new field must be appended after it in
        // writeToParcel and in createFromParcel.
        parcel.writeParcelable(ad, flags)
    }
}
