/*
 * Bean with no logic beyond its getters and setters. Because it travels as a Serializable extra,
 * every field must stay a serializable type, which holds for String and java.util.Date. A field of
 * a type that is not serializable would make writing the extra fail at runtime.
 */
package com.taltatix.inventory.ui.store.receipt.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One box in the store's receiving lists (to receive, to inspect, differences, history). It is
 * passed between screens as the Serializable extra "info". All values are Strings as the server
 * sends them, except realReceiveTime, which is parsed into a Date for formatting.
 */
public class ReciviceListMessageEntity implements Serializable {
    private String warehouseNo;
    private String warehouseName;
    private String containerNo;
    private String storeName;
    private String pickUserName;
    private String createUserName;
    private String checkoutDate;
    private String receiverName;
    private String rowsCount;
    private String referTotalAmount;
    /**
     * 0:待收货，1：待验货，2：验货中，3：完成，4：异常
     */
    private String status;
    /**
     * The only non-String field. Because it holds a Date, the device time zone applies when it is
     * formatted, while the other times keep the server's text as sent.
     */
    private Date realReceiveTime;
    /**
     * Like realDiffDealTime, this is the server's string, so a caller must parse it before doing
     * any date arithmetic.
     */
    private String realUploadTime;
    private String realDiffDealTime;

    public String getWarehouseNo() {
        return warehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        this.warehouseNo = warehouseNo;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPickUserName() {
        return pickUserName;
    }

    public void setPickUserName(String pickUserName) {
        this.pickUserName = pickUserName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(String rowsCount) {
        this.rowsCount = rowsCount;
    }

    public String getReferTotalAmount() {
        return referTotalAmount;
    }

    public void setReferTotalAmount(String referTotalAmount) {
        this.referTotalAmount = referTotalAmount;
    }

    /**
     * The status is a digit held as text, so compare with equals, as in "1".equals(getStatus()),
     * not with ==. A null status matches none of the codes.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this object.
     */
    public Date getRealReceiveTime() {
        return realReceiveTime;
    }

    /**
     * Keeps the given Date object, so later changes to it by the caller show up here.
     */
    public void setRealReceiveTime(Date realReceiveTime) {
        this.realReceiveTime = realReceiveTime;
    }

    public String getRealUploadTime() {
        return realUploadTime;
    }

    public void setRealUploadTime(String realUploadTime) {
        this.realUploadTime = realUploadTime;
    }

    public String getRealDiffDealTime() {
        return realDiffDealTime;
    }

    public void setRealDiffDealTime(String realDiffDealTime) {
        this.realDiffDealTime = realDiffDealTime;
    }
}
