/*
 * Groups the map layers for one area: heat grid cells, points, district shapes, region code, a
 * heat flag and a legend.
 */
package com.rendazo.sscm.data

data class QDMapDetailData(
    val heatDataList: List<HeatGridData>? = ArrayList(),
    val pointList: List<PointData>? = ArrayList(),
    val areaShapeList: List<QDMapDistrictData>? = ArrayList(),
    val areaRegionCode: String? = null,
    val heatDataFlag: Int? = null,
    val legend: QDLegendData? = null
) {
    companion object {
        const val FLAG_TOAST_HEAT_GRID_INVISIBLE = 1
    }
}
