/*
 * Reports whether the active network uses Wi-Fi or cellular transport. The same file declares a
 * refresh callback interface for callers to implement.
 */
package com.vallabex.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkHelper {

    interface NoConnectionListener {
        fun refresh()


    }

    /**
     * Returns false when there is no active network, so the capabilities are null, or when that
     * network has only other transports, such as Ethernet.
     */
    fun isNetworkAvailable(context : Context) : Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        if (networkCapabilities != null) {

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
        }

        return false
    }

}
