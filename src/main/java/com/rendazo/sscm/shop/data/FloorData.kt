/*
 * Floor details for a listing, where type stores the value string of one Type entry.
 */
package com.rendazo.sscm.shop.data

/**
 * 楼层件数据
 */
data class FloorData(
    var type: String? = null, // 房屋类型，单层"single_floor"、多层"multiple_floors"、独栋"building"
    var begin: Int? = null, // 开始楼层/所在楼层
    var end: Int? = null, // 结束楼层
    var total: Int? = null // 总楼层
) {
    /**
     * value is the key kept in FloorData.type; title is the Chinese label shown for it.
     */
    enum class Type(val value: String, val title: String) {
        SINGLE_FLOOR("single_floor", "单层"),
        MULTIPLE_FLOORS("multiple_floors", "多层"),
        BUILDING("building", "独栋");
    }
}
