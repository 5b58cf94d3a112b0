/*
 * Moves a brand's share details between Android components by flattening them into a Parcel and
 * rebuilding them from it. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. The companion's CREATOR is the entry point the Android framework uses to reach the
 * Creator.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

/**
 * evaluateResultsStar is the only non-null property without a default; infoCompleteProgress also
 * has no default but accepts null.
 */
data class BrandShareData(
    val brandCode: String? = null,
    val brandFrameImage: String? = null,
    val brandHeat: String? = null,
    val brandName: String? = null,
    val brandTopVideo: String? = null,
    val companyName: String? = null,
    val evaluateResultsStar: String,
    val financing: String? = null,
    val id: Int? = null,
    val infoCompleteProgress: String?,
    val logoUrl: String? = null,
    val newCategoryCodeL1: String? = null,
    val newCategoryCodeL2: String? = null,
    val newCategoryNameL1: String? = null,
    val newCategoryNameL2: String? = null,
    val openDuration: String? = null,
    val precisionIntention: Int? = null,
    val proImage: List<String>? = null,
    val rulesTag1: String? = null,
    val rulesTag2: String? = null,
    val shopNum: String? = null
) : Parcelable {

    /**
     * Each write here pairs with one read in createFromParcel, so adding, removing or reordering a
     * field on one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandCode)
        parcel.writeString(brandFrameImage)
        parcel.writeString(brandHeat)
        parcel.writeString(brandName)
        parcel.writeString(brandTopVideo)
        parcel.writeString(companyName)
        parcel.writeString(evaluateResultsStar)
        parcel.writeString(financing)
        // Parcel has no nullable int, so a 0/1 presence flag comes first: id = 5 writes 1 then 5,
        // while id = null writes just 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(infoCompleteProgress)
        parcel.writeString(logoUrl)
        parcel.writeString(newCategoryCodeL1)
        parcel.writeString(newCategoryCodeL2)
        parcel.writeString(newCategoryNameL1)
        parcel.writeString(newCategoryNameL2)
        parcel.writeString(openDuration)
        if (precisionIntention == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(precisionIntention)
        }
        // writeStringList encodes a null list itself, and createStringArrayList turns it back into
        // null.
        parcel.writeStringList(proImage)
        parcel.writeString(rulesTag1)
        parcel.writeString(rulesTag2)
        parcel.writeString(shopNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BrandShareData> {
        /**
         * evaluateResultsStar is read with !!, so a null seventh string makes this throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BrandShareData {
            // Nullable Ints are written as a presence flag followed by the value
            return BrandShareData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework fills the null slots of the returned array.
         */
        override fun newArray(size: Int): Array<BrandShareData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandShareData> = Creator()
    }
}
