/*
 * Stand-in for com.google.android.gms.location.LocationServices (play-services-location).
 * The served library needs Google Play services, which no machine here has (under Robolectric its client
 * fails every request with "LocationServices.API is not available on this device"), so this stand-in of
 * what MoneyTransferHome and GpsUtils call hands on to the platform LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
