package com.taltatix.inventory.wise.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.taltatix.inventory.model.StoreSettingsModel;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's location (Android's LocationManager and Geocoder; no map SDK) as a store location.
 */
public class DeviceLocation {

    /**
     * The last known fix of GPS, else of the network, with its address; without a geocoded
     * address the address is "[longitude, latitude]". Null when there is no fix or no permission.
     */
    @SuppressLint("MissingPermission")
    public static StoreSettingsModel.StoreLocation get(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location;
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
        result.setAddress(String.format(Locale.US, "[%s, %s]", location.getLongitude(), location.getLatitude()));
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                result.setCity(addresses.get(0).getLocality());
                result.setAddress(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
