/*
 * Bundles shop fields that are all optional: strings, a string list, an Int id and a LinkData, and
 * makes them Parcelable by hand. writeToParcel and createFromParcel must handle the fields in the
 * same order, and the constructor's positional order must match too. Adding, removing or
 * reordering a field in only one of them shifts every read after it.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class RentShopDataV3(
    val bottomFirstTag: String? = null,
    val bottomTagList: List<String>? = null,
    val bottomTitle: String? = null,
    val icon: String? = null,
    val id: Int? = null,
    val leftContent: String? = null,
    val leftContentTitle: String? = null,
    val link: LinkData? = null,
    val middleContent: String? = null,
    val middleContentTitle: String? = null,
    val rightContent: String? = null,
    val rightContentTitle: String? = null,
    val title: String? = null,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(bottomFirstTag)
            writeStringList(bottomTagList)
            writeString(bottomTitle)
            writeString(icon)
            // A nullable Int has no direct Parcel form, so a flag comes first. Null writes just 0.
            // An id of 5 writes 1 and then 5.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(leftContent)
            writeString(leftContentTitle)
            // A null link is written as a null marker, and readParcelable gives it back as null.
            writeParcelable(link, flags)
            writeString(middleContent)
            writeString(middleContentTitle)
            writeString(rightContent)
            writeString(rightContentTitle)
            writeString(title)
        }
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract expects a static field named CREATOR, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<RentShopDataV3> {
        override fun createFromParcel(parcel: Parcel): RentShopDataV3 {
            return parcel.run {
                RentShopDataV3(
                    readString(),
                    createStringArrayList(),
                    readString(),
                    readString(),
                    run {
                        val flag = readInt()
                        // When the flag is 0 the id value is not read, so the next read stays
                        // aligned with what writeToParcel wrote.
                        if (flag == 0) null else readInt()
                    },
                    readString(),
                    readString(),
                    readParcelable(RentShopDataV3::class.java.classLoader),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<RentShopDataV3?> {
            return arrayOfNulls(size)
        }
    }
}
