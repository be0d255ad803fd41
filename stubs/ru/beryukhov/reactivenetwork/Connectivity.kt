// Stand-in for ru.beryukhov.reactivenetwork.Connectivity (FlowReactiveNetwork, not served): one
// reading of the device's network connection, taken from ConnectivityManager.
package ru.beryukhov.reactivenetwork

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The library's Connectivity also carries the network state, subtype, roaming flag and type names;
 * this stub keeps only availability and type.
 */
class Connectivity(val available: Boolean, val type: Int) {

    companion object {
        fun create(context: Context): Connectivity {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val network = manager?.activeNetwork
            val capabilities = network?.let { manager.getNetworkCapabilities(it) }
            val available = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            val type = when {
                capabilities == null -> -1
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityManager.TYPE_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityManager.TYPE_MOBILE
                else -> -1
            }
            return Connectivity(available, type)
        }
    }
}
