/*
 * Represents one content item of a UI module (images, text, prices, a link and several nested
 * lists) and converts it to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must read and write the same fields in the same order with the same encoding, or every field
 * after a mismatch is read from the wrong bytes. Strings go through writeString, nullable ints and
 * lists get a presence flag, and list elements are written either as self-describing parcelables
 * or through their own class's writer and CREATOR.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.KeyValueData
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.shop.data.RentShopData
import com.rendazo.sscm.shop.data.SquareShopData

/**
 * The constructor's parameter order is the order createFromParcel supplies values positionally, so
 * inserting or moving a parameter means changing the reader to match; the image fields and suffix
 * are var and the rest are read-only.
 */
data class UIModuleContentItemData(
    var backImage: String?,
    var backImageWidth: Int? = null,
    var backImageHeight: Int? = null,
    val title: String?,
    val desc: String?,
    val third: String?,
    val icon: String?,
    val tag: String?,
    val link: LinkData?,
    val buyNumberFormatter: String?,
    val pricePre: String?,
    val priceSuffix: String?,
    val showPrice: String?,
    val salePrice: String?,
    val type: Int?,
    val background: String?,
    val avgPrice: String?,
    val openingNumber: String?,
    val openingDate: String?,
    val buildArea: String?,
    val shops: List<SquareShopData>?,
    val subtitle: List<KeyValueData>? = null,
    val columns: List<ColumnData>? = null,
    val categoryResps: List<HomeIndustryData>? = null,
    val optionList: List<HomeOptionData>? = null,

    var suffix: String? = null,

    val intents: List<RentShopData>?,

    val joinBrandList: List<HomeBrandData>? = null
) : Parcelable {
    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each constant carries an explicit int code, so reordering the constants does not change the
     * stored numbers.
     */
    enum class MapSkuType(val type: Int) {
        LocationAssessment(1),
        LocationRecommendation(2)
    }

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backImage)
        // backImageWidth is a var property, which Kotlin cannot smart-cast after a null check, so
        // it is copied to a local first; for example 300 is written as 1 then 300, and null as a
        // single 0.
        val width = backImageWidth
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        val height = backImageHeight
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(third)
        parcel.writeString(icon)
        parcel.writeString(tag)
        // writeParcelable accepts null and records the concrete class, which the reader resolves
        // with this class's class loader.
        parcel.writeParcelable(link, flags)
        parcel.writeString(buyNumberFormatter)
        parcel.writeString(pricePre)
        parcel.writeString(priceSuffix)
        parcel.writeString(showPrice)
        parcel.writeString(salePrice)
        // type is a val, so it can be smart-cast here without a local copy.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(background)

        parcel.writeString(avgPrice)
        parcel.writeString(openingNumber)
        parcel.writeString(openingDate)
        parcel.writeString(buildArea)
        // Lists are written as flag, size, elements: null writes only 0, an empty list writes 1
        // then 0 and reads back as an empty list rather than null, and a two-shop list writes 1, 2
        // and then two parcelables.
        if (shops == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shops.size)
            shops.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subtitle.size)
            subtitle.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (columns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(columns.size)
            columns.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        // These elements are written without a class name, so the reader builds each one with
        // HomeIndustryData.CREATOR; any element must therefore be readable back as exactly that
        // type.
        if (categoryResps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryResps.size)
            categoryResps.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (optionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionList.size)
            optionList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // suffix sits between optionList and intents in both writer and reader, matching its
        // constructor position.
        parcel.writeString(suffix)

        if (intents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intents.size)
            intents.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        // joinBrandList is the last field, so returning early after the 0 flag ends the parcel at
        // the same point the reader expects.
        if (joinBrandList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(joinBrandList.size)
        joinBrandList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIModuleContentItemData> =
            object : Parcelable.Creator<UIModuleContentItemData> {
                override fun createFromParcel(parcel: Parcel): UIModuleContentItemData {
                    // Kotlin evaluates arguments left to right, so each read happens in
                    // constructor order, and every flag is read before the value it guards.
                    return UIModuleContentItemData(parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable<LinkData>(UIModuleContentItemData::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ArrayList<SquareShopData>().apply {
                            // The element count follows the presence flag, matching the writer's
                            // flag, size, elements layout.
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                // The non-null assertion turns a null element read from the parcel
                                // into an exception rather than a null entry in a non-null list.
                                add(parcel.readParcelable<SquareShopData>(UIModuleContentItemData::class.java.classLoader)!!)
                            }
                        },
                        if (parcel.readInt() == 0) null else ArrayList<KeyValueData>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(parcel.readParcelable<KeyValueData>(UIModuleContentItemData::class.java.classLoader)!!)
                            }
                        },
                        if (parcel.readInt() == 0) null else ArrayList<ColumnData>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(parcel.readParcelable<ColumnData>(UIModuleContentItemData::class.java.classLoader)!!)
                            }
                        },
                        if (parcel.readInt() == 0) null else ArrayList<HomeIndustryData>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                // Reading goes straight through HomeIndustryData.CREATOR because
                                // the writer called writeToParcel directly and recorded no class
                                // name.
                                add(HomeIndustryData.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else ArrayList<HomeOptionData>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(HomeOptionData.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ArrayList<RentShopData>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(parcel.readParcelable<RentShopData>(UIModuleContentItemData::class.java.classLoader)!!)
                            }
                        },
                        if (parcel.readInt() == 0) null else ArrayList<HomeBrandData>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(HomeBrandData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                // Returns an empty array of the requested size.
                override fun newArray(size: Int): Array<UIModuleContentItemData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
