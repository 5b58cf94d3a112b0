package com.rendazo.sscm.dorlerio.data

/**
 * 认领状态数据
 * @param progress 进度
 * @param crowdStatus 客群认领状态
 * @param industryStatus 适合业态认领状态
 * @param customerStatus 客流坐标认领状态
 * @param bestShopStatus 选址商铺认领状态
 */
data class DorleRioClaimProgressData(
    val bestShopStatus: Int?,
    val crowdStatus: Int?,
    val customerStatus: Int?,
    val industryStatus: Int?,
    val progress: Int?
)
