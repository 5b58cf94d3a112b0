package com.rendazo.sscm.dorlerio.data

import com.rendazo.android.common.data.ColumnData

/**
 * 首页 运营数据结构
 * @param title 标题
 * @param cityCnt 本市待认领数量文案
 * @param receiveColumn 认领入口
 * @param topDesc 上面列表描述
 * @param roadAreaList 区域列表
 */
data class DorleRioHomeAreaData(
    val title: String? = null,
    val cityCnt: String? = null,
    val receiveColumn: ColumnData? = null,
    val topDesc: List<String>? = null,
    val roadAreaList: List<HomeReportData>? = null
)
