/*
 * Holds a shop's structured address (AOI fields, coordinates, province, city and region, plus a
 * list of units) and passes it between Android components as a Parcelable. Derived getters give a
 * never-null unit list, a list with duplicate addresses removed and a joined address string. The
 * isEmpty checks report whether the AOI fields or the region fields were filled in. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order, with each unit written by
 * UnitInfoData in the middle of the stream.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable

/**
 * collectionTemplateId defaults to template 343
 */
data class StructAddressData(
    var aoiCategory: String? = null,
    var aoiName: String? = null,
    var collectionTemplateId: Long = 343,
    var gdUid: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String? = null,
    var storeId: Long = 0,
    var shopId: Long = 0,
    var unitInfoList: MutableList<UnitInfoData>? = null,
    var province: String? = null,
    var city: String? = null,
    var region: String? = null,
    var location: String? = null,
) : Parcelable {

    // 获取unitInfoList如果为空，则创建空list
    val notNullUnitInfoList: MutableList<UnitInfoData> get() {
        // The new empty list is stored back into unitInfoList, so later calls return the same list
        // and items added through it are kept; an existing list, even an empty one, is returned as
        // it is.
        return unitInfoList ?: mutableListOf<UnitInfoData>().apply { unitInfoList = this }
    }

    /**
     * 获取去除重复地址后的单元信息数组
     */
    val uniquenessUnitList: List<UnitInfoData>? get() {
        // A null list gives null, while an empty list gives an empty result.
        val list = unitInfoList ?: return null
        val tempList = mutableListOf<UnitInfoData>()
        // Keeps the first unit for each address in the original order, so addresses A, B, A give
        // A, B; null addresses compare equal, so only the first one stays, and the find makes this
        // quadratic in list size.
        for (unit in list) {
            val hasData = tempList.find { it.address == unit.address }
            if (hasData == null) {
                tempList.add(unit)
            }
        }
        return tempList
    }

    /**
     * 根据gdUid、aoiCategory、aoiName是否为空判断是否填写aoi区域
     */
    fun isEmptyGdUid(): Boolean {
        // True only when all three fields are null or empty; any one filled AOI field makes it
        // false.
        return gdUid.isNullOrEmpty() && aoiCategory.isNullOrEmpty() && aoiName.isNullOrEmpty()
    }

    /**
     * 根据省市区判断是否填写了店铺地址
     */
    fun isEmptyAddress(): Boolean {
        return province.isNullOrEmpty() && city.isNullOrEmpty() && region.isNullOrEmpty()
    }

    val address: String get() {
        // The string template renders a null part as the text "null"; a municipality's city repeats
        // its province (上海市, 上海市), so it is named once.
        return "$province${if (city == province) "" else city}$region"
    }

    /**
     * 是否编辑模式
     */
    fun isEditMode(): Boolean {
        // A storeId of 0, the default, counts as not being in edit mode.
        return storeId != 0L
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel values carry no names, so this write order must match the read order in
        // createFromParcel exactly.
        out.writeString(aoiCategory)
        out.writeString(aoiName)
        out.writeLong(collectionTemplateId)
        out.writeString(gdUid)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(name)
        out.writeLong(storeId)
        out.writeLong(shopId)
        val tempUnitInfoList = unitInfoList
        // An int flag separates null from empty: a null list writes 0, while an empty list writes
        // 1 and then size 0, so the reader restores whichever it was.
        if (tempUnitInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tempUnitInfoList.size)
            tempUnitInfoList.forEach {
                // Each unit is written inline with no marker of its own, so the reader must
                // consume exactly size units before it reads province.
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(province)
        out.writeString(city)
        out.writeString(region)
        out.writeString(location)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StructAddressData> =
            object : Parcelable.Creator<StructAddressData> {
                override fun createFromParcel(parcel: Parcel): StructAddressData {
                    val aoiCategory = parcel.readString()
                    val aoiName = parcel.readString()
                    val collectionTemplateId = parcel.readLong()
                    val gdUid = parcel.readString()
                    val latitude = parcel.readDouble()
                    val longitude = parcel.readDouble()
                    val name = parcel.readString()
                    val storeId = parcel.readLong()
                    val shopId = parcel.readLong()
                    var unitInfoList: MutableList<UnitInfoData>? = null
                    // Mirrors the flag from writeToParcel; a 0 leaves unitInfoList null.
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val tempList = mutableListOf<UnitInfoData>()
                        for (index in 0 until size) {
                            tempList.add(UnitInfoData.CREATOR.createFromParcel(parcel))
                        }
                        unitInfoList = tempList
                    }
                    val province = parcel.readString()
                    val city = parcel.readString()
                    val region = parcel.readString()
                    val location = parcel.readString()
                    return StructAddressData(
                        aoiCategory,
                        aoiName,
                        collectionTemplateId,
                        gdUid,
                        latitude,
                        longitude,
                        name,
                        storeId,
                        shopId,
                        unitInfoList,
                        province,
                        city,
                        region,
                        location
                    )
                }

                override fun newArray(size: Int): Array<StructAddressData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
