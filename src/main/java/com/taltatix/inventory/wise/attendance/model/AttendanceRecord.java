/*
 * A plain bean of one record's fields. Every field is a String that stays null until it is set,
 * and nothing here checks or parses them.
 */
package com.taltatix.inventory.wise.attendance.model;

/**
 * One sign record (打卡记录) of a user, as returned by user/Attendance and user/getUserSignRecord.
 * sid identifies the record when its remark is updated.
 */
public class AttendanceRecord {
    /**
     * AttendanceActivity passes the sid of the first record from getAttendanceRecords to
     * putAttendanceRemark. This field must therefore hold the server's key unchanged.
     */
    private String sid;
    /**
     * Date and time as the server formats them, separated by a space.
     */
    private String time;
    private String userName;
    private String realName;
    private String address;
    private String remark;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
