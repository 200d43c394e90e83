/*
 * Holds what AttendanceActivity reads from the device location and from Support.getDeviceInfo
 * before it starts the face screen. It is a plain bean of fields with getters and setters.
 * Longitude and latitude are primitive doubles, so an unset value reads as 0.0, not null.
 */
package com.taltatix.inventory.wise.attendance.model;

import com.taltatix.inventory.model.DeviceInfo;

/**
 * Where and on which device an attendance is taken. It is sent to user/putAttendance and passed
 * between screens as JSON under the extra "Attendance".
 */
public class AttendanceModel {
    private String address;
    private double longitude;
    private double latitude;
    private DeviceInfo dev;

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

    public DeviceInfo getDev() {
        return dev;
    }

    public void setDev(DeviceInfo dev) {
        this.dev = dev;
    }
}
