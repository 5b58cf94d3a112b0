package com.rendazo.sscm.dorlerio.data

// 认领点
data class ClaimedMapData(

    var id: Long?,

    // 认领区域polygon
    val fence: String?,

    // 首页模块图片
    val imgDataMap: List<CMKeyValueData>?,

    // 达人客群（商圈静态数据）
    val businessResp: ClaimedMapGatheringPointData?,

    // 达人选点
    val bestShopResp: BestShopAreaData?,
)
