/*
 * Carries one service entry (image, link, name, tag, optional image link and goods id) and lets
 * Android pass it between components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so any added or reordered field must change in both
 * places. A null ImageLink is framed by an int flag written just before its fields.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class QDV4Service(
        val image: String? = null,
        val link: LinkData? = null,
        val name: String? = null,
        val tag: String? = null,
        val imageLink: ImageLink? = null,
        val goodsId: String? = null
) : Parcelable {
        /**
         * Reads in write order; the class loader lets the Parcel rebuild the LinkData instance.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readParcelable(QDV4Service::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ImageLink.CREATOR.createFromParcel(parcel) },
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(image)
                parcel.writeParcelable(link, flags)
                parcel.writeString(name)
                parcel.writeString(tag)
                // Writes 1 and then the ImageLink fields when present, or a lone 0 when null,
                // which the reader checks first.
                imageLink?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                } ?: kotlin.run { parcel.writeInt(0) }
                parcel.writeString(goodsId)
        }

        override fun describeContents(): Int = 0

        companion object {
                /**
                 * Type codes are kept as strings; nothing in this class reads them.
                 */
                const val TYPE_HEAT_MAP_INDUSTRY = "10018"
                const val TYPE_HEAT_MAP_POPULATION = "10019"
                const val TYPE_QUERY_SURROUND = "10032"
                const val TYPE_TAKE_OUT = "10037"

                @JvmField
                val CREATOR = object : Parcelable.Creator<QDV4Service> {
                        override fun createFromParcel(parcel: Parcel) = QDV4Service(parcel)
                        override fun newArray(size: Int) = arrayOfNulls<QDV4Service?>(size)
                }
        }
}
