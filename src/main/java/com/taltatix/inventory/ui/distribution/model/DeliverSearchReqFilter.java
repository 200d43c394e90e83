/*
 * Serializable fastjson bean gathering search criteria: a driver id, a search type code, and
 * store, container, return and warehouse numbers. Each field is set on its own, and nothing here
 * checks which combination is filled in.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class DeliverSearchReqFilter implements Serializable {

    /**
     * DriverId and SearchType are primitive ints, so an untouched value reads as 0 and is still
     * written to JSON, whereas untouched String fields read as null.
     */
    @JSONField
    private int DriverId;

    @JSONField
    private String StoreNo;

    @JSONField
    private int SearchType;

    @JSONField
    private String ContainerNo;

    @JSONField
    private String ReturnNo;

    @JSONField
    private String WarehouseNo;

    public int getDriverId() {
        return DriverId;
    }

    public void setDriverId(int driverId) {
        DriverId = driverId;
    }

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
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

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }
}
