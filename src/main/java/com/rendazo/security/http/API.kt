/*
 * Declares the Retrofit endpoint that posts captcha validation data as a JSON string.
 */
package com.rendazo.security.http

import com.rendazo.sscm.network.res.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface API {

    /**
     * 验证
     */
    @POST("app/v1/captcha/validate")
    @Headers(
        "Content-Type:application/json",
        "sscm-auth:true"
    )
    /**
     * The caller passes JSON already serialized to a string.
     */
    suspend fun validateToken(@Body params: String): BaseResponse<String>
}
