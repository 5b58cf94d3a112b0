/*
 * Carries a parsed captcha result plus request context, serialized as the body of a validation
 * call.
 */
package com.rendazo.security.data

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the first five fields under camelCase or snake_case keys but writes camelCase.
 */
data class TokenVerifyRequest(
    @SerializedName(value = "captchaId", alternate = ["captcha_id"])
    val captchaId: String?,
    @SerializedName(value = "captchaOutput", alternate = ["captcha_output"])
    val captchaOutput: String?,
    @SerializedName(value = "genTime", alternate = ["gen_time"])
    val genTime: String?,
    @SerializedName(value = "lotNumber", alternate = ["lot_number"])
    val lotNumber: String?,
    @SerializedName(value = "passToken", alternate = ["pass_token"])
    val passToken: String?,
    var deviceType: Int? = 1,
    var apiUrl: String? = null,
    var version: String? = null,
    var param: String? = null
)
