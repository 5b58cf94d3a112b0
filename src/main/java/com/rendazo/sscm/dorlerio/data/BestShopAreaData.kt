package com.rendazo.sscm.dorlerio.data

/**
 *
 * Description:区域店铺最优点位,竞品,人流,备注信息
 */
data class BestShopAreaData(
    val imgDataMap: List<ClaimedMapMenuData>?,
    val drawAreaResp: ShopAreaCommonData?,
    val markShopResp: ShopAreaCommonData?,
    val drawPeopleFlowResp : ShopAreaCommonData?,
    val drawMarkPointResp: ShopAreaCommonData?,
)
