/*
 * Describes the device for requests and diagnostics, with each field written by fastjson under its
 * @JSONField key. LoginActivity builds one through Support.getDeviceInfo and attaches it to the
 * login parameters, which also carry their own sn, verCode and verName. Which fields a given fill
 * sets differs; any field left unset stays null, or 0 for verCode.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 设备信息：登录、人脸识别、考勤时随请求上送，也用于支持页面的诊断信息。由 Support.getBasicDeviceInfo / getDeviceInfo /
 * getDiagonalDeviceInfo 填写。
 */
@JSONType
public class DeviceInfo {

    /**
     * Build.SERIAL（API 26 起为空）
     */
    @JSONField(name = "serial")
    private String serial;

    /**
     * Build.MODEL
     */
    @JSONField(name = "model")
    private String model;

    /**
     * Build.MANUFACTURER
     */
    @JSONField(name = "manufacture")
    private String manufacture;

    /**
     * Build.ID
     */
    @JSONField(name = "buildId")
    private String buildId;

    /**
     * Build.FINGERPRINT
     */
    @JSONField(name = "fingerprint")
    private String fingerprint;

    /**
     * 设备序列号（persist.sys.product.serialno 或东集 SDK）
     */
    @JSONField(name = "sn")
    private String sn;

    /**
     * 应用版本代码
     */
    @JSONField(name = "verCode")
    private int verCode;

    /**
     * 应用版本名称
     */
    @JSONField(name = "verName")
    private String verName;

    /**
     * mac, ipAddress and imei have no fill rule stated here. Any of them stays null when the
     * filling Support method leaves it unset.
     */
    @JSONField(name = "mac")
    private String mac;

    /**
     * Android ID
     */
    @JSONField(name = "id")
    private String id;

    @JSONField(name = "ipAddress")
    private String ipAddress;

    @JSONField(name = "imei")
    private String imei;

    /**
     * WiFi 连接信息，仅诊断信息填写
     */
    @JSONField(name = "wifi")
    private WifiConnection wifi;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The JSON key is manufacture, not manufacturer, and the getter follows that spelling; any
     * code reading the JSON must use it too.
     */
    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * sn is a separate value from serial. LoginActivity also sets an sn on LoginParams itself from
     * Support.sn().
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * A nested WifiConnection, written by fastjson as a JSON object under wifi. It is null
     * whenever the info was not filled for diagnostics.
     */
    public WifiConnection getWifi() {
        return wifi;
    }

    public void setWifi(WifiConnection wifi) {
        this.wifi = wifi;
    }
}
