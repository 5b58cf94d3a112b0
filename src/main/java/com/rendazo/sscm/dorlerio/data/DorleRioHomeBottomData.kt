package com.rendazo.sscm.dorlerio.data

import com.rendazo.android.common.data.ColumnData

/**
 * 首页底部 UGC 运营数据
 */
data class DorleRioHomeBottomData(
    val title: String? = null,
    val cityCnt: String? = null,
    val receiveColumn: ColumnData? = null,
    val topDesc: List<String>? = null,
    val roadAreaList: List<HomeReportData>? = null
)
