/*
 * Holds a building AOI under a gathering point, as parsed from JSON plus a transient map polygon
 * used for drawing. Identity is based on id when present, and isValid gates entries needing a name
 * and center coordinates.
 */
package com.rendazo.sscm.dorlerio.data

import com.tencent.tencentmap.mapsdk.maps.model.Polygon

/**
 * 集客点下属AOI的数据类型和Json实体类
 */
data class ClaimedMapGatheringPointAoiData(
    var id: Long?, //楼宇id
    var name: String?,
    var aoiType: Int?, //楼宇类型
    val aoiImage: String?, //楼宇图片
    var editStatus: Int?,  //是否完成录入  0 未录入、1 已录入
    val desc: String?, //描述
    var fields: List<ModuleInputItemData>?, //楼宇录入的字段集合
    var fence: String?,  //经纬度列表字符串
    val centerLat: Double?, //楼宇中心纬度
    val centerLng: Double?, //楼宇中心经度

    //以下字段 不是json，是自己添加的属性
    @Transient var polygon: Polygon?, //渲染用的polygon，可空
) {
    /**
     * Compares ids only when the other object has one, so a null-id receiver never equals an
     * object with an id. If the other id is null or the object is another type, it falls back to
     * reference equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ClaimedMapGatheringPointAoiData) {
            return super.equals(other)
        }
        val otherId = other.id
        return if (otherId != null) {
            otherId == this.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Mirrors equals: the id hash when present, otherwise the identity hash that matches reference
     * equality.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: System.identityHashCode(this)
    }

    fun isValid(): Boolean {
        return !name.isNullOrEmpty() && centerLat != null && centerLng != null
    }

    /**
     * Values match the editStatus field.
     */
    enum class Status(val value: Int) {
        NotEdit(0),
        Edited(1),
        ;
    }

    /**
     * Values match aoiType, and typeName holds each type's display label.
     */
    enum class Type(val value: Int, val typeName: String) {
        Residential(1, "住宅"),
        OfficeBuilding(2, "写字楼"),
        ShoppingMall(3, "商场"),
        Hospital(4, "医院"),
        School(5, "学校"),
        ;
    }
}
