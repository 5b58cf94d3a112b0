/*
 * Carries an order number, a numeric payment status code and a result text, each of which may be
 * null.
 */
package com.rendazo.sscm.data

data class PayOrderData(
    val orderNo: String?,
    //1-未支付，2-支付中，3-支付成功，4-支付失败，5-退款成功
    val status: Int?,
    val payResult: String?,
)
