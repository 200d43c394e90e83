/*
 * A plain bean for the face clock-in body: every field has a getter and setter, and nothing is
 * checked. Unlike AttendanceModel, it carries the device as the two strings serial and verName
 * instead of a DeviceInfo.
 */
package com.taltatix.inventory.wise.attendance.model;

/**
 * Body of user/Attendance: the captured face as base64 plus where and on which device it was
 * taken.
 */
public class AttendanceRequest {
    private String base64Bmp;
    private String address;
    /**
     * Primitive doubles: an unset coordinate is sent as 0.0.
     */
    private double longitude;
    private double latitude;
    private String serial;
    private String verName;

    public String getBase64Bmp() {
        return base64Bmp;
    }

    public void setBase64Bmp(String base64Bmp) {
        this.base64Bmp = base64Bmp;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
