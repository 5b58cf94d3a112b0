package com.rendazo.android.common.utils

/**
 * Phone calls: each opens the system dialer with the number filled in (the app holds no CALL_PHONE
 * permission, so the user places the call).
 */
object PhoneUtils {

    @JvmStatic
    fun dial(phone: String?) {
        com.blankj.utilcode.util.PhoneUtils.dial(phone.orEmpty())
    }

    @JvmStatic
    fun call(phone: String?) = dial(phone)

    @JvmStatic
    fun makeCall(phone: String?) = dial(phone)
}
