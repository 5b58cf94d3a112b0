/*
 * Sealed API result; Success carries code, nullable data and message.
 */
package com.rendazo.sscm.network

sealed class ApiResult<out T> {
    data class Success<out T>(val code: Int, val data: T?, val msg: String?) : ApiResult<T>()
}
