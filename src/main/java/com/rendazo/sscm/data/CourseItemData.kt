/*
 * Holds one course's display, purchase and progress fields and carries them across an Android
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Before each nullable number, the Boolean, the chapter list and the play record goes an int flag,
 * where 0 means null. CREATOR hands the Parcel constructor to the platform, and updateInfo is the
 * one mutable field and is written last.
 */
package com.rendazo.sscm.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData
import kotlinx.parcelize.parcelableCreator

data class CourseItemData(
    val buyLink: LinkData?,
    val commentCountStr: String?,
    val commentHint: String?,
    val cover: String?,
    val id: Long?,
    val introduce: String?,
    val introduceUrl: String?,
    val isBuy: Boolean?,
    val itemList: List<CourseChapter>?,
    val link: LinkData?,
    val name: String?,
    val playRecord: PlayRecord?,
    val source: String?,
    val stdQuestionId: Long?,
    val tag: String?,
    val videoCover: String?,
    val visitCountStr: String?,
    var updateInfo: String? = "课程每周更新，敬请期待",
) : Parcelable {
    /**
     * Reads in write order. For isBuy the first int is the presence flag and the second is the
     * value, so false is stored as 1 then 0 and read back as false, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CourseItemData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<CourseChapter>().apply {
            // Each chapter was written inline without a class name, so it must be rebuilt through
            // its creator rather than readParcelable. A size of 0 runs the loop zero times and
            // gives an empty list, which stays distinct from null.
            val size = parcel.readInt()
            for (i in 1..size) {
                add(parcelableCreator<CourseChapter>().createFromParcel(parcel))
            }
        },
        parcel.readParcelable(CourseItemData::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlayRecord.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any field added here must be written at the same position that the Parcel constructor reads
     * it. The two LinkData fields go through writeParcelable, which also handles null, so they
     * need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(buyLink, flags)
        parcel.writeString(commentCountStr)
        parcel.writeString(commentHint)
        parcel.writeString(cover)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(introduce)
        parcel.writeString(introduceUrl)
        if (isBuy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBuy) 1 else 0)
        }
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            // Chapters are written directly after the count; the constructor's loop depends on
            // exactly size entries following.
            itemList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeParcelable(link, flags)
        parcel.writeString(name)
        if (playRecord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The play record is written inline, so the reader calls PlayRecord.createFromParcel
            // directly once it sees the flag 1.
            playRecord.writeToParcel(parcel, flags)
        }
        parcel.writeString(source)
        if (stdQuestionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(stdQuestionId)
        }
        parcel.writeString(tag)
        parcel.writeString(videoCover)
        parcel.writeString(visitCountStr)
        // On read the constructor passes readString's result explicitly, so a null written here
        // comes back null instead of taking the default text.
        parcel.writeString(updateInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field the platform looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CourseItemData> {
        override fun createFromParcel(parcel: Parcel): CourseItemData {
            return CourseItemData(parcel)
        }

        override fun newArray(size: Int): Array<CourseItemData?> {
            return arrayOfNulls(size)
        }
    }

}
