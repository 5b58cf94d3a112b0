/*
 * Holds the optional fields of a big-image share and flattens them into an Android Parcel and
 * back. writeToParcel and CREATOR.createFromParcel handle the fields in the same order: type,
 * imageBase64Data, imageUrl, scene and transaction.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable

data class AppShareBigImageData(
    val type: Int?,
    val imageBase64Data: String?,
    val imageUrl: String?,
    val scene: Int?,
    val transaction: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppShareBigImageData> {
            // Each nullable Int is read as a presence flag, followed by the value only when the
            // flag is nonzero. For example, type 2 is stored as 1, 2, while a null type is stored
            // as a single 0.
            override fun createFromParcel(parcel: Parcel): AppShareBigImageData {
                return AppShareBigImageData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AppShareBigImageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(imageBase64Data)
        parcel.writeString(imageUrl)
        if (scene == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scene)
        }
        parcel.writeString(transaction)
    }

    /**
     * Integer codes 1 and 2. The type field is a plain Int, so any other value also survives
     * parceling unchanged.
     */
    enum class Type(val type: Int) {
        URL(1),
        BASE64(2);
    }
}
