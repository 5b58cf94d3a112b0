/*
 * Bundles two optional upload configs and a required dialog config into one Parcelable.
 * writeToParcel puts each nullable upload config behind an int flag (0 absent, 1 present) and then
 * writes the nested fields inline. The Parcel constructor must read the flags and nested objects
 * in the same order, so reordering either side breaks decoding.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class MessagePageConfigData(
    val pageUpload: MessagePageUploadConfigData?,
    val leavePageUpload: MessagePageUploadConfigData?,
    val dialogDisplay: MessageDialogDisplayConfigData,
) : Parcelable {
    /**
     * Each readInt consumes a presence flag before its nested object is read; for example, flags 0
     * then 1 give a null pageUpload and a decoded leavePageUpload.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MessagePageUploadConfigData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MessagePageUploadConfigData.CREATOR.createFromParcel(
            parcel
        ),
        MessageDialogDisplayConfigData.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pageUpload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageUpload.writeToParcel(parcel, flags)
        }
        if (leavePageUpload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leavePageUpload.writeToParcel(parcel, flags)
        }
        dialogDisplay.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessagePageConfigData> {
            override fun createFromParcel(parcel: Parcel): MessagePageConfigData {
                return MessagePageConfigData(parcel)
            }

            override fun newArray(size: Int): Array<MessagePageConfigData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
