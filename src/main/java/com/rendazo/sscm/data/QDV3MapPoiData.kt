package com.rendazo.sscm.data

import com.rendazo.library.map.cluster.ClusterItem
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker

/**
 * 站点详情
 * @param code String? 编码
 * @param lat Double? 纬度
 * @param lon Double? 经度
 * @param type Int? 类型 1 外卖宝地 2 社区物业 3 品牌门店 4 购物中心 5 商铺 6 写字楼 7 商圈
 * @param level Int? 5 小区弹窗 4 购物中心 类似地标显示 3 品牌门店 其他
 * @param icon String? icon图片地址
 * @param level_2 Int? 同一层级内的排序值
 */
data class QDV3MapPoiData(
    val code: String?,
    val lat: Double?,
    val lon: Double?,
    val type: Int?,
    val level: Int?,
    val icon: String?,
    val title: String?,
    val oneText1: String?,
    val oneText2: String?,
    val twoText1: String?,
    val twoText2: String?,
    val threeText1: String?,
    val threeText2: String?,
    val twoIcon: String?,
    val level_2: Int? = null
) : ClusterItem() {
    /**
     * Declared in the body, so copy() does not carry these over.
     */
    var marker: Marker? = null
    var isHighlight = false

    /**
     * Missing coordinates place the item at 0,0 instead of failing.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat ?: 0.0, lon ?: 0.0)
    }

    /**
     * Type is part of the key, so the same code under two types stays distinct; null prints as
     * "null".
     */
    override fun getUniqueKey(): String {
        return "$type-$code"
    }

    override fun getLevel(): Int {
        return level ?: 0
    }

    /**
     * Equal only when lat, lon, type and code match; if this item lacks lat, type or code, it is
     * never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return try {
            other as QDV3MapPoiData
            (this.lat != null && other.lat == this.lat)
                    && (this.lat != null && other.lon == this.lon)
                    && (this.type != null && other.type == this.type)
                    && (this.code != null && other.code == this.code)
        } catch (e: Throwable) {
            // Reached when the cast fails, falling back to the superclass equals.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        var result = lat?.hashCode() ?: 0
        result = 31 * result + (lon?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    /**
     * Numbers 1 to 7 match the type codes in the class doc; 8 is not listed there.
     */
    enum class PoiType(val type: Int) {
        WAI_MAI(1), COMMUNITY(2), BRAND_SHOP(3), SHOPPING_MALL(4), SHOP(5), OFFICE(6), GOLD_HORN(7), SILVER_LINE(8)
    }
}
