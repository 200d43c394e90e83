/*
 * Holds one inspection line as mutable data. It combines the product, identifier, quantity and
 * check fields also seen in GetReceivingDetailEntity with a reason, a real valid date, a
 * difference remark, a validity warning, a boolean selection flag and a list of Bitmaps. Each
 * field is private and reached through its own getter and setter, with no validation or derived
 * values. The object fields default to null, while choice defaults to false. The selection flag
 * and the Bitmap list hold in-memory state alongside the text fields.
 */
package com.taltatix.inventory.ui.store.receipt.entity;

import android.graphics.Bitmap;

import java.util.List;

public class InspectionSecendDetailListEntity {

    /**
     * The prO_ fields are plain strings whose accessors keep the same mixed casing, for example
     * getPrO_SPEC.
     */
    private String prO_NAME;
    private String prO_FACTORY;
    private String prO_SPEC;
    private String prO_UNIT;
    private String prO_ORIGIN;
    /**
     * commonReason is separate from differenceRemark below; setting one never updates the other.
     */
    private String commonReason;
    /**
     * receiverId, diffId and id are independent keys; nothing here links or checks them.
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
     * Count, price and quantity are kept as text, so callers must parse them and handle null or
     * non-numeric values.
     */
    private String containerCount;
    private String retailPrice;
    private String receiveQty;

    /**
     * The check user and time fields are stored independently and are not kept consistent with
     * each other.
     */
    private String checkUserID;
    private String checkUserName;
    private String checkTime;
//    实际失效日期
    private String RealValidDate;
    /**
     * Free-text remark, stored as given with no length or content checks.
     */
    private String differenceRemark;
    /**
     * ValidityWarning is a stored string. It is not computed from RealValidDate, so the two can
     * disagree unless the code that sets them keeps them in step.
     */
    private String ValidityWarning;
    /**
     * A primitive boolean, so it starts false rather than null and is read through isChoice rather
     * than a get method.
     */
    private boolean choice;
    /**
     * Holds Bitmap objects themselves, so each entry keeps its pixel data in memory for as long as
     * this object references the list.
     */
    private List<Bitmap> choiceBit;

    public String getCommonReason() {
        return commonReason;
    }

    public void setCommonReason(String commonReason) {
        this.commonReason = commonReason;
    }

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

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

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

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getRealValidDate() {
        return RealValidDate;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the plain
     * assignment needs no this prefix to reach the field.
     */
    public void setRealValidDate(String realValidDate) {
        RealValidDate = realValidDate;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getDifferenceRemark() {
        return differenceRemark;
    }

    public void setDifferenceRemark(String differenceRemark) {
        this.differenceRemark = differenceRemark;
    }

    /**
     * Returns the stored list itself, or null if never set; changes through it alter this object's
     * list.
     */
    public List<Bitmap> getChoiceBit() {
        return choiceBit;
    }

    /**
     * Keeps the caller's list reference rather than copying, so the caller and this object share
     * one list.
     */
    public void setChoiceBit(List<Bitmap> choiceBit) {
        this.choiceBit = choiceBit;
    }

    public String getValidityWarning() {
        return ValidityWarning;
    }

    /**
     * Same pattern as setRealValidDate: the case difference between parameter and field lets the
     * bare assignment reach the field.
     */
    public void setValidityWarning(String validityWarning) {
        ValidityWarning = validityWarning;
    }
}
