/*
 * Maps each of four PC scan-login outcomes to its string value: expired, timeout, fail and
 * success.
 */
package com.rendazo.sscm.data

enum class ScanPCLoginStatus (val value: String) {
    TYPE_PC_LOGIN_EXPIRED("expired"),//已过期
    TYPE_PC_LOGIN_TIMEOUT("timeout"),//登录等待超时
    TYPE_PC_LOGIN_FAIL("fail"),// 登录失败
    YPE_PC_LOGIN_SUCCESS("success"),// 登录成功
}
