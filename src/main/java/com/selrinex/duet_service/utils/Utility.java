/*
 * Helpers for location: hasGPSDevice checks whether the device has a GPS provider at all, whether
 * or not it is turned on, and enableLoc opens the system location settings screen.
 */
package com.selrinex.duet_service.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class Utility {

    public static boolean hasGPSDevice(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service gives false instead of a null error.
        return manager != null && manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system's location settings so the user can turn GPS on.
     */
    public static void enableLoc(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
