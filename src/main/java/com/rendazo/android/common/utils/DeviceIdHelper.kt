package com.rendazo.android.common.utils

import com.blankj.utilcode.util.DeviceUtils

/**
 * The device's id for the phone-type text sent with the user info: the Android ID (empty or null
 * when the system gives none).
 */
object DeviceIdHelper {

    fun getDeviceId(): String? = try {
        DeviceUtils.getAndroidID()
    } catch (e: Throwable) {
        null
    }
}
