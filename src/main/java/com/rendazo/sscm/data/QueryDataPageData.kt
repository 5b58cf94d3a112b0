/*
 * Carries the content for a query page (titles, an image, a tag, an optional default radius in km,
 * three module lists, member data and a menu) and flattens it into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel walk the fields in one fixed order and must stay in
 * step. Strings pass straight through writeString/readString, while every other nullable field is
 * preceded by an int flag, 0 for null and 1 for present, and lists also carry their size. Nested
 * values are written inline with their own writeToParcel and read back through their CREATOR, with
 * no class name in the stream.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class QueryDataPageData(
    val title: String?,
    val radiusTitle: String?,
    val itemTitle: String?,
    val image: String?,
    val tag: String?,
    val defaultRadiusInKm: Double?,// 默认半径
    val addCount: QueryDataPageMoreData?,
    val item: List<QueryDataModuleData>?,
    val imageItem: List<QueryDataModuleData>?,
    val itemExtras: List<QueryDataModuleData>?,
    val memberImage: String?,
    val memberBenefit: QueryDataVipData?,
    val menu: List<SearchSurroundingMenuData>?,
) : Parcelable {
    /**
     * Writes fields in exactly the order createFromParcel reads them, so adding, removing or
     * reordering a field here without the same change there shifts every later read. Example:
     * defaultRadiusInKm = 1.5 writes int 1 then double 1.5, while null writes only int 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(radiusTitle)
        out.writeString(itemTitle)
        out.writeString(image)
        out.writeString(tag)
        if (defaultRadiusInKm == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(defaultRadiusInKm)
        }
        if (addCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Inline write with no type marker, so the reader must call
            // QueryDataPageMoreData.CREATOR directly at this same position.
            addCount.writeToParcel(out, flags)
        }
        if (item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the elements, so an empty list writes 1 then 0 and is read
            // back as an empty list, not null. A list of 3 writes 1, then 3, then three records.
            out.writeInt(item.size)
            item.forEach { it.writeToParcel(out, flags) }
        }
        if (imageItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageItem.size)
            imageItem.forEach { it.writeToParcel(out, flags) }
        }
        if (itemExtras == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(itemExtras.size)
            itemExtras.forEach { it.writeToParcel(out, flags) }
        }
        // memberImage sits between itemExtras and memberBenefit both here and in the reader.
        out.writeString(memberImage)
        if (memberBenefit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            memberBenefit.writeToParcel(out, flags)
        }
        if (menu == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(menu.size)
            menu.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Parcel looks up by
     * reflection.
     */
    companion object CREATOR : Parcelable.Creator<QueryDataPageData> {
        override fun createFromParcel(parcel: Parcel): QueryDataPageData {
            val title = parcel.readString()
            val radiusTitle = parcel.readString()
            val itemTitle = parcel.readString()
            val image = parcel.readString()
            val tag = parcel.readString()
            // Any non-zero flag counts as present, and only then is the double read.
            val defaultRadiusInKm = if (parcel.readInt() == 0) null else parcel.readDouble()
            val addCount = if (parcel.readInt() == 0) null else QueryDataPageMoreData.CREATOR.createFromParcel(parcel)
            val item = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Presized to the count read from the parcel, and each element consumes its own
                // record from the stream in order.
                ArrayList<QueryDataModuleData>(size).apply {
                    repeat(size) {
                        add(QueryDataModuleData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val imageItem = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<QueryDataModuleData>(size).apply {
                    repeat(size) {
                        add(QueryDataModuleData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val itemExtras = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<QueryDataModuleData>(size).apply {
                    repeat(size) {
                        add(QueryDataModuleData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val memberImage = parcel.readString()
            val memberBenefit =
                if (parcel.readInt() == 0) null else QueryDataVipData.CREATOR.createFromParcel(parcel)
            val menu = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SearchSurroundingMenuData>(size).apply {
                    repeat(size) {
                        add(SearchSurroundingMenuData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return QueryDataPageData(
                title,
                radiusTitle,
                itemTitle,
                image,
                tag,
                defaultRadiusInKm,
                addCount,
                item,
                imageItem,
                itemExtras,
                memberImage,
                memberBenefit,
                menu
            )
        }

        override fun newArray(size: Int): Array<QueryDataPageData?> {
            return arrayOfNulls(size)
        }
    }
}
