/*
 * Mutable holder of twenty-four fields. They cover two counts, search type, return and warehouse
 * ids and names, container, group and store fields, reason and status, and packer, driver and
 * warehouse receiver ids, names and times. It also holds a deprecated store IP, a box number and a
 * list of PrintServiceListItem values. Every field has a plain getter and setter with no checks,
 * all values are null until set, and the list is the only field that is not a String.
 */
package com.taltatix.inventory.ui.store.return_goods.entity;

import com.taltatix.inventory.model.PrintServiceListItem;

import java.util.List;

public class WarehousingPackEndEntity {
    /**
     * Both counts are Strings, so this class never adds or compares them; a caller checking one
     * against the other must parse both first.
     */
    private String totalCount;// 总共件数
    private String deliveringCount; //配送件数
    private String searchType;
    private String returnNo;
    private String warehouseNo;
    private String warehouseName;
    private String containerNo;
    private String groupCode;
    private String storeNo;
    private String storeName;
    private String returnReason;
    /**
     * Status is free text; this class defines no allowed values and reacts to no change of it.
     */
    private String status;
    private String packUserId;
    private String packUserName;
    /**
     * packTime, driverReceiveTime and warehouseReceiveTIme are stored as text with no date
     * parsing, so their format and ordering are whatever the caller supplies.
     */
    private String packTime;
    private String driverId;
    private String driverName;
    private String driverReceiveTime;
    private String warehouseReceiverId;
    private String warehouseReceiverName;
    private String warehouseReceiveTIme;
    /**
     * Marked deprecated on the field and on both accessors, so any use draws a compiler warning;
     * it is still stored and still printed by toString, so removing it changes that output.
     */
    @Deprecated
    private String storeIP;
    private String boxNo;
    /**
     * Null until set; the setter keeps the caller's list reference and the getter hands that same
     * reference back, so changes made through either side show up in this object.
     */
    private List<PrintServiceListItem> printServiceList;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getDeliveringCount() {
        return deliveringCount;
    }

    public void setDeliveringCount(String deliveringCount) {
        this.deliveringCount = deliveringCount;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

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

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPackUserId() {
        return packUserId;
    }

    public void setPackUserId(String packUserId) {
        this.packUserId = packUserId;
    }

    public String getPackUserName() {
        return packUserName;
    }

    public void setPackUserName(String packUserName) {
        this.packUserName = packUserName;
    }

    public String getPackTime() {
        return packTime;
    }

    public void setPackTime(String packTime) {
        this.packTime = packTime;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverReceiveTime() {
        return driverReceiveTime;
    }

    public void setDriverReceiveTime(String driverReceiveTime) {
        this.driverReceiveTime = driverReceiveTime;
    }

    public String getWarehouseReceiverId() {
        return warehouseReceiverId;
    }

    public void setWarehouseReceiverId(String warehouseReceiverId) {
        this.warehouseReceiverId = warehouseReceiverId;
    }

    public String getWarehouseReceiverName() {
        return warehouseReceiverName;
    }

    public void setWarehouseReceiverName(String warehouseReceiverName) {
        this.warehouseReceiverName = warehouseReceiverName;
    }

    public String getWarehouseReceiveTIme() {
        return warehouseReceiveTIme;
    }

    public void setWarehouseReceiveTIme(String warehouseReceiveTIme) {
        this.warehouseReceiveTIme = warehouseReceiveTIme;
    }

    @Deprecated
    public String getStoreIP() {
        return storeIP;
    }

    @Deprecated
    public void setStoreIP(String storeIP) {
        this.storeIP = storeIP;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    /**
     * Prints the twenty-three String fields in declaration order, storeIP included, but not
     * printServiceList, so the print service entries never appear in this output; unset fields
     * print as null.
     */
    @Override
    public String toString() {
        return "WarehousingPackEndEntity{" +
                "totalCount='" + totalCount + '\'' +
                ", deliveringCount='" + deliveringCount + '\'' +
                ", searchType='" + searchType + '\'' +
                ", returnNo='" + returnNo + '\'' +
                ", warehouseNo='" + warehouseNo + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", containerNo='" + containerNo + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", storeNo='" + storeNo + '\'' +
                ", storeName='" + storeName + '\'' +
                ", returnReason='" + returnReason + '\'' +
                ", status='" + status + '\'' +
                ", packUserId='" + packUserId + '\'' +
                ", packUserName='" + packUserName + '\'' +
                ", packTime='" + packTime + '\'' +
                ", driverId='" + driverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverReceiveTime='" + driverReceiveTime + '\'' +
                ", warehouseReceiverId='" + warehouseReceiverId + '\'' +
                ", warehouseReceiverName='" + warehouseReceiverName + '\'' +
                ", warehouseReceiveTIme='" + warehouseReceiveTIme + '\'' +
                ", storeIP='" + storeIP + '\'' +
                ", boxNo='" + boxNo + '\'' +
                '}';
    }

    /**
     * Returns the stored list as it is, which may be null, so callers iterating it must check for
     * that first.
     */
    public List<PrintServiceListItem> getPrintServiceList() {
        return printServiceList;
    }

    public void setPrintServiceList(List<PrintServiceListItem> printServiceList) {
        this.printServiceList = printServiceList;
    }
}
