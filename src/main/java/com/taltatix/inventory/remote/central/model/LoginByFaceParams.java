/*
 * Builds the face-login request from the user identity found by recognition, plus the device
 * description, serial number and app version, all sent as one JSON object. The user fields are
 * plain strings, and deviceInfo is a nested DeviceInfo object written under its own key.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.DeviceInfo;

/**
 * 人脸识别后的登录请求（user/loginByFace）。用户信息来自识别结果，设备信息来自 Support.getDeviceInfo。
 */
@JSONType
public class LoginByFaceParams {

    @JSONField(name = "userId")
    private String userId;

    /**
     * The key is "username", all lower case, whereas UserModel and the task request bodies use
     * "userName".
     */
    @JSONField(name = "username")
    private String username;

    @JSONField(name = "realName")
    private String realName;

    @JSONField(name = "departmentId")
    private String departmentId;

    /**
     * Nested object serialized from DeviceInfo's own annotated fields; when left unset it stays
     * null.
     */
    @JSONField(name = "deviceInfo")
    private DeviceInfo deviceInfo;

    /**
     * 设备序列号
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * verCode is a primitive int, so an unset version is sent as 0 rather than left out.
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
