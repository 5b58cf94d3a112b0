/*
 * Map point used as a cluster item. Missing coordinates or level fall back to 0, and the unique
 * key joins type and code. equals and hashCode are overridden to use lat, lon, type and code.
 */
package com.rendazo.sscm.data

import com.rendazo.library.map.cluster.ClusterItem
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker

data class QDV4MapPoiData(
    var code: String? = null,
    var icon: String? = null,
    var lat: Double? = null,
    var level: Int? = null,
    var lon: Double? = null,
    var oneText1: String? = null,
    var oneText2: String? = null,
    var title: String? = null,
    var twoIcon: String? = null,
    var twoText1: String? = null,
    var twoText2: String? = null,
    var type: Int? = null
):ClusterItem() {
    /**
     * Integer codes meant for the type field; this class's own code never reads them.
     */
    enum class PoiType(val type:Int){
        WAI_MAI(1),//外卖
        COMMUNITY(2),//小区
        BRAND_SHOP(3),//品牌门店
        SHOPPING_MALL(4),//购物中心
        SHOP(5),//店铺
        OFFICE(6),//办公楼
        GOLD_HORN(7),//金角
        SILVER_LINE(8)  //银线
    }

    /**
     * Declared in the body, so it is left out of copy, toString and the component functions.
     */
    var marker: Marker?=null
    override fun getPosition(): LatLng = LatLng(lat?:0.0, lon?:0.0)
    override fun getLevel(): Int = level?:0

    /**
     * For example, type 3 with code "A1" gives "3-A1"; null values appear as "null".
     */
    override fun getUniqueKey(): String {
        return "$type-$code"
    }
    var isHighlight=false

    override fun equals(other: Any?): Boolean {
        if (other==null)
            return false
        try {
            // A non-matching class throws ClassCastException here, and the catch falls back to the
            // superclass equals.
            other as QDV4MapPoiData
            // A null type or code makes the point unequal to every other point.
            return lat!=null && lat==other.lat && lat!=null && lon==other.lon && type!=null && type==other.type && code!=null && code==other.code
        }catch (e:Throwable){
            return super.equals(other)
        }
    }

    /**
     * marker and isHighlight do not affect the hash.
     */
    override fun hashCode(): Int = listOf(lat, lon, type, code).hashCode()
}
