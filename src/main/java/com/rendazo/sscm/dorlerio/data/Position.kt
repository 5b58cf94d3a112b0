/*
 * Describes a map position through name and description text, a fence string, media links,
 * coordinates, an int flow amount and an int type tag, and parcels it for passing between Android
 * components. writeToParcel and the Parcel constructor walk the ten fields in the same order. Each
 * of the four nullable numbers (flowAmount, lat, lon, type) gets a 0/1 presence flag before its
 * value. CREATOR rebuilds instances and also holds the type constants.
 */
package com.rendazo.sscm.dorlerio.data

import android.os.Parcel
import android.os.Parcelable

data class Position(
    val name: String? = null,
    val desc: String? = null,
    val fence: String? = null,
    val flowAmount: Int? = null,
    val img: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val type: Int? = null,//类型: 1: "多边形" 2: "线" 3: "点"
    val video: String? = null,
    val description: String? = null
): Parcelable {

        /**
         * Reads name, desc, fence, flowAmount, img, lat, lon, type, video, description, matching
         * writeToParcel. A mismatch shifts every following value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // Flag 0 gives null without consuming another int. A stored flowAmount of 0 is
                // written as 1 then 0, so it comes back as 0 rather than null.
                if(it == 0) null
                else parcel.readInt()
            },
            parcel.readString(),
            parcel.readInt().let {
                if(it == 0) null
                else parcel.readDouble()
            },
            parcel.readInt().let {
                if(it == 0) null
                else parcel.readDouble()
            },
            parcel.readInt().let {
                // type uses the same flag scheme, so a missing type survives the round trip as
                // null rather than 0.
                if(it == 0) null
                else parcel.readInt()
            },
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(desc)
                parcel.writeString(fence)
                // A zero flowAmount still writes flag 1, which keeps 0 distinct from null after
                // unparcelling.
                if(flowAmount == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeInt(flowAmount!!)
                }
                parcel.writeString(img)
                if(lat == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeDouble(lat!!)
                }
                if(lon == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeDouble(lon!!)
                }
                if(type == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeInt(type!!)
                }
                parcel.writeString(video)
                parcel.writeString(description)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<Position> {
                override fun createFromParcel(parcel: Parcel): Position {
                        return Position(parcel)
                }

                override fun newArray(size: Int): Array<Position?> {
                        return arrayOfNulls(size)
                }

                /**
                 * 1, 2 and 3 match the polygon, line and point codes noted on the type field. That
                 * note gives no code for 4.
                 */
                const val TYPE_AREA = 1
                const val TYPE_LINE = 2
                const val TYPE_POINT = 3
                const val TYPE_SHOP = 4
        }
}
