/*
 * Pairs a text with a code and parcels both as nullable strings, text first and then code, the
 * same order createFromParcel reads them back.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class CodeTextData(val text: String?, val code: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CodeTextData> {
        override fun createFromParcel(parcel: Parcel): CodeTextData {
            return CodeTextData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CodeTextData?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(code)
    }
}
