/*
 * Mutable holder for one detail row. It has six product fields under the prO_ names, plus
 * container count, return and warehouse identifiers, group code, store, goods code, batch, retail
 * price, return quantity, packer id and name, and an expiry value. All twenty fields are Strings
 * with plain accessors and no checks. The only serialization hint is the fastjson JSONField
 * annotation on the expiry field, which ties it to a JSON key that differs from the Java field
 * name; no other field carries an annotation.
 */
package com.taltatix.inventory.ui.store.return_goods.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class WarehousingDetailListEntity {
    private String prO_NAME;
    private String prO_COMMON_NAME;
    private String prO_SPEC;
    private String prO_ORIGIN;
    private String prO_FACTORY;
    private String prO_UNIT;
    /**
     * Like the price and quantity fields below, this count is a String, so it is never parsed or
     * range-checked here.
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
    /**
     * The price is carried as text, so no rounding or decimal parsing happens in this class; a
     * value such as 12.50 is kept exactly as received, trailing zero included.
     */
    private String retailPrice;
    /**
     * The quantity is also text; callers must parse it before comparing or summing, and nothing
     * here rejects a non-numeric value.
     */
    private String returnQty;
    /**
     * The packer id and name are the only person fields in this row, and their accessors sit at
     * the top of the class.
     */
    private String packUserId;
    private String packUserName;
    /**
     * fastjson maps this field to the JSON key ExpiryDate rather than expires, both when reading
     * and when writing; the Java name can change freely as long as the annotation keeps that key.
     */
    @JSONField(name = "ExpiryDate")
    private String expires;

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
     * Prints nineteen of the twenty fields in declaration order, with the prO_ fields first;
     * expires is left out, so the annotated expiry value never shows in this output, and unset
     * fields print as null.
     */
    @Override
    public String toString() {
        return "WarehousingDetailListEntity{" +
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
                ", packUserId='" + packUserId + '\'' +
                ", packUserName='" + packUserName + '\'' +
                '}';
    }
    /**
     * Returns the value bound to the ExpiryDate JSON key; the getter and setter names follow the
     * Java field name expires, not the key.
     */
    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
