/*
 * Mutable holder for one product row. It has the same prO_ product fields, container count,
 * return, warehouse, group, store, goods, batch, price and quantity fields as
 * WarehousingDetailListEntity, plus an expiryDate String and a boolean choice flag. Every field
 * has a plain getter and setter with no checks. Unlike that class, the expiry field here carries
 * no JSON annotation, and there are no packer fields.
 */
package com.taltatix.inventory.ui.store.return_goods.entity;

public class WarehousingPackDetailEntity {
    private String prO_NAME;
    private String prO_COMMON_NAME;
    private String prO_SPEC;
    private String prO_ORIGIN;
    private String prO_FACTORY;
    private String prO_UNIT;
    /**
     * The container count, retail price and return quantity are all Strings, so no numeric
     * parsing, rounding or range check happens here; callers convert them before doing arithmetic.
     */
    private String containerCount;
    private String returnNo;
    private String warehouseNo;
    private String warehouseName;
    private String groupCode;
    private String storeNo;
    private String storeName;
    private String goodsCode;
    private String batchNo;
    private String retailPrice;
    private String returnQty;
    /**
     * Unannotated, unlike the expiry field of WarehousingDetailListEntity, and stored as text with
     * no date format checked.
     */
    private String expiryDate;
    public String getPrO_NAME() {
        return prO_NAME;
    }
    public void setPrO_NAME(String prO_NAME) {
        this.prO_NAME = prO_NAME;
    }
    public String getPrO_COMMON_NAME() {
        return prO_COMMON_NAME;
    }
    public void setPrO_COMMON_NAME(String prO_COMMON_NAME) {
        this.prO_COMMON_NAME = prO_COMMON_NAME;
    }
    public String getPrO_SPEC() {
        return prO_SPEC;
    }
    public void setPrO_SPEC(String prO_SPEC) {
        this.prO_SPEC = prO_SPEC;
    }
    public String getPrO_ORIGIN() {
        return prO_ORIGIN;
    }
    public void setPrO_ORIGIN(String prO_ORIGIN) {
        this.prO_ORIGIN = prO_ORIGIN;
    }
    public String getPrO_FACTORY() {
        return prO_FACTORY;
    }
    public void setPrO_FACTORY(String prO_FACTORY) {
        this.prO_FACTORY = prO_FACTORY;
    }
    public String getPrO_UNIT() {
        return prO_UNIT;
    }
    public void setPrO_UNIT(String prO_UNIT) {
        this.prO_UNIT = prO_UNIT;
    }

    public String getContainerCount() {
        return containerCount;
    }
    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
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
    public String getGoodsCode() {
        return goodsCode;
    }
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
    public String getBatchNo() {
        return batchNo;
    }
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
    public String getRetailPrice() {
        return retailPrice;
    }
    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }
    public String getReturnQty() {
        return returnQty;
    }
    public void setReturnQty(String returnQty) {
        this.returnQty = returnQty;
    }
    /**
     * An ordinary instance field even though it is declared among the methods. As a primitive
     * boolean it is false on each new object until setChoice(true) is called, and it is
     * independent of every other field here.
     */
    private boolean choice;

    public boolean isChoice() {
        return choice;
    }
    public void setChoice(boolean choice) {
        this.choice = choice;
    }
    /**
     * Prints every field except expiryDate, ending with the choice flag; because expiryDate is
     * left out, two rows that differ only in expiry print identically.
     */
    @Override
    public String toString() {
        return "WarehousingPackDetailEntity{" +
                "prO_NAME='" + prO_NAME + '\'' +
                ", prO_COMMON_NAME='" + prO_COMMON_NAME + '\'' +
                ", prO_SPEC='" + prO_SPEC + '\'' +
                ", prO_ORIGIN='" + prO_ORIGIN + '\'' +
                ", prO_FACTORY='" + prO_FACTORY + '\'' +
                ", prO_UNIT='" + prO_UNIT + '\'' +
                ", containerCount='" + containerCount + '\'' +
                ", returnNo='" + returnNo + '\'' +
                ", warehouseNo='" + warehouseNo + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", storeNo='" + storeNo + '\'' +
                ", storeName='" + storeName + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", retailPrice='" + retailPrice + '\'' +
                ", returnQty='" + returnQty + '\'' +
                ", choice=" + choice +
                '}';
    }
    /**
     * The expiryDate accessors come after toString and return the stored text unchanged.
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
