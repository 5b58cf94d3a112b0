package com.rendazo.sscm.data

/**
 * id
 * number
 * 优惠券的id
 *
 * conditionAmount
 * string
 * 使用限制 （满多少可用）
 * couponDiscount
 * string
 * 优惠券减免
 * couponName
 * string
 * 优惠券名称
 * validityEndTime
 * string($date-time)
 * 有效期结束时间
 * validityStartTime
 * string($date-time)
 * 有效期开始时间
 */
data class EventCouponData(
    val id: Long?,
    val showType: Int,
    val conditionAmount: String?,
    val couponDiscount: String?,
    val couponName: String?,
    val validityEndTime: String?,
    val validityStartTime: String?
)
