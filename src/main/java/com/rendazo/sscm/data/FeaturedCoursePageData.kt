/*
 * Carries a course page title, an image and an optional course list through a Parcel. The list is
 * framed by a presence flag and a count, so the reader knows how many elements follow.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.BrandConfigData
import java.util.ArrayList

data class FeaturedCoursePageData(
    val title: String?,
    val image: String?,
    val courseList: List<BrandConfigData>?,
) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        // For example, a list of three courses writes 1, then 3, then three parcelables, while a
        // null list writes a single 0.
        courseList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { i->
                dest.writeParcelable(i,flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeaturedCoursePageData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = FeaturedCoursePageData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (ArrayList<BrandConfigData?>().apply {
                    // Reads the count written after the presence flag, then reads one parcelable
                    // per element.
                    repeat(parcel.readInt()){
                        add(parcel.readParcelable(FeaturedCoursePageData::class.java.classLoader))
                    }
                } as List<BrandConfigData>),
            )


            override fun newArray(size: Int) = arrayOfNulls<FeaturedCoursePageData>(size)
        }
    }
}
