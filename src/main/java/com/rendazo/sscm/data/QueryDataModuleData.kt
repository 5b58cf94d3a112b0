/*
 * Holds the display data for a query module (texts, button, optional nested content, membership
 * flag and link) and makes it a Parcelable. Only the CREATOR can call the private Parcel
 * constructor, and that constructor must read fields in the same order that writeToParcel writes
 * them. The nullable nested content and the nullable Boolean each go through an int presence flag,
 * so that null survives the round trip.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class QueryDataModuleData(
        val background: String?,
        var tag: String?,
        val goodsId: String?,
        val content: SearchSurroundingModuleContentData?,
        val contentTitle: String?,
        val contentDesc: String?,
        val queryDesc: String?,
        val buttonText: String?,
        val buttonIcon: String?,
        val isMember: Boolean?,
        val link: LinkData?
) : Parcelable {
        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<QueryDataModuleData> {
                        override fun createFromParcel(parcel: Parcel): QueryDataModuleData {
                                return QueryDataModuleData(parcel)
                        }

                        override fun newArray(size: Int): Array<QueryDataModuleData?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        /**
         * The private constructor is reached only through CREATOR, and any change in read order
         * here must match writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else SearchSurroundingModuleContentData.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readInt() != 0).let { if (it) (parcel.readInt() != 0) else null },
                parcel.readParcelable(QueryDataModuleData::class.java.classLoader)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(background)
                dest.writeString(tag)
                dest.writeString(goodsId)
                content?.let {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                } ?: kotlin.run { dest.writeInt(0) }
                dest.writeString(contentTitle)
                dest.writeString(contentDesc)
                dest.writeString(queryDesc)
                dest.writeString(buttonText)
                dest.writeString(buttonIcon)
                // This writes the presence flag before the value, mirroring the two-step read.
                isMember?.let {
                        dest.writeInt(1)
                        dest.writeInt(if (it) 1 else 0)
                } ?: kotlin.run { dest.writeInt(0) }
                // The link is written last, because the constructor reads it last.
                dest.writeParcelable(link, flags)
        }

        override fun describeContents(): Int {
                return 0
        }
}
