package com.rendazo.sscm.network

sealed class Result2 {
    data class Success<out T : Any>(val code: Int, val data: T?, val msg: String?) : Result2()
}
