package com.rendazo.sscm.data

/**
 * 消息模块,客户数据
 */

data class MessageCustomerData(
    val icon: String?,
    val name: String?,
    val news: String?,
    val tag: String?
)
