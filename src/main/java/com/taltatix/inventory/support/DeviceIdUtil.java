/*
 * Picks one identifier for the device by trying sources in a fixed order (Wi-Fi MAC, IMEI, SIM
 * serial, then Android ID) and returning the first that is not empty. Each helper turns a missing
 * manager, a null value or, except for androidId, a thrown exception into "", so the chain can
 * test with equals("") and never meets null.
 */
package com.taltatix.inventory.support;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceIdUtil {
    public static String getAvailableDeviceId(Context context) {
        String deviceId = wifiMac(context);
        if (!deviceId.equals("")) {
            // The prefix marks MAC-based ids, so a result such as "wifi-a1b2c3d4e5f6" cannot be
            // mistaken for an IMEI or a SIM serial.
            return "wifi-"+deviceId;
        }

        deviceId= imei(context);
        if (!deviceId.equals("")) {
            return deviceId;
        }

        deviceId = simSN(context);
        if (!deviceId.equals("")) {
            return deviceId;
        }

        deviceId = androidId(context);
        if (!deviceId.equals("")) {
            return deviceId;
        }

        // When every source is empty this is the "" from androidId, so callers must handle an
        // empty id.
        return deviceId;
    }

    public static String wifiMac(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        String wifiMac = "";
        try {
            // A null connection info or MAC throws here and is caught below, so the result stays
            // "". Colons are removed, so the result is 12 hex digits. The placeholder
            // 02:00:00:00:00:00 that Android 6 and later report counts as no MAC.
            wifiMac  = wifiManager.getConnectionInfo().getMacAddress().replace(":", "");
            wifiMac = wifiMac !=null? wifiMac :"";
            wifiMac = wifiMac.equalsIgnoreCase("020000000000") ? "" : wifiMac;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wifiMac;
    }

    public static String imei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        String imei = "";
        try {
            // Without phone-state permission this call throws a SecurityException, which is caught
            // below and leaves the result as "".
            imei = telephonyManager.getDeviceId();
            imei = imei != null ? imei : "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imei;
    }

    public static String simSN(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        String simSN = "";
        try {
            simSN = telephonyManager.getSimSerialNumber();
            simSN = simSN != null ? simSN : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return simSN;
    }

    public static String androidId(Context context) {
        // A null setting becomes "", so getAvailableDeviceId can call equals on the result without
        // a null check.
        String id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
