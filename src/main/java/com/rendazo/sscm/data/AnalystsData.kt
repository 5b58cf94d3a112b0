/*
 * Carries an analyst's profile as a Parcelable so it can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

import com.rendazo.android.common.data.LinkData

data class AnalystsData(
    var id: Int?,
    var avatarUrl: String?,
    var employmentYear: Int?,
    var kefuId: Long?,
    var level: String?,
    var name: String?,
    var selfIntroduction: String?,
    val tags: List<String>?,
    val link: LinkData?
) : Parcelable {

    /**
     * Writes the fields in constructor order; any change here needs the matching change in
     * createFromParcel, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 7 writes 1 then 7, while id = null writes only 0, so the reader skips the
        // value read.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(avatarUrl)
        if (employmentYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employmentYear!!)
        }
        if (kefuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(kefuId!!)
        }
        parcel.writeString(level)
        parcel.writeString(name)
        parcel.writeString(selfIntroduction)
        // A null tag list or link gets no extra flag here; the Parcel list and Parcelable writers
        // record null themselves.
        parcel.writeStringList(tags)
        parcel.writeParcelable(link, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalystsData> {
        /**
         * Reads values back in exactly the order writeToParcel wrote them; the nested LinkData is
         * loaded with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): AnalystsData {
            // Nullable numbers are preceded by a presence marker (0 = null)
            return AnalystsData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readParcelable(AnalystsData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AnalystsData?> {
            return arrayOfNulls(size)
        }
    }

}
