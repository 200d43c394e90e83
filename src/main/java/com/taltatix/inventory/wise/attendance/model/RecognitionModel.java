/*
 * A plain bean of one user's identity and face picture. Every field is a String that stays null
 * until set, and nothing links or checks the fields.
 */
package com.taltatix.inventory.wise.attendance.model;

/**
 * A user's face: the user it belongs to and the face picture as base64. Uploaded by pos/putFace
 * and returned by pos/recognizeFace for the recognized user.
 */
public class RecognitionModel {
    private String userId;
    private String username;
    private String realName;
    private String departmentId;
    /**
     * The picture travels as base64 text inside the model, so the whole image is held in memory as
     * a String.
     */
    private String base64Bmp;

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

    public String getBase64Bmp() {
        return base64Bmp;
    }

    public void setBase64Bmp(String base64Bmp) {
        this.base64Bmp = base64Bmp;
    }
}
