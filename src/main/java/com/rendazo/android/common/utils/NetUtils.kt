/*
 * Lists the device's IPv4 or IPv6 addresses by walking each network interface that is up and not
 * loopback. Both list functions repeat the same scan and then filter by address family.
 * getIpV6List joins the IPv6 results with commas. A SocketException ends the scan and returns an
 * empty list, because filtering only starts after the scan completes.
 */
package com.rendazo.android.common.utils

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.LinkedList

object NetUtils {

    /**
     * 获取ipv6List
     */
    fun getIpV6Addresses(): List<InetAddress> {
        val ipV6List = mutableListOf<InetAddress>()
        try {
            val enumeration: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            // addFirst reverses the order: interfaces A(a1, a2) then B(b1) are collected as b1,
            // a2, a1, and the results keep that order.
            val list = LinkedList<InetAddress>()
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                if (networkInterface.isUp && !networkInterface.isLoopback) {
                    val enumIpAddress = networkInterface.inetAddresses
                    while (enumIpAddress.hasMoreElements()) {
                        list.addFirst(enumIpAddress.nextElement())
                    }
                }
            }
            for (inetAddress in list) {
                if (inetAddress is Inet6Address) {
                    // hostAddress for a scoped address can carry a %interface suffix; the prefix
                    // test below only looks at the start, so the suffix does not affect it.
                    val ipStr = inetAddress.hostAddress
                    if (ipStr.startsWith("fe80", ignoreCase = true)) {
                        //fe80打头的是本地地址，不能用
                        continue
                    }
                    ipV6List.add(inetAddress)
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ipV6List
    }

    fun getIpV4List(): List<InetAddress> {
        val ipV4List = mutableListOf<InetAddress>()
        try {
            val enumeration: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            val list = LinkedList<InetAddress>()
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                if (networkInterface.isUp && !networkInterface.isLoopback) {
                    val enumIpAddress = networkInterface.inetAddresses
                    while (enumIpAddress.hasMoreElements()) {
                        list.addFirst(enumIpAddress.nextElement())
                    }
                }
            }
            for (inetAddress in list) {
                if (inetAddress is Inet4Address) {
                    ipV4List.add(inetAddress)
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ipV4List
    }

    fun getIpV6List(): String {
        return getIpV6Addresses().joinToString(",") {
            // The elvis fallback turns a missing host string into an empty entry; two addresses
            // give "a,b", and none give "".
            it.hostAddress ?: ""
        }
    }


}
