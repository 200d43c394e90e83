/*
 * Turns the device's last known position into a store location for the store settings. It asks the
 * GPS provider first and the network provider only when GPS has no fix.
 */
package com.taltatix.inventory.wise.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.taltatix.inventory.model.StoreSettingsModel;

import java.util.Locale;

/**
 * The device's location (Android's LocationManager; no map SDK) as a store location.
 */
public class DeviceLocation {

    /**
     * The last known fix of GPS, else of the network; its address is "[longitude, latitude]", as
     * the store settings hold it. Null when there is no fix or no permission.
     */
    @SuppressLint("MissingPermission")
    public static StoreSettingsModel.StoreLocation get(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location;
        // A SecurityException means the location permission is missing. It ends the lookup with
        // null, the same answer as having no fix, so callers check only for null.
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
        if (location == null) return null;

        StoreSettingsModel.StoreLocation result = new StoreSettingsModel.StoreLocation();
        result.setLng(location.getLongitude());
        result.setLat(location.getLatitude());
        result.setTime(location.getTime());
        // Locale.US keeps the decimal separator a dot whatever the device language. For example,
        // longitude 121.47 and latitude 31.23 give the address "[121.47, 31.23]", longitude first.
        result.setAddress(String.format(Locale.US, "[%s, %s]", location.getLongitude(), location.getLatitude()));
        return result;
    }
}
