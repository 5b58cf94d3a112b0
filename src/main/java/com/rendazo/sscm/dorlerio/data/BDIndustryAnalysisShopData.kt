/*
 * Holds one shop's name, price, category, center coordinates and input fields, plus a map marker
 * that is marked transient so field serialization leaves it out; isValid requires a non-empty name
 * and both coordinates.
 */
package com.rendazo.sscm.dorlerio.data

import com.tencent.tencentmap.mapsdk.maps.model.Marker

data class BDIndustryAnalysisShopData(
    val id: Long?,
    var leaderStore: Int?, // 是否头门店: 0不是  1是
    val name: String?,
    val price: String?,
    val categoryType: String?,
    val centerLat: Double?,
    val centerLng: Double?,
    val fields: List<ModuleInputItemData>?,
    @Transient
    var marker: Marker? = null
) {
    /**
     * Yes(1) and No(0) use the same 0/1 values that leaderStore holds.
     */
    enum class AnchorStatus(val value: Int) {
        Yes(1), No(0)
    }

    fun isValid(): Boolean {
        return !name.isNullOrEmpty() && centerLat != null && centerLng != null
    }
}
