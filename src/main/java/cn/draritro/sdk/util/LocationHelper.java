/*
 * Returns the device's last known location from the provider that LocationManager picks as best
 * for coarse criteria with no altitude, bearing or speed. It returns null when no provider is
 * chosen or when that provider has no cached fix. One static listener is shared by every call, and
 * each call registers it and removes it again around a second read of the cached location.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.text.TextUtils;

/**
 * Location helper for getting current device location
 */
public class LocationHelper {
    // Reusable location listener (allocated once)
    private static LocationListener locationListener = new LocationUpdateListener();

    /**
     * Get current location of the device
     */
    public static Location getCurrentLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(1);
        criteria.setSpeedRequired(false);

        // Passing false lets a disabled provider be chosen too, so the name can be non-empty while
        // no fix is cached.
        String bestProvider = locationManager.getBestProvider(criteria, false);
        Location location = null;

        if (TextUtils.isEmpty(bestProvider)) {
            return location;
        }

        location = locationManager.getLastKnownLocation(bestProvider);
        if (location == null) {
            return location;
        }

        // Zero time and zero distance ask for every update, but the registration is undone right
        // after the re-read below. The value returned is whatever cached fix exists at that
        // moment.
        locationManager.requestLocationUpdates(bestProvider, 0L, 0.0F, locationListener);
        location = locationManager.getLastKnownLocation(bestProvider);
        locationManager.removeUpdates(locationListener);

        return location;
    }
}
