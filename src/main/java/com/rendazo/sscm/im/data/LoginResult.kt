/*
 * Carries a login outcome code with an optional message; code defaults to LOGIN_SUCCESS.
 */
package com.rendazo.sscm.im.data

data class LoginResult(
    val code: Int = 0, //默认是成功的
    val msg: String? = null,
) {
    companion object {
        const val LOGIN_SUCCESS = 0 //登录成功
        const val LOGIN_NOT_INIT = 6013 //用户未初始化
        const val LOGIN_EXPIRE = 6206 //用户登录过期
        const val LOGIN_ERROR = -1 //登录失败
    }
}
