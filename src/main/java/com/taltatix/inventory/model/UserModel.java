/*
 * Holds a logged-in user's identity, department, face picture and permitted functions as one JSON
 * object. Subclasses such as LoginUserModel and StoreClerkModel build on these keys, and the login
 * result adds its own. userType is a string code and functions is a nested UserFunctions object;
 * both stay null when missing.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 登录用户。functions 决定主界面可用的功能。
 */
@JSONType
public class UserModel {

    /**
     * 用户ID
     */
    @JSONField(name = "userId")
    private String userId;

    /**
     * 登录名
     */
    @JSONField(name = "userName")
    private String userName;

    /**
     * 姓名
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 用户类型，见 UserTypeNames
     */
    @JSONField(name = "userType")
    private String userType;

    /**
     * 部门ID
     */
    @JSONField(name = "deptId")
    private String deptId;

    /**
     * 人脸照片地址，为空时可以设置人脸
     */
    @JSONField(name = "pictureUrl")
    private String pictureUrl;

    /**
     * 可用功能
     */
    @JSONField(name = "functions")
    private UserFunctions functions;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * "Empty" here covers both null from a missing key and an empty string, so a check before
     * offering face setup has to test for both.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Null when the response omits functions, so callers must check it before reading any
     * permission.
     */
    public UserFunctions getFunctions() {
        return functions;
    }

    public void setFunctions(UserFunctions functions) {
        this.functions = functions;
    }
}
