/*
 * Wraps a request outcome as a status code, optional data and message.
 */
package com.rendazo.sscm.network

sealed class Result2<out T> {
    data class Success<out T>(val code: Int, val data: T?, val msg: String?) : Result2<T>()
}
