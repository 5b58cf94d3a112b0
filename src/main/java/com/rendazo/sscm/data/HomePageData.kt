/*
 * Packs the home screen's content sections into one value that Android can pass between components
 * as a Parcel. writeToParcel writes the fields in declaration order, and the private Parcel
 * constructor reads them back in exactly that order, so any change to one must be mirrored in the
 * other. Most nullable fields are preceded by an int flag (0 for null, 1 for present), and lists
 * also carry their size before their items. The event, headPic, image and bottom fields have no
 * flag and rely on writeParcelable and readParcelable to carry null. CREATOR builds instances
 * through the private constructor.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.BannerData
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.ImageData
import com.rendazo.android.common.data.ImageLinkData
import kotlinx.parcelize.parcelableCreator

/**
 * The last six properties default to null, so callers built against the first fifteen parameters
 * still compile; being a data class, equality compares all twenty-one properties.
 */
data class HomePageData(
    val topList :List<ColumnData>?,
    val bannerList :List<BannerData>?,
    val columnList :List<ColumnData>?,
    val minColumnList :List<ColumnData>?,
    val rank :HomeRankData?,
    val serviceOnlineRes :HomeServiceData?,
    val indexV7NewsModule :HomeNewsModuleData?,
    val indexV7ContentModuleList :List<UIModuleContentData>?,
    val slideMenu :List<ImageLinkData>?,
    val event :ImageLinkData?,
    val mantle :Boolean?,
    val headPic :ImageData?,
    val search :Home3SearchData?,
    val image :ImageData?,
    val operationList :List<Home3OpAreaData>?,
    val msg :MsgCount? = null,
    val mainColumnList :List<ColumnData>? = null,
    val subColumnList :List<ColumnData>? = null,
    val columnBusinessSeparator :ColumnSeparator? = null,
    val bottomSeparator :ColumnSeparator? = null,
    val bottom :ColumnData? = null
) : Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, so each read below consumes the parcel
     * in the order the fields are declared. For example, a null topList is written as a single int
     * 0; reading takes that 0 and yields null, and the next readInt is already bannerList's flag.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else arrayListOf<ColumnData>().apply {
            // The size is read only after a flag of 1, so an empty list (flag 1, size 0) comes
            // back as an empty list rather than null.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Items are read with readParcelable because the writer used writeParcelable,
                // which stores each item's class name; this class's loader is used to resolve that
                // name.
                add(parcel.readParcelable(HomePageData::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<BannerData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(HomePageData::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<ColumnData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(HomePageData::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<ColumnData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(HomePageData::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else HomeRankData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HomeServiceData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HomeNewsModuleData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<UIModuleContentData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // These items are rebuilt through UIModuleContentData.CREATOR directly, with no
                // class name, because writeToParcel calls item.writeToParcel for them.
                add(UIModuleContentData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<ImageLinkData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(HomePageData::class.java.classLoader))
            }
        },
        parcel.readParcelable(HomePageData::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(HomePageData::class.java.classLoader),
        if (parcel.readInt() == 0) null else Home3SearchData.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(HomePageData::class.java.classLoader),
        if (parcel.readInt() == 0) null else arrayListOf<Home3OpAreaData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Home3OpAreaData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<MsgCount>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<ColumnData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(HomePageData::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<ColumnData>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(HomePageData::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else ColumnSeparator.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ColumnSeparator.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(HomePageData::class.java.classLoader)
    )

    /**
     * Every branch here has a counterpart in the private constructor at the same position; writing
     * a field in a different way or order from how it is read shifts all later reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topList.size)
            // writeParcelable writes each item's class name before its data, which the matching
            // readParcelable needs.
            topList.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        }

        if (bannerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerList.size)
            bannerList.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        }

        if (columnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(columnList.size)
            columnList.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        }

        if (minColumnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minColumnList.size)
            minColumnList.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        }

        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // rank is written inline with no class name, so the reader must use
            // HomeRankData.CREATOR rather than readParcelable.
            rank.writeToParcel(parcel, flags)
        }

        if (serviceOnlineRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceOnlineRes.writeToParcel(parcel, flags)
        }

        if (indexV7NewsModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            indexV7NewsModule.writeToParcel(parcel, flags)
        }

        if (indexV7ContentModuleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indexV7ContentModuleList.size)
            // Each module writes itself without a class name, matching the CREATOR-based loop in
            // the constructor.
            indexV7ContentModuleList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }

        if (slideMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slideMenu.size)
            slideMenu.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        }

        // Written without a flag because writeParcelable can encode null.
        parcel.writeParcelable(event, flags)

        if (mantle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int because this path has no flag-free way to encode a
            // nullable Boolean.
            parcel.writeInt(if(mantle) 1 else 0)
        }

        parcel.writeParcelable(headPic, flags)

        if (search == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // search is written inline, so the constructor reads it with Home3SearchData.CREATOR
            // after the flag.
            search.writeToParcel(parcel, flags)
        }

        parcel.writeParcelable(image, flags)

        if (operationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(operationList.size)
            // Operation areas are written inline like the content modules and read back with
            // Home3OpAreaData.CREATOR.
            operationList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }

        if (msg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            msg.writeToParcel(parcel, flags)
        }

        if (mainColumnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainColumnList.size)
            mainColumnList.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        }

        if (subColumnList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subColumnList.size)
            subColumnList.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        }

        // Both separators share one layout and are read back by ColumnSeparator.CREATOR in this
        // same order: columnBusinessSeparator first, then bottomSeparator.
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

        // bottom is the last field written; a new property must be appended both here and at the
        // end of the constructor's argument list.
        parcel.writeParcelable(bottom, flags)

    }

    /**
     * Returns 0, so this object reports no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of the requested size filled with nulls, for the framework to fill
     * in.
     */
    class Creator : Parcelable.Creator<HomePageData> {
        override fun createFromParcel(parcel: Parcel): HomePageData {
            return HomePageData(parcel)
        }

        override fun newArray(size: Int): Array<HomePageData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePageData> = Creator()
    }
}
