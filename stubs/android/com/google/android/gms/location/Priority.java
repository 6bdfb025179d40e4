/*
 * Stand-in for com.google.android.gms.location.Priority (play-services-location).
 * The served library needs Google Play services, which no machine here has (under Robolectric its client
 * fails every request with "LocationServices.API is not available on this device"), so this stand-in of
 * what MoneyTransferHome and GpsUtils call hands on to the platform LocationManager.
 */
package com.google.android.gms.location;

import android.location.LocationManager;

public class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** The platform provider that serves a priority: GPS for high accuracy, else the network provider. */
    static String provider(int priority) {
        return priority == PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }
}
