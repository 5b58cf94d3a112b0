/*
 * Passes a customer record between Android components as a Parcelable. writeToParcel writes the
 * optional report list first and then three string fields. CREATOR reads them back in exactly the
 * same order, so any change to one side must be matched on the other.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class Customer(
    val list: List<ReportAoiData>? = null,
    val mainCus: String? = null,
    val mainCusHigh: List<String>? = null,
    val mainCusFrom: String? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(
                parcel.run {
                    // A leading 0 marks a null list. A list that is present writes 1 and then its
                    // size, so an empty list (1, 0) comes back as an empty ArrayList, not null.
                    if(readInt() == 0) null
                    else {
                        val size = readInt()
                        ArrayList<ReportAoiData>(size).apply {
                            repeat(size){
                                // ReportAoiData's CREATOR must consume exactly what its
                                // writeToParcel wrote, or the strings that follow are misread.
                                this.add(ReportAoiData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if(list == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(mainCus)
            writeStringList(mainCusHigh)
            writeString(mainCusFrom)
        }
    }
}
