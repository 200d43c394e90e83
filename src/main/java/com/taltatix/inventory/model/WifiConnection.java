/*
 * Plain bean for the details of one WiFi connection, which fastjson reads and writes through the
 * JSONField annotations and the getter/setter pairs. Eight fields are Strings and rssi is an int.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * WiFi 连接信息
 *
 */
@JSONType
public class WifiConnection {
    /**
     * The name given to each JSONField equals the Java field name. Renaming a field therefore
     * keeps its JSON key only while the annotation's name stays the same, and editing a name
     * changes the JSON key.
     */
    @JSONField(name = "ssid")
    private String ssid;

    @JSONField(name = "ip")
    private String ip;

    @JSONField(name = "dns")
    private String dns;

    @JSONField(name = "bssid")
    private String bssid;

    @JSONField(name = "passpointFqdn")
    private String passpointFqdn;

    @JSONField(name = "passpointProviderFriendlyName")
    private String passpointProviderFriendlyName;

    /**
     * Primitive int, so rssi reads 0 when the JSON has no such key. The String fields stay null in
     * that case.
     */
    @JSONField(name = "rssi")
    private int rssi;

    @JSONField(name = "securityType")
    private String securityType;

    @JSONField(name = "wifiStandard")
    private String wifiStandard;

    /**
     * Getters and setters do no checks or conversion, so a setter stores null or any other value
     * exactly as given.
     */
    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getPasspointFqdn() {
        return passpointFqdn;
    }

    public void setPasspointFqdn(String passpointFqdn) {
        this.passpointFqdn = passpointFqdn;
    }

    public String getPasspointProviderFriendlyName() {
        return passpointProviderFriendlyName;
    }

    public void setPasspointProviderFriendlyName(String passpointProviderFriendlyName) {
        this.passpointProviderFriendlyName = passpointProviderFriendlyName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public String getWifiStandard() {
        return wifiStandard;
    }

    public void setWifiStandard(String wifiStandard) {
        this.wifiStandard = wifiStandard;
    }
}
