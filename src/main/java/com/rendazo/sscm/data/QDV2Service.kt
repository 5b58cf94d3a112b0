/*
 * Describes a service entry (image, link, name, tag, optional image link and goods id) that can be
 * passed through an Android Parcel. Parcel reads are positional, so the field order in
 * writeToParcel and in the parcel constructor must match exactly.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class QDV2Service(
    val image: String? = null,
    val link: LinkData? = null,
    val name: String? = null,
    val tag: String? = null,
    val imageLink: ImageLink? = null,
    val goodsId: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(QDV2Service::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImageLink.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeParcelable(link, flags)
        parcel.writeString(name)
        parcel.writeString(tag)
        // imageLink is written inline without its class name, behind a 0/1 presence flag. The
        // constructor checks that flag before calling ImageLink.CREATOR directly.
        if (imageLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageLink.writeToParcel(parcel, flags)
        }
        parcel.writeString(goodsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QDV2Service> {
        /**
         * Service type codes are kept as strings. The two heat-map codes are labelled population
         * density and industry hot zones.
         */
        const val TYPE_QUERY_SURROUND = "10032"
        const val TYPE_TAKE_OUT = "10037"
        const val TYPE_HEAT_MAP_POPULATION = "10019"     // 热力图-人口密度
        const val TYPE_HEAT_MAP_INDUSTRY = "10018"       // 热力图-行业热区

        override fun createFromParcel(parcel: Parcel): QDV2Service {
            return QDV2Service(parcel)
        }

        override fun newArray(size: Int): Array<QDV2Service?> {
            return arrayOfNulls(size)
        }
    }
}
