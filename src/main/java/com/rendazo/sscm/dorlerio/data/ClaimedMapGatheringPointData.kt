/*
 * Holds business-district data: module images, the district list and its crowd portrait, all
 * nullable.
 */
package com.rendazo.sscm.dorlerio.data

data class ClaimedMapGatheringPointData(

    // 首页模块图片
    val imgDataMap: List<ClaimedMapMenuData>?,

    // 商圈列表
    val customerResp: ClaimedMapGatheringPointListData?,

    // 商圈客群画像
    val crowdResp: ClaimedMapCustomerPortraitData?,
)
