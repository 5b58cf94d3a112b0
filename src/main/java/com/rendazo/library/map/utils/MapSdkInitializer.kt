package com.rendazo.library.map.utils

import android.content.Context
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

/**
 * 地图与定位 SDK 隐私协议初始化工具，需在定位管理器初始化前调用。
 */
object MapSdkInitializer {
    @Volatile
    private var privacyAgreed = false

    /**
     * Synchronized so concurrent first calls set the SDK consent flags once. The volatile flag
     * makes later fast-path reads see true.
     */
    @Synchronized
    fun ensurePrivacyAgreed(context: Context) {
        if (privacyAgreed) return
        @Suppress("DEPRECATION")
        TencentMapInitializer.setAgreePrivacy(true)
        // The served location SDK (7.2.8) predates TencentLocationManager.setUserAgreePrivacy: it has no consent flag to set.
        privacyAgreed = true
    }

    fun createLocationManager(context: Context): TencentLocationManager {
        // Consent must be set before the location manager instance is obtained.
        ensurePrivacyAgreed(context)
        return TencentLocationManager.getInstance(context.applicationContext)
    }
}
