/*
 * Holds one difference record as plain mutable data: warehouse, container, delivery, store and
 * goods identifiers, quantity and price values, upload, exception and handling details, and photo
 * references. Every field is private and is reached only through its getter and setter pair. There
 * is no validation, conversion or derived state, so each field stays null until a setter assigns
 * it. Quantities, prices and times are all strings, so any arithmetic, comparison or date handling
 * happens in the code that reads them.
 */
package com.taltatix.inventory.ui.store.receipt.entity;

import java.util.List;

public class DifferenceDetailEntity {
    /**
     * Record key; nothing here requires it to be set or to be unique.
     */
    private String id;

    private String warehouseNo;
    private String warehouseName;

    private String containerNo;
    private String deliverNo;
    private String groupCode;
    private String storeNo;
    private String storeName ;
    private String goodsCode;
    private String batchNo;
    private String prO_NAME;
    private String prO_FACTORY;
    private String prO_SPEC;
    private String prO_UNIT;
    private String prO_ORIGIN;
    /**
     * containerCount, retailPrice, receiveQty and diffQty are strings, so a caller that sums or
     * compares them must parse them first and handle null or non-numeric text itself.
     */
    private String containerCount;
    private String retailPrice;
    private String receiveQty;
    private String diffQty;
    /**
     * uploadID, uploadName and uploadTime are set independently, and nothing in this class keeps
     * them consistent with one another.
     */
    private String uploadID;
    private String uploadName;
    private String uploadTime;
    /**
     * Exception and difference values each have a separate reason and remark field, and
     * commonReason below is a further independent string; no method combines or chooses between
     * them.
     */
    private String exceptionReason;
    private String exceptionRemark;
    private String diffReason;
    private String diffRemark;
    /**
     * uploadPhoto is a single string, separate from the uploadPhotoUrl list; setting one never
     * changes the other.
     */
    private String uploadPhoto;
    /**
     * Status is an unchecked string, so code that branches on it must allow for null and for
     * values it does not know.
     */
    private String status;
    //    差异处理人
    private String diffDealer;
    private String diffDealIdea;
    //    处理时间
    private String diffDealTime;
    private String commonReason;
/**
 * List of photo URL strings; it stays null until setUploadPhotoUrl is called, so readers must
 * check before iterating.
 */
private List<String> uploadPhotoUrl;

    /**
     * Returns the stored list object itself, so adding to or removing from the result changes this
     * record's data.
     */
    public List<String> getUploadPhotoUrl() {
        return uploadPhotoUrl;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * through the getter.
     */
    public void setUploadPhotoUrl(List<String> uploadPhotoUrl) {
        this.uploadPhotoUrl = uploadPhotoUrl;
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

    /**
     * Accessor names keep the exact mixed casing of the prO_ fields. Renaming a field therefore
     * means renaming its getter and setter to match.
     */
    public String getPrO_NAME() {
        return prO_NAME;
    }

    public void setPrO_NAME(String prO_NAME) {
        this.prO_NAME = prO_NAME;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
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

    public String getDiffQty() {
        return diffQty;
    }

    /**
     * diffQty is returned exactly as stored; it is never computed here from receiveQty or any
     * other field.
     */
    public void setDiffQty(String diffQty) {
        this.diffQty = diffQty;
    }

    public String getUploadID() {
        return uploadID;
    }

    public void setUploadID(String uploadID) {
        this.uploadID = uploadID;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getExceptionReason() {
        return exceptionReason;
    }

    public void setExceptionReason(String exceptionReason) {
        this.exceptionReason = exceptionReason;
    }

    public String getExceptionRemark() {
        return exceptionRemark;
    }

    public void setExceptionRemark(String exceptionRemark) {
        this.exceptionRemark = exceptionRemark;
    }

    public String getDiffReason() {
        return diffReason;
    }

    public void setDiffReason(String diffReason) {
        this.diffReason = diffReason;
    }

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    public String getUploadPhoto() {
        return uploadPhoto;
    }

    public void setUploadPhoto(String uploadPhoto) {
        this.uploadPhoto = uploadPhoto;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiffDealer() {
        return diffDealer;
    }

    public void setDiffDealer(String diffDealer) {
        this.diffDealer = diffDealer;
    }

    public String getDiffDealTime() {
        return diffDealTime;
    }

    /**
     * The deal time is kept as given; no format is enforced when it is set.
     */
    public void setDiffDealTime(String diffDealTime) {
        this.diffDealTime = diffDealTime;
    }

    public String getDiffDealIdea() {
        return diffDealIdea;
    }

    public void setDiffDealIdea(String diffDealIdea) {
        this.diffDealIdea = diffDealIdea;
    }

    public String getCommonReason() {
        return commonReason;
    }

    /**
     * commonReason is set only through this setter; no other setter in the class touches it.
     */
    public void setCommonReason(String commonReason) {
        this.commonReason = commonReason;
    }
}
