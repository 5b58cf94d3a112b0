/*
 * Packs the eight nullable fields of a service entry, seven strings and one link, into an Android
 * Parcel and restores them. createFromParcel passes the values to the constructor by position, so
 * its read order must match both writeToParcel and the order of the constructor's parameters.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class HomeV6ServiceData (
    val stdQuestionId:String?=null,
    val unitType:String?=null,
    val stageTag:String?=null,
    val link:LinkData?=null,
    val price:String?=null,
    val businessName:String?=null,
    val introduceImages:String?=null,
    val stdQuestionName:String?=null
    ):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeV6ServiceData> = object : Parcelable.Creator<HomeV6ServiceData> {
            override fun createFromParcel(parcel: Parcel): HomeV6ServiceData {
                return HomeV6ServiceData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(HomeV6ServiceData::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, for the Parcelable
            // framework to fill.
            override fun newArray(size: Int): Array<HomeV6ServiceData?> {
                return arrayOfNulls(size)
            }
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stdQuestionId)
        dest.writeString(unitType)
        dest.writeString(stageTag)
        dest.writeParcelable(link, flags)
        dest.writeString(price)
        dest.writeString(businessName)
        dest.writeString(introduceImages)
        dest.writeString(stdQuestionName)
    }
}
