/*
 * Bundles map entries and lists; lists default to empty, single entries to null.
 */
package com.rendazo.sscm.data

data class QDTopMapData(
    val addMap: QDAddMapData? = null, // 新建地图
    val adminMaps: List<QDCustomMapData>? = arrayListOf(), // 所有地图
    val userMaps: List<QDCustomMapData>? = arrayListOf(), // 我的地图
    val openShop: QDAddMapData? = null, // 新开品牌入驻
)
