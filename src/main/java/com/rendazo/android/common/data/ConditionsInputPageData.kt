/*
 * A questionnaire page that can be written to a Parcel and rebuilt from one. It holds a title, a
 * code, a description, a list of inputs, an optional package offer and the button text. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Each nullable field
 * that is not a string is preceded by an int flag: 0 for null, 1 for present. The input list and
 * the package are flattened inline by calling each element's own writeToParcel and CREATOR.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable

data class ConditionsInputPageData(
    // 问答id
    val id: Long?,
    // 问卷标题
    val pageTitle: String?,
    // 问卷code
    val code: String?,
    // 子页面名称
    val name: String?,
    // 描述
    val desc: String?,
    // 输入项列表
    val inputList: List<ConditionalInputData>?,
    // 升级套餐信息
    val pkgShowResp: ConsumerPackageData?,
    // 底部描述
    val bottomDesc: String?,
    // 按钮文案
    val buttonText: String?
) : Parcelable {

    /**
     * A null id is stored as one int 0. An id of 42 is stored as 1 followed by the long 42.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else {
                // The size comes right after the presence flag. An empty list is stored as 1, 0
                // and comes back as an empty list, not null.
                val size = parcel.readInt()
                val list = ArrayList<ConditionalInputData>(size)
                // Each element's CREATOR must consume exactly what its writeToParcel wrote, or
                // every later field is read from the wrong position.
                repeat(size) { list.add(ConditionalInputData.CREATOR.createFromParcel(parcel)) }
                list
            }
        },
        parcel.readInt().let { if (it == 0) null else ConsumerPackageData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order here is the read contract for the Parcel constructor, so adding or
     * reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == id)  parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(pageTitle)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(desc)
        if (null == inputList) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(inputList.size)
            for (data in inputList) {
                // Elements are written back to back with no per-element flag, so a null element
                // cannot appear in this list.
                data.writeToParcel(parcel, flags)
            }
        }
        if (null == pkgShowResp) parcel.writeInt(0) else {
            parcel.writeInt(1)
            pkgShowResp.writeToParcel(parcel, flags)
        }
        parcel.writeString(bottomDesc)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConditionsInputPageData> {
        override fun createFromParcel(parcel: Parcel): ConditionsInputPageData {
            return ConditionsInputPageData(parcel)
        }

        override fun newArray(size: Int): Array<ConditionsInputPageData?> {
            return arrayOfNulls(size)
        }
    }
}
