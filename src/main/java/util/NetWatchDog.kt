package util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Watches connectivity changes between start() and stop() and tells the listener when the
 * network moves from mobile to wifi, from wifi to mobile, or goes away.
 */
class NetWatchDog(private val context: Context) {

    interface NetWatchDogListener {
        fun onWifiTo4G()
        fun on4GToWifi()
        fun onNetDisconnected()
    }

    private var listener: NetWatchDogListener? = null
    private var registered = false
    // 0: none, 1: wifi, 2: mobile
    private var lastType = currentType()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = currentType()
            val last = lastType
            lastType = type
            when {
                type == 0 && last != 0 -> listener?.onNetDisconnected()
                type == 1 && last == 2 -> listener?.on4GToWifi()
                type == 2 && last == 1 -> listener?.onWifiTo4G()
            }
        }
    }

    fun setListener(listener: NetWatchDogListener?) {
        this.listener = listener
    }

    fun start() {
        if (registered) return
        lastType = currentType()
        @Suppress("DEPRECATION")
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registered = true
    }

    fun stop() {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }

    private fun currentType(): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 0
        }
    }
}
