/*
 * Search filter made of a receiver id, warehouse, search type, driver account, store, container
 * and return number, marked for fastjson mapping. Each field has a plain getter and setter.
 * Nothing here requires any field to be set or checks how the fields combine.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class WarehouseSearchBoxReqFilter implements Serializable {
    /**
     * Primitive ints default to 0 when never set, while the string fields default to null.
     */
    @JSONField
    private int WarehouseReceiverId;

    @JSONField
    private String WarehouseNo;

    /**
     * SearchType is an int whose allowed values this class does not define; ReturnInputBoxModel
     * carries a field with the same name and type.
     */
    @JSONField
    private int SearchType;

    @JSONField
    private String DriverAccount;

    @JSONField
    private String StoreNo;

    @JSONField
    private String ContainerNo;

    @JSONField
    private String ReturnNo;

    public int getWarehouseReceiverId() {
        return WarehouseReceiverId;
    }

    public void setWarehouseReceiverId(int warehouseReceiverId) {
        WarehouseReceiverId = warehouseReceiverId;
    }

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public String getDriverAccount() {
        return DriverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        DriverAccount = driverAccount;
    }

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }
}
