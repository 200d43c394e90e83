/*
 * Extends UserModel with the access token returned by login, so one parse yields both the user
 * fields and the token. The token stays null when its key is absent.
 */
package com.taltatix.inventory.remote.central.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.taltatix.inventory.model.UserModel;

/**
 * 登录结果：用户信息加访问令牌。
 */
@JSONType
public class LoginUserModel extends UserModel {

    /**
     * 访问令牌，见 Global.setAccessToken
     */
    @JSONField(name = "accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
