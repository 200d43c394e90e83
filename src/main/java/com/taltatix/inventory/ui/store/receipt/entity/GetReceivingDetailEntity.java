/*
 * Holds one received goods line as plain mutable data: product fields with prO_ names, three
 * separate identifiers, warehouse, container, delivery, store and goods identifiers, quantities
 * and price, and check details. Each field is private, defaults to null and is read or replaced
 * only through its own getter and setter, with no checks. toString is the only method that reads
 * all fields together, building a single-line text dump in declaration order. Many field names
 * match those in DifferenceDetailEntity and InspectionSecendDetailListEntity, but none of these
 * classes converts to or from another.
 */
package com.taltatix.inventory.ui.store.receipt.entity;

public class GetReceivingDetailEntity {

    /**
     * The five prO_ fields are plain strings kept under these exact names; their getters and
     * setters repeat the casing.
     */
    private String prO_NAME;
    private String prO_FACTORY;
    private String prO_SPEC;
    private String prO_UNIT;
    private String prO_ORIGIN;
    /**
     * receiverId, diffId and id are three independent keys; setting one never fills or checks the
     * others.
     */
    private String receiverId;
    private String diffId;
    private String id;

    private String warehouseNo;
    private String warehouseName;

    private String containerNo;
    private String deliverNo;
    private String groupCode;
    private String storeNo;
    private String storeName;
    private String goodsCode;
    private String batchNo;

    /**
     * containerCount, retailPrice and receiveQty are held as text, so numeric use needs parsing
     * and a plan for null or malformed values.
     */
    private String containerCount;
    private String retailPrice;
    private String receiveQty;

    /**
     * checkUserID, checkUserName and checkTime are stored separately and can disagree; no method
     * ties the name to the ID.
     */
    private String checkUserID;
    private String checkUserName;
    private String checkTime;

    public String getPrO_NAME() {
        return prO_NAME;
    }

    public void setPrO_NAME(String prO_NAME) {
        this.prO_NAME = prO_NAME;
    }

    public String getPrO_FACTORY() {
        return prO_FACTORY;
    }

    public void setPrO_FACTORY(String prO_FACTORY) {
        this.prO_FACTORY = prO_FACTORY;
    }

    public String getPrO_SPEC() {
        return prO_SPEC;
    }

    public void setPrO_SPEC(String prO_SPEC) {
        this.prO_SPEC = prO_SPEC;
    }

    public String getPrO_UNIT() {
        return prO_UNIT;
    }

    public void setPrO_UNIT(String prO_UNIT) {
        this.prO_UNIT = prO_UNIT;
    }

    public String getPrO_ORIGIN() {
        return prO_ORIGIN;
    }

    public void setPrO_ORIGIN(String prO_ORIGIN) {
        this.prO_ORIGIN = prO_ORIGIN;
    }

    /**
     * Returns whatever was last set, or null if nothing was.
     */
    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * diffId is kept as given; nothing here looks it up or validates it.
     */
    public String getDiffId() {
        return diffId;
    }

    public void setDiffId(String diffId) {
        this.diffId = diffId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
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

    public String getContainerCount() {
        return containerCount;
    }

    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * Returned as stored text; it is not derived from containerCount or any other field.
     */
    public String getReceiveQty() {
        return receiveQty;
    }

    public void setReceiveQty(String receiveQty) {
        this.receiveQty = receiveQty;
    }

    public String getCheckUserID() {
        return checkUserID;
    }

    public void setCheckUserID(String checkUserID) {
        this.checkUserID = checkUserID;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    /**
     * The check time is plain text with no parsing, so its format is whatever the setter received.
     */
    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order, wrapping each value in single
        // quotes. A null field prints as 'null', so with only id set to 7 the output starts
        // GetReceivingDetailEntity{prO_NAME='null' and contains id='7'. A field holding the word
        // null cannot be told apart from an unset one. Quotes inside values are not escaped.
        return "GetReceivingDetailEntity{" +
                "prO_NAME='" + prO_NAME + '\'' +
                ", prO_FACTORY='" + prO_FACTORY + '\'' +
                ", prO_SPEC='" + prO_SPEC + '\'' +
                ", prO_UNIT='" + prO_UNIT + '\'' +
                ", prO_ORIGIN='" + prO_ORIGIN + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", diffId='" + diffId + '\'' +
                ", id='" + id + '\'' +
                ", warehouseNo='" + warehouseNo + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", containerNo='" + containerNo + '\'' +
                ", deliverNo='" + deliverNo + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", storeNo='" + storeNo + '\'' +
                ", storeName='" + storeName + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", containerCount='" + containerCount + '\'' +
                ", retailPrice='" + retailPrice + '\'' +
                ", receiveQty='" + receiveQty + '\'' +
                ", checkUserID='" + checkUserID + '\'' +
                ", checkUserName='" + checkUserName + '\'' +
                ", checkTime='" + checkTime + '\'' +
                '}';
    }
}
