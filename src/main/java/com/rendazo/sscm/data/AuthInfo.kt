package com.rendazo.sscm.data

/**
 * 用户授权信息
 * @property phoneData 手机号信息
 */
data class AuthInfo(
    val phoneData: PhoneData? = null,
    val privacyData: PrivacyData? = null
)
