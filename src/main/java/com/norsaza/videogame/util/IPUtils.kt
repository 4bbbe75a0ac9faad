package com.norsaza.videogame.util

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

object IPUtils {
    /** This device's IPv4 address on its active network (else on any interface that is up), or null. */
    fun getIpAddress(context: Context): String? {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val linkAddresses = connectivity.getLinkProperties(connectivity.activeNetwork)?.linkAddresses
        val addresses: List<InetAddress> = linkAddresses?.map { it.address }
            ?: NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp }
                .flatMap { it.inetAddresses.toList() }
        return addresses.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
    }
}
