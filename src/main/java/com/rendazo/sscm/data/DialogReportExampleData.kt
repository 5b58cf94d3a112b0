/*
 * Packs an image, a name and a link for Parcel transfer. writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class DialogReportExampleData(
    val image: String?,
    val name: String?,
    val link: LinkData?,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are flagged.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(name)
        // The link is written as a nested Parcelable, so reading it back needs a class loader.
        dest.writeParcelable(link, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogReportExampleData> {
            override fun createFromParcel(parcel: Parcel) = DialogReportExampleData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DialogReportExampleData::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<DialogReportExampleData>(size)
        }
    }
}
