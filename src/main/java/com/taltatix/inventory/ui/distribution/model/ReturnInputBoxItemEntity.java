/*
 * Serializable fastjson bean for one goods line inside a container. It repeats the return,
 * warehouse, container, group and store fields of ReturnInputBoxEntity and adds a goods code,
 * product descriptors, a batch number, a retail price, a container count and an expiry date.
 * ReturnInputBoxItemModel extends it with packer fields.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnInputBoxItemEntity implements Serializable {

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
     * GoodsCode, BatchNo, ContainerCount and ExpiryDate have the same names and types as in
     * PackGoodsReqFilter, so a line's values can be copied across one for one.
     */
    @JSONField
    private String GoodsCode;

    /**
     * The PRO_-prefixed fields keep their upper-case underscore names in the field, getter and
     * setter alike.
     */
    @JSONField
    private String PRO_NAME;

    @JSONField
    private String BatchNo;

    @JSONField
    private String PRO_FACTORY;

    @JSONField
    private String PRO_SPEC;

    @JSONField
    private String PRO_UNIT;

    /**
     * RetailPrice and ContainerCount are doubles, so both read 0.0 when unset and are subject to
     * binary floating-point rounding; for example, 0.1 is not stored exactly.
     */
    @JSONField
    private double RetailPrice;

    @JSONField
    private String PRO_ORIGIN;

    @JSONField
    private double ContainerCount;

    @JSONField
    private String ExpiryDate;

    /**
     * All String fields start null, and the getters return them as stored.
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

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getPRO_NAME() {
        return PRO_NAME;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the assignment would
     * write the parameter to itself and leave the field null.
     */
    public void setPRO_NAME(String PRO_NAME) {
        this.PRO_NAME = PRO_NAME;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public String getPRO_FACTORY() {
        return PRO_FACTORY;
    }

    /**
     * This setter needs the same this. qualification as setPRO_NAME, for the same reason.
     */
    public void setPRO_FACTORY(String PRO_FACTORY) {
        this.PRO_FACTORY = PRO_FACTORY;
    }

    public String getPRO_SPEC() {
        return PRO_SPEC;
    }

    public void setPRO_SPEC(String PRO_SPEC) {
        this.PRO_SPEC = PRO_SPEC;
    }

    public String getPRO_UNIT() {
        return PRO_UNIT;
    }

    public void setPRO_UNIT(String PRO_UNIT) {
        this.PRO_UNIT = PRO_UNIT;
    }

    public double getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        RetailPrice = retailPrice;
    }

    public String getPRO_ORIGIN() {
        return PRO_ORIGIN;
    }

    public void setPRO_ORIGIN(String PRO_ORIGIN) {
        this.PRO_ORIGIN = PRO_ORIGIN;
    }

    public double getContainerCount() {
        return ContainerCount;
    }

    public void setContainerCount(double containerCount) {
        ContainerCount = containerCount;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }
}
