/*
 * Builds the username-and-password login request, carrying the password digest, the device serial
 * and description, and the app version. sn, deviceInfo, verCode and verName use the same keys as
 * the face-login body, so both logins report the device and app the same way.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.DeviceInfo;

/**
 * 用户名密码登录请求（user/login）。sn 为空时 CentralService.login 用 deviceInfo 的 sn 补上。
 */
@JSONType
public class LoginParams {

    @JSONField(name = "username")
    private String username;

    /**
     * 密码摘要，见 PasswordPolicy.make
     */
    @JSONField(name = "password")
    private String password;

    /**
     * 设备序列号
     */
    @JSONField(name = "sn")
    private String sn;

    @JSONField(name = "deviceInfo")
    private DeviceInfo deviceInfo;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * setPassword stores the value as given and applies no hashing, so the caller must pass the
     * digest already computed.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * A primitive int, so an unset version is sent as 0 rather than left out.
     */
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
}
