/*
 * Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location): what a
 * settings check that passes gives.
 * The served library needs Google Play services, which no machine here has (under Robolectric its client
 * fails every request with "LocationServices.API is not available on this device"), so this stand-in of
 * what MoneyTransferHome and GpsUtils call hands on to the platform LocationManager.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
