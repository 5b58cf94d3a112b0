package com.rendazo.sscm.privacy

import com.google.gson.annotations.SerializedName

/**
 * 隐私清单中的个人信息列表项。
 */
data class PrivacyPersonalInfoItem(
    @SerializedName("category") val category: String = "",
    @SerializedName("fields") val fields: String = "",
    @SerializedName("purpose") val purpose: String = "",
    @SerializedName("scenario") val scenario: String = ""
)
