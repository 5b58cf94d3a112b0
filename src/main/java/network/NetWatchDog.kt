/*
 * Reduces the active network's transport to a small code and compares it with the last code on
 * every connectivity broadcast. The comparison decides which listener callback, if any, to fire.
 * start records the current code before registering the receiver, so the first broadcast is
 * measured against the real state and not the initial zero. stop unregisters the receiver; the
 * registered flag makes both calls safe to repeat.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches connectivity changes between start() and stop() and tells every added listener when the
 * network moves from Wi-Fi to mobile data, from mobile data to Wi-Fi, or goes away.
 */
class NetWatchDog(context: Context) {

    interface NetWatchDogListener {
        fun onWifiTo4G()
        fun on4GToWifi()
        fun onNetDisconnected()
    }

    /**
     * The application context is used so that a registered receiver does not hold on to an
     * activity.
     */
    private val context = context.applicationContext
    /**
     * Copy-on-write lets addListener run while onReceive is iterating, without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<NetWatchDogListener>()
    private var registered = false
    /** 0 none, 1 Wi-Fi, 2 mobile, 3 other. */
    private var lastType = 0

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = currentType()
            val last = lastType
            // The new code is stored before listeners are told, so the next broadcast compares
            // against this one.
            lastType = type
            for (listener in listeners) {
                // Only three transitions notify. Any non-zero code to 0 calls onNetDisconnected, 1
                // to 2 calls onWifiTo4G, and 2 to 1 calls on4GToWifi. Going from 0 to 1, from 1 to
                // 3, or staying on the same code fires nothing.
                when {
                    type == 0 && last != 0 -> listener.onNetDisconnected()
                    type == 2 && last == 1 -> listener.onWifiTo4G()
                    type == 1 && last == 2 -> listener.on4GToWifi()
                }
            }
        }
    }

    fun addListener(listener: NetWatchDogListener) {
        // A listener already in the list is not added again, so it is called once per broadcast.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @Suppress("DEPRECATION")
    fun start() {
        // Registering twice would deliver each broadcast twice; the flag prevents it.
        if (registered) return
        lastType = currentType()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registered = true
    }

    fun stop() {
        if (!registered) return
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // the guard above avoids.
        context.unregisterReceiver(receiver)
        registered = false
    }

    private fun currentType(): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        // No active network, or no capabilities for it, counts as 0 (none).
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
        return when {
            // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transports
            // counts as Wi-Fi.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }
}
