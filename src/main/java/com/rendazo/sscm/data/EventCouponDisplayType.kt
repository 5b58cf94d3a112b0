/*
 * Three coupon display codes, kept as plain Int constants rather than an enum.
 */
package com.rendazo.sscm.data

object EventCouponDisplayType {
    const val DISCOUNT = 1
    const val PRICE = 2
    const val VOUCHER = 3
}
