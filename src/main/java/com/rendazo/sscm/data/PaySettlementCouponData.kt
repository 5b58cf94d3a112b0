package com.rendazo.sscm.data

/**
 *
 * @ClassName: PaySettlementCouponData
 * @Description:  结算页卡券支付信息
 */

data class PaySettlementCouponData(
    val title: String?,
    val noCouponTips: String?,
    val couponList: List<ReceiveCouponData>?,
)
