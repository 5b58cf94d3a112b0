/*
 * Holds a surrounding-search module's content (titles, prices, a package, three page links and a
 * condition) and flattens it into a Parcel. Strings are written directly. pkgShowResp goes through
 * writeParcelable, which stores its class name. Each of the four nested objects is written inline
 * by its own writeToParcel after a 1/0 presence int, then read back through its CREATOR.
 * createFromParcel must consume fields in the order writeToParcel emits them.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

import com.rendazo.android.common.data.ConsumerPackageData

data class SearchSurroundingModuleContentData(
    val tag: String?,
    val contentTitle: String?,
    val buttonText: String?,
    val pkgShowResp: ConsumerPackageData?,
    val price: String?,
    val pricePre: String?,
    val priceSuffix: String?,
    val buyNumberFormatter: String?,
    val example: BrandIntroductionPageLinkData?,
    val next: BrandIntroductionPageLinkData?,
    val introduce: BrandIntroductionPageLinkData?,
    val condition: SearchSurroundingModuleConditionContentData?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchSurroundingModuleContentData> {
        override fun createFromParcel(parcel: Parcel): SearchSurroundingModuleContentData {
            return SearchSurroundingModuleContentData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SearchSurroundingModuleContentData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) BrandIntroductionPageLinkData.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) BrandIntroductionPageLinkData.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) BrandIntroductionPageLinkData.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SearchSurroundingModuleConditionContentData.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<SearchSurroundingModuleContentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(contentTitle)
        parcel.writeString(buttonText)
        parcel.writeParcelable(pkgShowResp, flags)
        parcel.writeString(price)
        parcel.writeString(pricePre)
        parcel.writeString(priceSuffix)
        parcel.writeString(buyNumberFormatter)
        // Nested objects are written inline rather than with writeParcelable, so no class name is
        // stored and the reader must already know the type. The leading 1 or 0 is how null is told
        // apart.
        if (example != null) {
            parcel.writeInt(1)
            example.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (next != null) {
            parcel.writeInt(1)
            next.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (introduce != null) {
            parcel.writeInt(1)
            introduce.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (condition != null) {
            parcel.writeInt(1)
            condition.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}
