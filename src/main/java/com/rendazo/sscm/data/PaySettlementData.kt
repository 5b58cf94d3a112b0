/*
 * Holds one settlement's values as a single record that nests price, coupon, exchange, pay-way and
 * two module objects alongside three agreement columns and a cancel link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.LinkData

/**
 * Every field is nullable, so readers must handle absent values; only stdQuestionId, goodsId and
 * input are var, and reassigning them changes this instance's equals and hashCode results.
 */
data class PaySettlementData(
    val title: String?,
    val buttonText: String?,
    val payablePricePre: String?,
    val payable: String?,
    val priceObj: PaySettlementPriceData?,
    val couponObj: PaySettlementCouponData?,
    val exchange: PaySettlementExchangeData?,
    val reportInstanceId: Long?,
    val payMode: Int?,
    var stdQuestionId: Long?,
    val cancelLink: LinkData?,
    val payObj: PaySettlementPayWayData?,
    val vipInfo: PaySettlementModuleData?,
    val pkgInfo: PaySettlementModuleData?,
    var goodsId: String?,
    var input: String?,
    val desc: String?,
    val subscribeAgreement: ColumnData?,
    val vipAgreement: ColumnData?,
    val payAgreement: ColumnData?,
    val isNewPayView: Boolean?,
)
