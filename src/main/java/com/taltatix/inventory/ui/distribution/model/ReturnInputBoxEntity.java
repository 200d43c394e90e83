/*
 * Serializable fastjson bean for a container-level record: a return number, warehouse, container
 * number, group code and store, then who handled it at the packing, driver and warehouse-receiving
 * steps, each as an id, a name and a time string, plus temperature data and a store IP. It holds
 * no item lines; ReturnInputBoxItemEntity repeats the first seven fields alongside goods details.
 * Each field is an independent get/set pair, so nothing here forces the steps to be filled in
 * order.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnInputBoxEntity implements Serializable {

    @JSONField
    private String ReturnNo;

    @JSONField
    private String WarehouseNo;

    @JSONField
    private String WarehouseName;

    @JSONField
    private String ContainerNo;

    @JSONField
    private String GroupCode;

    @JSONField
    private String StoreNo;

    @JSONField
    private String StoreName;

    /**
     * ReturnReason and Status are plain int codes with no range check; unset they read 0, and
     * PickReturnNoReqFilter holds its ReturnReason as a String instead.
     */
    @JSONField
    private int ReturnReason;

    @JSONField
    private int Status;

    /**
     * Packing step: packer id and name, with PackTime as a String whose format is not checked
     * here.
     */
    @JSONField
    private int PackUserId;

    @JSONField
    private String PackUserName;

    @JSONField
    private String PackTime;

    /**
     * Driver step: a numeric DriverId alongside a separate DriverAccount string, with the receive
     * time as a String.
     */
    @JSONField
    private int DriverId;

    @JSONField
    private String DriverAccount;

    @JSONField
    private String DriverName;

    @JSONField
    private String DriverReceiveTime;

    /**
     * Warehouse receiving step; the field, getter and setter all spell the time as
     * WarehouseReceiveTIme with a capital I, so code referring to it must use that exact spelling.
     */
    @JSONField
    private int WarehouseReceiverId;

    @JSONField
    private String WarehouseReceiverName;

    @JSONField
    private String WarehouseReceiveTIme;

    /**
     * Temperature is a double, 0.0 when unset, so an unset reading and a real 0.0 look the same;
     * TemperatureRequired is an int and also defaults to 0.
     */
    @JSONField
    private double Temperature;

    @JSONField
    private String TemperatureNo;

    @JSONField
    private int TemperatureRequired;

    /**
     * StoreIP is also returned by GetBoxResponse and GetPackBoxNOResponse, and is null here until
     * set.
     */
    @JSONField
    private String StoreIP;

    /**
     * Getters return fields directly with no defaulting, so null Strings reach callers unchanged.
     */
    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }

    public String getGroupCode() {
        return GroupCode;
    }

    public void setGroupCode(String groupCode) {
        GroupCode = groupCode;
    }

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public int getReturnReason() {
        return ReturnReason;
    }

    public void setReturnReason(int returnReason) {
        ReturnReason = returnReason;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getPackUserId() {
        return PackUserId;
    }

    public void setPackUserId(int packUserId) {
        PackUserId = packUserId;
    }

    public String getPackUserName() {
        return PackUserName;
    }

    public void setPackUserName(String packUserName) {
        PackUserName = packUserName;
    }

    public String getPackTime() {
        return PackTime;
    }

    public void setPackTime(String packTime) {
        PackTime = packTime;
    }

    public int getDriverId() {
        return DriverId;
    }

    public void setDriverId(int driverId) {
        DriverId = driverId;
    }

    public String getDriverAccount() {
        return DriverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        DriverAccount = driverAccount;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverReceiveTime() {
        return DriverReceiveTime;
    }

    public void setDriverReceiveTime(String driverReceiveTime) {
        DriverReceiveTime = driverReceiveTime;
    }

    public int getWarehouseReceiverId() {
        return WarehouseReceiverId;
    }

    public void setWarehouseReceiverId(int warehouseReceiverId) {
        WarehouseReceiverId = warehouseReceiverId;
    }

    public String getWarehouseReceiverName() {
        return WarehouseReceiverName;
    }

    public void setWarehouseReceiverName(String warehouseReceiverName) {
        WarehouseReceiverName = warehouseReceiverName;
    }

    public String getWarehouseReceiveTIme() {
        return WarehouseReceiveTIme;
    }

    public void setWarehouseReceiveTIme(String warehouseReceiveTIme) {
        WarehouseReceiveTIme = warehouseReceiveTIme;
    }

    public double getTemperature() {
        return Temperature;
    }

    public void setTemperature(double temperature) {
        Temperature = temperature;
    }

    public String getTemperatureNo() {
        return TemperatureNo;
    }

    public void setTemperatureNo(String temperatureNo) {
        TemperatureNo = temperatureNo;
    }

    public int getTemperatureRequired() {
        return TemperatureRequired;
    }

    public void setTemperatureRequired(int temperatureRequired) {
        TemperatureRequired = temperatureRequired;
    }

    public String getStoreIP() {
        return StoreIP;
    }

    public void setStoreIP(String storeIP) {
        StoreIP = storeIP;
    }
}
