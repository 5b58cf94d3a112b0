/*
 * Holds the data for a home page screen and carries it across an Android Parcel by hand.
 * writeToParcel writes every property in one fixed order, and Creator.createFromParcel reads them
 * back in that same order, so both methods must be changed together: any property added, removed
 * or moved in one must be matched in the other. Most nullable values are written as a 0/1 presence
 * int followed by their payload, and lists add a size int before their elements. Some single
 * values go through writeParcelable or writeString instead, which carry their own null marker and
 * so have no presence int. The companion CREATOR hands a Creator instance to the Parcelable
 * framework.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.ImageLinkData
import com.rendazo.android.common.data.LinkData
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable, and many default to null so callers can leave them out.
 * operationListV2 and navigationTabList are var, so they can be replaced after construction and
 * are the only ones written with !! below.
 */
data class HomeV6PageData(
    val topList: List<ColumnData>?,
    val bannerList: List<BannerData>?,
    val columnList: List<ColumnData>?,
    val minColumnList: List<ColumnData>?,
    val rank: HomeRankData?,
    val operationList: List<Home6OpContentData>?,
    var operationListV2: List<Home6OpContentData>?,
    var navigationTabList: List<TabData>?, //导航
    val brandContentList: List<HomeBrandData>?,
    val serviceContentList: List<HomeV6ServiceData>?,
    val recommendContentList: List<UIModuleContentData>?, // 内容推荐
    val shopContent: HomeShopData? = null,
    val slideMenu: List<ImageLinkData>?,
    val event: ImageLinkData?,
    val mantle: Boolean?,
    val headPic: ImageData?,
    val search: Home3SearchData?,
    val image: ImageData?,
    val msg: MsgCount? = null,
    val mainColumnList: List<ColumnData>? = null,
    val subColumnList: List<ColumnData>? = null,
    val columnBusinessSeparator: ColumnSeparator? = null,
    val bottomSeparator: ColumnSeparator? = null,
    val searchContent: HomeV6SearchContentData? = null,
    val bottom: ColumnData? = null,
    /**
     * 常见问题
     */
    val qa: ColumnData? = null,
    val recommendMoreLink: LinkData? = null,
    val brandMoreLink: LinkData? = null,
    /**
     * 门店更多跳转链接
     */
    val shopMoreLink: LinkData? = null,
    /**
     * 服务更多跳转链接
     */
    val serviceMoreLink: LinkData? = null,
    /**
     * 是否可定位
     */
    val isLocatable: Boolean? = null,
    val locatableVersion: Int? = null,
    val locatableChannel: String? = null,
    val brandColumnList: List<ColumnData>? = null,
    val moduleContentList: HomeV6BrandHotModuleData? = null,
    ) : Parcelable {
    // Returning 0 declares that the parcel written by this class holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the wire layout that createFromParcel depends on. For example, a
    // topList of two items writes 1, then 2, then two parcelables; a null topList writes only 0;
    // an empty topList writes 1 then 0, so it reads back as an empty list rather than null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topList.size)
            topList.forEach {
                // writeParcelable also records the element's class name, which lets readParcelable
                // rebuild the element with the class loader given on the read side.
                parcel.writeParcelable(it, flags)
            }
        }
        if (bannerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerList.size)
            bannerList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (columnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(columnList.size)
            columnList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (minColumnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minColumnList.size)
            minColumnList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // rank is written inline through its own writeToParcel with no class name, so the
            // reader must call HomeRankData.CREATOR directly at the same position.
            rank.writeToParcel(parcel, flags)
        }
        if (operationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many inline records
            // to consume.
            parcel.writeInt(operationList.size)
            operationList.forEach {
                // Elements of this list are written inline rather than with writeParcelable, so
                // each must be non-null here, and the reader rebuilds them with
                // Home6OpContentData.CREATOR.
                it.writeToParcel(parcel, flags)
            }
        }
        if (operationListV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because operationListV2 is a var, and Kotlin won't smart cast a var
            // property after the null check above.
            parcel.writeInt(operationListV2!!.size)
            operationListV2!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (navigationTabList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigationTabList!!.size)
            // Same as operationListV2: navigationTabList is a var, so the null check doesn't smart
            // cast it.
            navigationTabList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (brandContentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brandContentList.size)
            brandContentList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (serviceContentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceContentList.size)
            serviceContentList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (recommendContentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendContentList.size)
            recommendContentList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (shopContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // shopContent is written inline after its presence flag, and it is read back with
            // HomeShopData.CREATOR at the same position.
            shopContent.writeToParcel(parcel, flags)
        }
        if (slideMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slideMenu.size)
            slideMenu.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // event uses writeParcelable, which handles null itself, so no presence int comes before
        // it; the reader uses readParcelable to match.
        parcel.writeParcelable(event, flags)
        if (mantle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null Boolean takes two ints, the presence flag and then the value. For
            // example, false writes 1, 0; true writes 1, 1; null writes only 0.
            parcel.writeInt(if (mantle) 1 else 0)
        }
        // headPic, like event, relies on writeParcelable for its null handling.
        parcel.writeParcelable(headPic, flags)
        if (search == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            search.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(image, flags)
        if (msg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // msg is written through its own writeToParcel; the read side gets its creator from
            // kotlinx.parcelize.
            msg.writeToParcel(parcel, flags)
        }
        if (mainColumnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainColumnList.size)
            mainColumnList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (subColumnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subColumnList.size)
            subColumnList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (columnBusinessSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            columnBusinessSeparator.writeToParcel(parcel, flags)
        }
        if (bottomSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomSeparator.writeToParcel(parcel, flags)
        }
        if (searchContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchContent.writeToParcel(parcel, flags)
        }
        // The six single parcelables from bottom through serviceMoreLink are written back to back,
        // each with its own null marker, and are read in the same order.
        parcel.writeParcelable(bottom, flags)
        parcel.writeParcelable(qa, flags)
        parcel.writeParcelable(recommendMoreLink, flags)
        parcel.writeParcelable(brandMoreLink, flags)
        parcel.writeParcelable(shopMoreLink, flags)
        parcel.writeParcelable(serviceMoreLink, flags)
        if (isLocatable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isLocatable uses the same two-int Boolean layout as mantle.
            parcel.writeInt(if (isLocatable) 1 else 0)
        }
        if (locatableVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The presence flag keeps a version of 0 apart from null: 0 writes 1, 0 while null
            // writes just 0.
            parcel.writeInt(locatableVersion)
        }
        // writeString accepts null directly, so locatableChannel needs no presence int.
        parcel.writeString(locatableChannel)
        if (brandColumnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brandColumnList.size)
            brandColumnList.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (moduleContentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // moduleContentList is one object written inline, not a list, so no size int is
            // written for it.
            moduleContentList.writeToParcel(parcel, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeV6PageData> = Creator()
    }

    // Rebuilds a HomeV6PageData by reading the parcel in exactly the order writeToParcel wrote it;
    // reading one value out of order shifts every value after it.
    class Creator : Parcelable.Creator<HomeV6PageData> {
        // Null elements read back from the parcel are kept in the lists
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HomeV6PageData {
            // A list stays null when its presence int is 0; otherwise the size int is read next,
            // and exactly that many elements follow.
            var topList: ArrayList<ColumnData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                topList = ArrayList()
                // Each element is read with this class's class loader, so element classes must be
                // reachable from it.
                for (i in 0 until size) {
                    (topList as ArrayList<ColumnData?>).add(
                        parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            var bannerList: ArrayList<BannerData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                bannerList = ArrayList()
                for (i in 0 until size) {
                    (bannerList as ArrayList<BannerData?>).add(
                        parcel.readParcelable<BannerData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            var columnList: ArrayList<ColumnData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                columnList = ArrayList()
                for (i in 0 until size) {
                    (columnList as ArrayList<ColumnData?>).add(
                        parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            var minColumnList: ArrayList<ColumnData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                minColumnList = ArrayList()
                for (i in 0 until size) {
                    (minColumnList as ArrayList<ColumnData?>).add(
                        parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            // rank reads its presence flag, then its fields inline through HomeRankData.CREATOR,
            // matching the inline write.
            val rank = if (parcel.readInt() == 0) null else {
                HomeRankData.CREATOR.createFromParcel(parcel)
            }
            var operationList: ArrayList<Home6OpContentData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                operationList = ArrayList()
                for (i in 0 until size) {
                    // Elements are rebuilt with the type's CREATOR because they were written
                    // inline without class names.
                    operationList.add(Home6OpContentData.CREATOR.createFromParcel(parcel))
                }
            }

            var operationListV2: ArrayList<Home6OpContentData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                operationListV2 = ArrayList()
                for (i in 0 until size) {
                    operationListV2.add(Home6OpContentData.CREATOR.createFromParcel(parcel))
                }
            }
            var navigationTabList: ArrayList<TabData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                navigationTabList = ArrayList()
                for (i in 0 until size) {
                    // TabData elements are read inline the same way, matching navigationTabList's
                    // inline write.
                    navigationTabList.add(TabData.CREATOR.createFromParcel(parcel))
                }
            }

            var brandContentList: ArrayList<HomeBrandData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                brandContentList = ArrayList()
                for (i in 0 until size) {
                    brandContentList.add(HomeBrandData.CREATOR.createFromParcel(parcel))
                }
            }
            var serviceContentList: ArrayList<HomeV6ServiceData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                serviceContentList = ArrayList()
                for (i in 0 until size) {
                    serviceContentList.add(HomeV6ServiceData.CREATOR.createFromParcel(parcel))
                }
            }
            var recommendContentList: ArrayList<UIModuleContentData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                recommendContentList = ArrayList()
                for (i in 0 until size) {
                    recommendContentList.add(UIModuleContentData.CREATOR.createFromParcel(parcel))
                }
            }
            // shopContent mirrors its write: a presence int, then an inline HomeShopData record.
            val shopContent = if (parcel.readInt() == 0) null else {
                HomeShopData.CREATOR.createFromParcel(parcel)
            }
            var slideMenu: ArrayList<ImageLinkData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                slideMenu = ArrayList()
                for (i in 0 until size) {
                    (slideMenu as ArrayList<ImageLinkData?>).add(
                        parcel.readParcelable<ImageLinkData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            // event has no presence int; readParcelable returns null when a null was written.
            val event = parcel.readParcelable<ImageLinkData>(HomeV6PageData::class.java.classLoader)
            // A presence int of 0 gives null; any other value means a second int follows, and any
            // nonzero second int reads as true.
            val mantle = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            val headPic = parcel.readParcelable<ImageData>(HomeV6PageData::class.java.classLoader)
            // search is read through Home3SearchData.CREATOR after its presence flag, matching
            // search.writeToParcel on the write side.
            val search = if (parcel.readInt() == 0) null else {
                Home3SearchData.CREATOR.createFromParcel(parcel)
            }
            val image = parcel.readParcelable<ImageData>(HomeV6PageData::class.java.classLoader)
            val msg = if (parcel.readInt() == 0) null else {
                // parcelableCreator fetches the CREATOR that kotlinx.parcelize provides for
                // MsgCount, which then reads the inline record msg.writeToParcel wrote.
                parcelableCreator<MsgCount>().createFromParcel(parcel)
            }

            var mainColumnList: ArrayList<ColumnData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                mainColumnList = ArrayList()
                for (i in 0 until size) {
                    (mainColumnList as ArrayList<ColumnData?>).add(
                        parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            var subColumnList: ArrayList<ColumnData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                subColumnList = ArrayList()
                for (i in 0 until size) {
                    (subColumnList as ArrayList<ColumnData?>).add(
                        parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            // The two separators are read in the same order they were written,
            // columnBusinessSeparator first; swapping them would swap their contents without any
            // error.
            val columnBusinessSeparator = if (parcel.readInt() == 0) null else {
                ColumnSeparator.CREATOR.createFromParcel(parcel)
            }
            val bottomSeparator = if (parcel.readInt() == 0) null else {
                ColumnSeparator.CREATOR.createFromParcel(parcel)
            }
            val searchContent = if (parcel.readInt() == 0) null else {
                HomeV6SearchContentData.CREATOR.createFromParcel(parcel)
            }
            // bottom and qa come straight after searchContent and are read with readParcelable, as
            // they were written with writeParcelable.
            val bottom = parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)
            val qa = parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)

            // The four link values are read in the order recommend, brand, shop, service, which is
            // the order they were written.
            val recommendMoreLink = parcel.readParcelable<LinkData>(HomeV6PageData::class.java.classLoader)
            val brandMoreLink = parcel.readParcelable<LinkData>(HomeV6PageData::class.java.classLoader)
            val shopMoreLink = parcel.readParcelable<LinkData>(HomeV6PageData::class.java.classLoader)
            val serviceMoreLink = parcel.readParcelable<LinkData>(HomeV6PageData::class.java.classLoader)
            // isLocatable is decoded the same way as mantle: 0 gives null, otherwise the next int
            // gives the value.
            val isLocatable = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            // A presence int of 0 gives null; otherwise the next int is the version itself, which
            // may be 0.
            val locatableVersion = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            // readString returns null when writeString was given null, so locatableChannel keeps
            // its null.
            val locatableChannel = parcel.readString()

            // brandColumnList is read like the other ColumnData lists: presence int, size, then
            // that many parcelables.
            var brandColumnList: ArrayList<ColumnData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                brandColumnList = ArrayList()
                for (i in 0 until size) {
                    (brandColumnList as ArrayList<ColumnData?>).add(
                        parcel.readParcelable<ColumnData>(HomeV6PageData::class.java.classLoader)
                    )
                }
            }
            // The final value in the layout; a presence int of 0 gives null, otherwise the record
            // is read through HomeV6BrandHotModuleData.CREATOR.
            val moduleContentList = when(parcel.readInt()){
                0-> null
                else-> HomeV6BrandHotModuleData.CREATOR.createFromParcel(parcel)
            }
           // The arguments are positional and must follow the constructor's parameter order. The
           // ArrayLists built above are passed as the List properties.
           return          HomeV6PageData(
                topList,
                bannerList,
                columnList,
                minColumnList,
                rank,
                operationList,
                operationListV2,
                navigationTabList,
                brandContentList,
                serviceContentList,
                recommendContentList,
                shopContent,
                slideMenu,
                event,
                mantle,
                headPic,
                search,
                image,
                msg,
                mainColumnList,
                subColumnList,
                columnBusinessSeparator,
                bottomSeparator,
                searchContent,
                bottom,
                qa,
               recommendMoreLink,
               brandMoreLink,
               shopMoreLink,
               serviceMoreLink,
               isLocatable,
               locatableVersion,
               locatableChannel,
               brandColumnList,
               moduleContentList
            )
        }

        /**
         * Supplies the typed array the Parcelable framework uses when it reads arrays of this
         * class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HomeV6PageData?> {
            return arrayOfNulls(size)
        }
    }
}
