/*
 * Offers two connectivity checks: a quick look at the active network, and a stronger test that
 * also pings a public host. isInternetAvailable calls isNetworkConnected first and only starts the
 * ping when that check passes.
 */
package com.miretia.solution.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetChecker {
    private static final String TAG = "InternetChecker";

    public static boolean isInternetAvailable() {
        if (!isNetworkConnected())
            return false;
        Process p1 = null;
        try {
            // Sends one ping packet. waitFor blocks the calling thread until ping exits, and exit
            // status 0 means a reply came back. Any failure to run it counts as offline.
            p1 = Runtime.getRuntime().exec("ping -c 1 google.com");
            int returnVal = p1.waitFor();
            return returnVal == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (p1 != null)
                p1.destroy();
        }
    }

    /**
     * Queries the active network once. Returns true only when one exists and reports connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (con_manager != null)
        {
            NetworkInfo activeNetwork = con_manager.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                // Only the Wi-Fi and mobile network types count; any other active type returns
                // false.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }
        return false;
    }
}
