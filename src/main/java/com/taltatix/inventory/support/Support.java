/*
 * Gathers build, serial, network and Wi-Fi details into DeviceInfo and WifiConnection objects.
 * getBasicDeviceInfo fills build fields, a serial number and version constants; getDeviceInfo adds
 * MAC, Android ID and IP, and getDiagonalDeviceInfo also adds fingerprint, IMEI and a
 * WifiConnection snapshot. The interface helpers look up eth1 first and fall back to wlan0. Wi-Fi
 * fields that only newer platform levels offer are read behind SDK checks.
 */
package com.taltatix.inventory.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.taltatix.inventory.model.DeviceInfo;
import com.taltatix.inventory.model.WifiConnection;
import com.seuic.misc.Misc;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Support {

    public static String getDeviceSerial() {
        return Build.SERIAL;
    }

    public static DeviceInfo getBasicDeviceInfo() {
        return getBasicDeviceInfo(new DeviceInfo());
    }

    public static DeviceInfo getBasicDeviceInfo(DeviceInfo info) {
        // From API 26 the serial field is left empty; earlier releases use Build.SERIAL.
        info.setSerial(Build.VERSION.SDK_INT >= 26?"":Build.SERIAL);
        info.setModel(Build.MODEL);
        info.setManufacture(Build.MANUFACTURER);
        info.setBuildId(Build.ID);
        info.setSn(sn());
        // Version code and name are literal values here, not read from the installed package.
        info.setVerCode(269);
        info.setVerName("2.4.269");
        return info;
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = getBasicDeviceInfo();
        info.setMac(macAddress());
        info.setId(DeviceIdUtil.androidId(context));
        info.setIpAddress(ipAddress());
        // The second pass rewrites only the basic fields, so the MAC, id and IP set above stay in
        // place.
        return getBasicDeviceInfo(info);
    }

    public static WifiConnection getWifiConnection(Context context) {
        WifiConnection wifiConnection = new WifiConnection();
        wifiConnection.setSsid(getWifiSsid(context));
        WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = manager.getConnectionInfo();
        wifiConnection.setBssid(wifiInfo.getBSSID());
        wifiConnection.setRssi(wifiInfo.getRssi());
        if (Build.VERSION.SDK_INT>=29){
            wifiConnection.setPasspointFqdn(wifiInfo.getPasspointFqdn());
            wifiConnection.setPasspointProviderFriendlyName(wifiInfo.getPasspointProviderFriendlyName());
        }

        if (Build.VERSION.SDK_INT>=31){
            wifiConnection.setSecurityType(securityType(wifiInfo.getCurrentSecurityType()));
        }

        // WifiInfo gives the IPv4 address as an int with the first octet in the lowest byte, which
        // IpStr decodes.
        wifiConnection.setIp(IpStr(wifiInfo.getIpAddress()));

        if (Build.VERSION.SDK_INT>=30){
            wifiConnection.setWifiStandard(wifiStandard(wifiInfo.getWifiStandard()));
        }

        DhcpInfo dhcpInfo = manager.getDhcpInfo();
        if (dhcpInfo!=null){
            // Both DNS servers go into one space-separated string; a server that is not set prints
            // as 0.0.0.0.
            wifiConnection.setDns(IpStr(dhcpInfo.dns1)+" "+IpStr(dhcpInfo.dns2));
        }
        return wifiConnection;
    }

    static String IpStr(int ip) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (i > 0)
                sb.append(".");
            sb.append((ip & 0xff));
            ip >>= 8;
        }
        return sb.toString();
    }

    /**
     * 获取wifi的SSID
     */
    public static String getWifiSsid(Context context) {
        // API 27 and API 29 and later take this branch; only 27 tries the active network's extra
        // info, so 27 without a connection and every later level return "unknown id", while 26 and
        // below and 28 read the SSID from WifiManager.
        if (Build.VERSION.SDK_INT > 26 && Build.VERSION.SDK_INT != 28) {
            if (Build.VERSION.SDK_INT == 27) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getExtraInfo() != null) {
                        // Android wraps an SSID in double quotes, so "\"Office\"" becomes Office.
                        return networkInfo.getExtraInfo().replace("\"", "");
                    }
                }
            }
            return "unknown id";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String SSID = wifiInfo.getSSID();
        return SSID.replace("\"", "");
    }

    /**
     * Diagonal 诊断数据
     */
    public static DeviceInfo getDiagonalDeviceInfo(Context context) {
        DeviceInfo info = getBasicDeviceInfo(new DeviceInfo());
        info.setFingerprint(Build.FINGERPRINT);
        info.setMac(macAddress());
        info.setImei(DeviceIdUtil.imei(context));
        info.setId(DeviceIdUtil.androidId(context));
        info.setIpAddress(ipAddress());
        info.setWifi(getWifiConnection(context));
        return info;
    }

    public static String macAddress() {
        StringBuilder buf = new StringBuilder();
        try {
            // The same eth1-then-wlan0 order is used by ipAddress, so the MAC and IP come from the
            // same interface.
            NetworkInterface nic = NetworkInterface.getByName("eth1");
            if (nic == null)
                nic = NetworkInterface.getByName("wlan0");

            if (nic == null)
                return "02:00:00:00:00:02";

            byte[] macs = nic.getHardwareAddress();

            if (macs != null)
                for (byte mac : macs)
                    buf.append(String.format("%02X:", mac));

            if (buf.length() > 0)
                buf.deleteCharAt(buf.length() - 1);

            return buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:02";
    }

    public static String ipAddress() {
        InetAddress inet = null;
        try {
            NetworkInterface nic = NetworkInterface.getByName("eth1");
            if (nic == null)
                nic = NetworkInterface.getByName("wlan0");

            if (nic == null)
                return "";

            Enumeration<InetAddress> addrs = nic.getInetAddresses();
            if (!addrs.hasMoreElements())
                return "";

            // Only the first address of the interface is used, whichever family it is; replace
            // strips the slash that InetAddress.toString puts before the address.
            inet = addrs.nextElement();
            return inet.toString().replace("/", "");

        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String sn() {
        // Reads the serial from a system property first; if that is empty or null, it asks the
        // Misc library, and any exception there leaves "".
        String sn = (String) sys("persist.sys.product.serialno");
        if (TextUtils.isEmpty(sn)) {
            try {
                sn = "";
                Misc misc = new Misc();
                sn = misc.getSN();
            } catch (Exception ignore) {

            }
        }
        return sn;
    }

    public static Object sys(CharSequence key) {
        try {
            // SystemProperties is not public API, so get(String) is reached by reflection; the
            // receiver is ignored for this static method, and any failure, including a non-String
            // key, returns null.
            Class<?> class1 = Class.forName("android.os.SystemProperties");
            Method method = class1.getMethod("get", String.class);
            return method.invoke(class1, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns the int from getCurrentSecurityType into the name listed here; any other value gives
     * "Unknown".
     */
    static String securityType(int i) {
        switch (i) {
            case 3:
                return "EAP";
            case 9:
                return "EAP_WPA3_ENTERPRISE";
            case 0:
                return "OPEN";
            case 6:
                return "OWE";
            case 11:
                return "PASSPOINT_R1_R2";
            case 12:
                return "PASSPOINT_R3";
            case 2:
                return "PSK";
            case 4:
                return "SAE";
            case 8:
                return "WAPI_CERT";
            case 7:
                return "WAPI_PSK";
            case 1:
                return "WEP";
            case 5:
                return "WPA3_ENTERPRISE_192_BIT";
            default:
                return "Unknown";
        }
    }

    /**
     * Turns the int from getWifiStandard into a label; unlisted values give lower-case "unknown",
     * unlike securityType.
     */
    static String wifiStandard(int i) {
        switch (i) {
            case 5:
                return "802.11ac";
            case 7:
                return "802.11ad";
            case 6:
                return "802.11ax";
            case 4:
                return "802.11n";
            case 1:
                return "legacy";
            default:
                return "unknown";
        }
    }
}
