/*
 * Reports whether a VPN seems active. checkVPN asks ConnectivityManager about each network's
 * transports, while checkVpnKitKat scans the names of network interfaces instead.
 */
package com.zalrador.comedychampion.ui.contestant

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.net.NetworkInterface
import java.util.Collections

object Vpn {
    /**
     * True when ConnectivityManager tracks a connected network that runs over a VPN transport.
     */
    fun checkVPN(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network whose capabilities are null counts as no VPN, since null == true is false.
        return cm.allNetworks.any { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true }
    }

    /**
     * For releases before Lollipop: true when a tun or ppp interface is up.
     */
    fun checkVpnKitKat(): Boolean {
        // getNetworkInterfaces may return null, which is taken as no VPN.
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
        return Collections.list(interfaces).any {
            it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp"))
        }
    }
}
