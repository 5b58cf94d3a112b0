/*
 * Generic response envelope: an integer status code and a message, plus a payload that may be
 * null.
 */
package com.rendazo.sscm.network.res

data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T?,
)
