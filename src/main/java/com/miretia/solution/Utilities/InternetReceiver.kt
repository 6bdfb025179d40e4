package com.miretia.solution.Utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; reports on each change whether a Wi-Fi or
 * mobile network is active (the rule of InternetChecker.checkInternetConnection). The network says
 * nothing of the server, so isServerMaintenance is always false here and the screen asks the
 * server itself (Maintenance).
 */
class InternetReceiver(
    private val onNetworkChange: (isInternetAvailable: Boolean, isServerMaintenance: Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        onNetworkChange(InternetChecker.checkInternetConnection(context), false)
    }
}
