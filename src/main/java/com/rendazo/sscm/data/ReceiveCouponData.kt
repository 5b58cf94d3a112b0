package com.rendazo.sscm.data

data class ReceiveCouponData(
    /**
     * 提示语
     */
    val ruleDesc: String?,
    val couponId: Long?,
    val voucherId: Long?,
    /**
     * 原价
     */
    val pricePre: String?,
    /**
     * 优惠后
     */
    val discountAmount: String?,
    /**
     * 商品标题
     */
    val ruleTitle: String?,
    /**
     * 金额面值
     */
    val pre: String?,
    /**
     * 优惠券类型
     */
    val middle: String?,
    /**
     * 优惠券前缀
     */
    val after: String?,
    /**
     * 优惠券领取状态
     * @see Status
     */
    var status: Int?,

    /**
     * 优惠券类型
     * @see Type
     */
    val type: Int?,

    /**
     * 有效期
     */
    val validityTime: String?,
    val couponName: String?
) {

    /**
     * status stores one of these values as a raw Int. It is a var, so it can be changed after
     * construction, and it may be null.
     */
    enum class Status(val value: Int) {
        NotReceived(0), //未领取
        Received(1), //已领取
    }

    /**
     * type stores one of these values as a raw Int. A null or unlisted number matches no entry.
     */
    enum class Type(val value: Int) {
        FullDiscountCoupon(1),//满减优惠券
        InstantReductionCoupon(2),//即时减说明
        DiscountCoupon(3),//折扣券说明
        VoucherCoupon(4),//代金券说明
    }
}
