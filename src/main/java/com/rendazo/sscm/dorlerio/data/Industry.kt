/*
 * Parcels an industry entry made of four nullable integers and a name.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class Industry(
    val cnt: Int? = null,
    val isCheck: Int? = null,
    val name: String? = null,
    val rimCnt: Int? = null,
    val sortKey: Int? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<Industry> {
        override fun createFromParcel(parcel: Parcel): Industry {
            // Each nullable Int is read as a flag and, only when that flag is nonzero, a value.
            // Arguments run left to right, so this order must match writeToParcel: cnt, isCheck,
            // name, rimCnt, sortKey.
            return Industry(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Industry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null writes just 0 with no value slot. So cnt = null costs one int, while cnt = 5
            // writes 1 and then 5, and the reader depends on this to know whether a second int
            // follows.
            if(cnt == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(cnt)
            }
            if(isCheck == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(isCheck)
            }
            writeString(name)
            if(rimCnt == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(rimCnt)
            }
            if(sortKey == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(sortKey)
            }
        }
    }
}
