/*
 * Carries a list of HeatGridData entries and an optional flag, compared against the companion's
 * constant.
 */
package com.rendazo.sscm.data

import java.util.ArrayList

data class QDV3HeatGridData(
    //热点数据列表
    val heatDataList: List<HeatGridData>? = ArrayList(),
    //1-toast
    val heatDataFlag: Int? = null,
) {
    companion object {
        //1-toast
        const val FLAG_TOAST_HEAT_GRID_INVISIBLE = 1
    }
}
