package com.rendazo.sscm.privacy

import e4.c_2

/**
 * 隐私清单中的个人信息列表项。
 */
data class PrivacyPersonalInfoItem(
    @c_2("category") val category: String = "",
    @c_2("fields") val fields: String = "",
    @c_2("purpose") val purpose: String = "",
    @c_2("scenario") val scenario: String = ""
)
