/*
 * Keeps a single shared listener for network-change events. It shows a data-usage warning on the
 * first Wi-Fi-to-4G switch and an error toast on every disconnect, and it only logs a 4G-to-Wi-Fi
 * switch.
 */
package com.rendazo.sscm.community.ui.view

import network.NetWatchDog
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 网络状态变化监听
 */
object CommNetChangeListener {
    /**
     * Nothing here sets this flag back to false, so the 4G warning appears at most once while this
     * object lives.
     */
    private val netChanged: AtomicBoolean = AtomicBoolean(false)
    val netChangeListener: NetWatchDog.NetWatchDogListener by lazy {
        object : NetWatchDog.NetWatchDogListener {
            override fun onWifiTo4G() {
                if (netChanged.get()) return
                LogUtils.debug("onWifiTo4G")
                ToastUtils2.show("当前网络为4G，请注意流量消耗")
                netChanged.set(true)
            }

            override fun on4GToWifi() {
                LogUtils.debug("on4GToWifi")
            }

            override fun onNetDisconnected() {
                ToastUtils2.show("网络异常，请检查网络连接")
            }
        }
    }
}
