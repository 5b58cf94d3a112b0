package com.rendazo.sscm.shop.data

/**
 * count arrives as text, not a number; radio holds the percentage.
 */
data class InOperationShop(
    val code: String? = null,// 运营状态标识
    val count: String? = null,// 运营状态数量
    val name: String? = null,// 运营状态的名称，比如出售中 出租中 待审核 审核中 审核通过 审核驳回
    val radio: Float? = null,// 百分比
    val color: String? = null// 运营状态对应的色值
)
