/*
 * Carries the latest app version the server reports, mapped from JSON by fastjson through the
 * @JSONField names. LoginActivity reads the version name for its banner and uses isRequired to
 * decide whether Updater forces the update. A key missing from the reply leaves its field at the
 * Java default: null for the strings, 0 for code and lowestAllowed, and false for required.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 最新版本信息（user/appLastVersion 的返回数据）。
 */
@JSONType
public class AppVersionResponse {

    /**
     * 版本代码。旧服务端不返回时为 0，UpdateChecker 会从版本名称的第三段补上。
     */
    @JSONField(name = "code")
    private int code;

    /**
     * 版本名称，例如 "2.4.269"。
     */
    @JSONField(name = "version")
    private String version;

    /**
     * 更新说明
     */
    @JSONField(name = "desc")
    private String desc;

    /**
     * 是否强制更新
     */
    @JSONField(name = "required")
    private boolean required;

    /**
     * 最低允许的版本代码，当前版本低于它时必须更新。
     */
    @JSONField(name = "lowestAllowed")
    private int lowestAllowed;

    /**
     * APK 下载地址
     */
    @JSONField(name = "apkUrl")
    private String apkUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Only this flag decides the mandatory path in LoginActivity; lowestAllowed is not read there.
     */
    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getLowestAllowed() {
        return lowestAllowed;
    }

    public void setLowestAllowed(int lowestAllowed) {
        this.lowestAllowed = lowestAllowed;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
