package netwatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Watches the network while started and tells its listener when the connection moves from Wi-Fi
 * to mobile data, from mobile data to Wi-Fi, or drops.
 */
class NetWatchDog(context: Context) {

    interface NetWatchDogListener {
        fun onWifiTo4G()
        fun on4GToWifi()
        fun onNetDisconnected()
    }

    private val context = context.applicationContext
    private var listener: NetWatchDogListener? = null
    private var registered = false
    /** -1 unknown, 0 none, 1 Wi-Fi, 2 mobile. */
    private var lastType = -1

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = currentType()
            val last = lastType
            lastType = type
            when {
                type == 0 && last != 0 -> listener?.onNetDisconnected()
                type == 2 && last == 1 -> listener?.onWifiTo4G()
                type == 1 && last == 2 -> listener?.on4GToWifi()
            }
        }
    }

    fun setNetChangeListener(listener: NetWatchDogListener?) {
        this.listener = listener
    }

    private fun currentType(): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return -1
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }

    @Suppress("DEPRECATION")
    fun startWatch() {
        if (registered) return
        lastType = currentType()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registered = true
    }

    fun stopWatch() {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }
}
