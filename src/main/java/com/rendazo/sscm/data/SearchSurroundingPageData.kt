/*
 * Carries a search page's text fields, an optional default radius and optional lists of module and
 * menu entries across an Android Parcel. writeToParcel writes the fields in a fixed order, putting
 * a 0/1 flag before each nullable non-string value and a count before each list.
 * CREATOR.createFromParcel reads them back in exactly that order, so any change on one side must
 * be mirrored on the other. Nested entries are written and read by their own writeToParcel and
 * CREATOR.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSurroundingPageData(
    val title: String?,
    val itemTitle: String?,
    val image: String?,
    val tag: String?,
    val defaultRadiusInKm: Double?,
    val item: List<SearchSurroundingModuleData>?,
    val menu: List<SearchSurroundingMenuData>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchSurroundingPageData> {
        override fun createFromParcel(parcel: Parcel): SearchSurroundingPageData {
            val title = parcel.readString()
            val itemTitle = parcel.readString()
            val image = parcel.readString()
            val tag = parcel.readString()
            // A 0 flag means null; otherwise the double follows. A radius of 5.0 is written as 1
            // and then 5.0.
            val defaultRadiusInKm = if (parcel.readInt() == 0) null else parcel.readDouble()
            // A list is written as a flag, then its size, then each element. An empty list writes
            // 1 and 0, and reads back as an empty list, not null.
            val item = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SearchSurroundingModuleData>(size).apply {
                    repeat(size) { add(SearchSurroundingModuleData.CREATOR.createFromParcel(parcel)) }
                }
            }
            val menu = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SearchSurroundingMenuData>(size).apply {
                    repeat(size) { add(SearchSurroundingMenuData.CREATOR.createFromParcel(parcel)) }
                }
            }
            return SearchSurroundingPageData(title, itemTitle, image, tag, defaultRadiusInKm, item, menu)
        }

        override fun newArray(size: Int): Array<SearchSurroundingPageData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The flags argument, here named pos, is passed unchanged to every nested element.
     */
    override fun writeToParcel(parcel: Parcel, pos: Int) {
        with(parcel) {
            writeString(title)
            writeString(itemTitle)
            writeString(image)
            writeString(tag)
            if (defaultRadiusInKm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(defaultRadiusInKm)
            }
            if (item == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(item.size)
                item.forEach { it.writeToParcel(parcel, pos) }
            }
            if (menu == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(menu.size)
                menu.forEach { it.writeToParcel(parcel, pos) }
            }
        }
    }
}
