package com.rendazo.sscm.data

/**
 *
 * @ClassName: PaySettlementExchangeData
 * @Description:  结算页 兑换组件
 */

data class PaySettlementExchangeData(
    // 兑换券规格
    val title: String?,
    // 兑换券图标
    val icon: String?,
    // 兑换券前缀
    val prefix: String?,
    // 兑换券价格前缀
    val pricePre: String?,
    //兑换券价格
    val price: String?,
    //兑换券后缀
    val suffix: String?,
    //是否为兑换活动
    val exchangeActivity: Boolean?
)
