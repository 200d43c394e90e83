/*
 * Header record of a warehouse return, covering the warehouse, return number, store and group,
 * check and pick times, status, picker and reason. All values sit in private fields marked for
 * fastjson and are exposed through matching getters and setters that do no checking or conversion.
 * ReturnWarehouseModel extends it with a date range, a completion value and line items.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnWarehouseEntity implements Serializable {
    @JSONField
    private String WarehouseName;
    @JSONField
    private String WarehouseNo;
    @JSONField
    private String ReturnNo;
    @JSONField
    private String GroupCode;
    @JSONField
    private String StoreName;
    @JSONField
    private String StoreNo;
    /**
     * Dates and times are kept as strings, so their format is whatever the caller supplies and
     * nothing here parses or validates it.
     */
    @JSONField
    private String CheckDate;
    /**
     * Status is a bare int; ReturnStatus in this package declares int codes 0 to 4 and 9, but this
     * field accepts any int.
     */
    @JSONField
    private int Status;
    @JSONField
    private int PickerId;
    @JSONField
    private String PickerName;
    @JSONField
    private String PickTime;
    /**
     * Unlike the other fields this name is lower case with an underscore, and its accessors
     * getIn_storage and setIn_storage follow that spelling.
     */
    @JSONField
    private String in_storage;

    @JSONField
    private String ReturnReason;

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

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getPickerId() {
        return PickerId;
    }

    public void setPickerId(int pickerId) {
        PickerId = pickerId;
    }

    public String getPickerName() {
        return PickerName;
    }

    public void setPickerName(String pickerName) {
        PickerName = pickerName;
    }

    public String getPickTime() {
        return PickTime;
    }

    public void setPickTime(String pickTime) {
        PickTime = pickTime;
    }

    public String getReturnReason() {
        return ReturnReason;
    }

    public void setReturnReason(String returnReason) {
        ReturnReason = returnReason;
    }

    public String getIn_storage() {
        return in_storage;
    }

    public void setIn_storage(String in_storage) {
        this.in_storage = in_storage;
    }
}
