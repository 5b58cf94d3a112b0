/*
 * Holds a titled home customization block with an optional link and tab, and round-trips it
 * through a Parcel. The strings and link use standard Parcel calls. The tab is written inline
 * behind an int presence flag rather than through writeParcelable, so the reader must consume that
 * flag before handing off to the tab type's own creator.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData
import kotlinx.parcelize.parcelableCreator

data class HomeCustomizationData(
    val title: String?,
    val desc: String?,
    val more: String?,
    val link: LinkData?,
    val tab: UIModuleContentTabData?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(more)
        dest.writeParcelable(link, flags)
        // Flag 0 means no tab follows; flag 1 means the tab's own fields follow directly, with no
        // class name in front.
        if (tab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tab.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeCustomizationData> {
        override fun createFromParcel(parcel: Parcel): HomeCustomizationData {
            return HomeCustomizationData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(HomeCustomizationData::class.java.classLoader),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<UIModuleContentTabData>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<HomeCustomizationData?> {
            return arrayOfNulls(size)
        }
    }
}
