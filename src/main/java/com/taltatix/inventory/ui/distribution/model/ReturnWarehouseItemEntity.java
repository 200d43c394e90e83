/*
 * Line record of a warehouse return that ties a goods code and batch to a return number, store,
 * warehouse and group. It also carries the returned quantity, retail price, expiry date and a
 * store IP string. Fields are marked for fastjson and reached through plain getters and setters.
 * ReturnWarehouseItemModel extends it with product text, a container count and a selection flag.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnWarehouseItemEntity implements Serializable {
    /**
     * The expiry date is a string that is not parsed here, so its format is set by whoever fills
     * it.
     */
    @JSONField
    private String ExpiryDate;
    @JSONField
    private String GroupCode;
    @JSONField
    private String ReturnNo;
    @JSONField
    private String StoreName;
    @JSONField
    private String StoreNo;
    /**
     * Quantity and price are doubles, so fractional amounts are allowed, and a value that is never
     * set reads as 0.0.
     */
    @JSONField
    private double ReturnQty;
    @JSONField
    private String WarehouseName;
    @JSONField
    private String WarehouseNo;
    @JSONField
    private String GoodsCode;
    @JSONField
    private String BatchNo;
    @JSONField
    private double RetailPrice;
    /**
     * StoreIP is a free string; its address format is not checked.
     */
    @JSONField
    private String StoreIP;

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

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public double getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        RetailPrice = retailPrice;
    }

    public double getReturnQty() {
        return ReturnQty;
    }

    public void setReturnQty(double returnQty) {
        ReturnQty = returnQty;
    }

    public String getStoreIP() {
        return StoreIP;
    }

    public void setStoreIP(String storeIP) {
        StoreIP = storeIP;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }
}
