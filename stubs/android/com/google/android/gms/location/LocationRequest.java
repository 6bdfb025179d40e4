/*
 * Stand-in for com.google.android.gms.location.LocationRequest (play-services-location).
 * The served library needs Google Play services, which no machine here has (under Robolectric its client
 * fails every request with "LocationServices.API is not available on this device"), so this stand-in of
 * what MoneyTransferHome and GpsUtils call hands on to the platform LocationManager.
 * The platform provider reports each fix as it comes, so waiting for an accurate fix and batching
 * (setWaitForAccurateLocation, setMaxUpdateDelayMillis) have nothing to change there.
 */
package com.google.android.gms.location;

public class LocationRequest {
    final int priority;
    final long minUpdateIntervalMillis;

    private LocationRequest(int priority, long minUpdateIntervalMillis) {
        this.priority = priority;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final int priority;
        private long minUpdateIntervalMillis;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long maxUpdateDelayMillis) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(priority, minUpdateIntervalMillis);
        }
    }
}
