/*
 * Bundles a title with four optional condition objects (industry, location, price range and
 * radius) and moves them through an Android Parcel. Each condition is written as a 0/1 presence
 * flag followed, when present, by that object's own writeToParcel output. createFromParcel
 * reverses this with the nested type's CREATOR. The order is fixed as title, industry, location,
 * price range, radius, and the reader must consume the fields in exactly that sequence.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSurroundingModuleConditionContentData(
    val title: String?,
    val industry: SearchSurroundingModuleConditionData?,
    val location: SearchSurroundingModuleConditionData?,
    val priceRange: SearchSurroundingModuleConditionData?,
    val radius: SearchSurroundingModuleConditionData?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            // The nested object is written inline rather than through writeParcelable, so no class
            // name is stored and the reader must call the matching CREATOR directly; a null
            // industry takes up only the single 0.
            if (industry == null) {
                writeInt(0)
            } else {
                writeInt(1)
                industry.writeToParcel(dest, flags)
            }
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(dest, flags)
            }
            if (priceRange == null) {
                writeInt(0)
            } else {
                writeInt(1)
                priceRange.writeToParcel(dest, flags)
            }
            if (radius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                radius.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchSurroundingModuleConditionContentData> {
            override fun createFromParcel(source: Parcel): SearchSurroundingModuleConditionContentData =
                source.run {
                    SearchSurroundingModuleConditionContentData(
                        readString(),
                        if (readInt() == 0) {
                            null
                        } else {
                            SearchSurroundingModuleConditionData.CREATOR.createFromParcel(this)
                        },
                        if (readInt() == 0) {
                            null
                        } else {
                            SearchSurroundingModuleConditionData.CREATOR.createFromParcel(this)
                        },
                        if (readInt() == 0) {
                            null
                        } else {
                            SearchSurroundingModuleConditionData.CREATOR.createFromParcel(this)
                        },
                        if (readInt() == 0) {
                            null
                        } else {
                            SearchSurroundingModuleConditionData.CREATOR.createFromParcel(this)
                        }
                    )
                }

            // Returns an array of the requested length filled with nulls, as the
            // Parcelable.Creator contract expects for typed arrays.
            override fun newArray(size: Int): Array<SearchSurroundingModuleConditionContentData?> =
                arrayOfNulls(size)
        }
    }
}
