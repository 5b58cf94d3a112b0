package com.rendazo.sscm.im.data

/**
 * @Description 交换电话结果
 */
data class IMExchangePhoneResult(
    val peerPhone: String?,
    val peerRealPhone: String?,
    val phone: String?,
    val realPhone: String?
)
