/*
 * Stand-in for com.google.android.gms.location.LocationCallback (play-services-location).
 * The served library needs Google Play services, which no machine here has (under Robolectric its client
 * fails every request with "LocationServices.API is not available on this device"), so this stand-in of
 * what MoneyTransferHome and GpsUtils call hands on to the platform LocationManager.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
