/*
 * Carries the body of a fastjson-serialized request that pairs a user id with a nested version
 * record; the @JSONField names fix the JSON keys, so renaming a Java field leaves the wire format
 * unchanged.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class CheckUpdateParams {
    @JSONField(name = "userId")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JSONField(name = "ver")
    private Ver ver;

    public Ver getVer() {
        return ver;
    }

    public void setVer(Ver ver) {
        this.ver = ver;
    }

    /**
     * Nested object written under the "ver" key; verCode is a primitive int, so when the key is
     * absent on parsing it stays 0 rather than null.
     */
    @JSONType
    public static class Ver {
        @JSONField(name = "verCode")
        private int verCode;

        public int getVerCode() {
            return verCode;
        }

        public void setVerCode(int verCode) {
            this.verCode = verCode;
        }

        @JSONField(name = "verName")
        private String verName;

        public String getVerName() {
            return verName;
        }

        public void setVerName(String verName) {
            this.verName = verName;
        }

        @JSONField(name = "config")
        private String config;

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }
    }
}
