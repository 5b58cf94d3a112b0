/*
 * Holds one bottom tab's icons, link, labels and size flag and moves them through Android parcels,
 * using a field order shared by writeToParcel and CREATOR. The nested TabType enum lists known
 * string keys for type. type itself stays a String, so keys outside the enum still survive
 * parceling unchanged.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class AppBottomTabConfigData(
    val icon: String?,
    val selectIcon: String?,
    val link: LinkData?,
    val name: String?,
    val type: String?,
    val tag: String?,
    val big: Boolean?,
    val flushIcon: String?,
    val toTopIcon: String?,
) : Parcelable {

    /**
     * Each constant is paired with the string in its type property; QueryDataV2 through
     * QueryDataV5 map to queryData2 through queryData5.
     */
    enum class TabType(val type: String) {
        Home("home"),
        Home3("home3"),
        Home4("home4"),
        Home5("home5"),
        Home6("home6"),
        Home7("home7"),
        Find("find"),
        Find3("find3"),
        Message("message"),
        QueryData("queryData"),
        QueryDataV2("queryData2"),
        QueryDataV3("queryData3"),
        QueryDataV4("queryData4"),
        QueryDataV5("queryData5"),
        Me("me"),
        Me2("me2"),
        Brand("brand"),
        Vip("vip"),
        Question("question"),
        Community("community"),
        AI("ai")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(selectIcon)
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(tag)
        // The nullable Boolean takes two ints, a presence flag and then 1 or 0; null writes only
        // the flag.
        if (big == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (big == true) 1 else 0)
        }
        dest.writeString(flushIcon)
        dest.writeString(toTopIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppBottomTabConfigData> =
            object : Parcelable.Creator<AppBottomTabConfigData> {

                override fun createFromParcel(source: Parcel): AppBottomTabConfigData {
                    // Reading mirrors the write: flag 0 gives null, and otherwise any non-zero
                    // value means true, so big=false is written as flag 1 and value 0 and reads
                    // back as false.
                    return AppBottomTabConfigData(
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else LinkData.CREATOR.createFromParcel(
                            source
                        ),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<AppBottomTabConfigData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
