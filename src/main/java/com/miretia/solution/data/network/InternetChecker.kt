package com.miretia.solution.data.network

import android.net.ConnectivityManager
import javax.inject.Inject

/**
 * The injected form of Utilities.InternetChecker.checkInternetConnection: true when the active
 * network is Wi-Fi or mobile.
 */
class InternetChecker @Inject constructor(private val connectivityManager: ConnectivityManager) {

    fun isInternetAvailable(): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
        return activeNetwork.type == ConnectivityManager.TYPE_WIFI ||
                activeNetwork.type == ConnectivityManager.TYPE_MOBILE
    }
}
