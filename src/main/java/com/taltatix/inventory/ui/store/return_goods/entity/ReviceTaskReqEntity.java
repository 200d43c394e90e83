/*
 * Mutable holder of fourteen String fields tied to one return number and goods code: picker and
 * packer ids and names, container number and count, batch, three store fields, a return reason and
 * an expiry date. Each field has a plain getter and setter with no checks, so every value is null
 * until set and any text, including an empty one, is kept exactly as given. There is no
 * constructor beyond the default, and no field depends on another.
 */
package com.taltatix.inventory.ui.store.return_goods.entity;

public class ReviceTaskReqEntity {
    private String ReturnNo;
    private String GoodsCode;
    private String PickerId;
    private String PickerName;
    private String PackUserId;
    private String PackUserName;
    private String ContainerNo;
    private String BatchNo;
    /**
     * Held as text, not as a number; nothing here checks that it is numeric, so callers must parse
     * it before doing arithmetic.
     */
    private String ContainerCount;
    /**
     * Store, StoreNo and StoreName are three separate fields with no link kept between them, so
     * setting one leaves the others as they were.
     */
    private String Store;
    private String StoreNo;
    private String StoreName;
    private String ReturnReason;
    /**
     * Text with no enforced date format; it is stored and returned exactly as passed in.
     */
    private String ExpiryDate;

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }

    public String getPickerId() {
        return PickerId;
    }

    public void setPickerId(String pickerId) {
        PickerId = pickerId;
    }

    public String getPickerName() {
        return PickerName;
    }

    public void setPickerName(String pickerName) {
        PickerName = pickerName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getPackUserId() {
        return PackUserId;
    }

    public void setPackUserId(String packUserId) {
        PackUserId = packUserId;
    }

    public String getPackUserName() {
        return PackUserName;
    }

    public void setPackUserName(String packUserName) {
        PackUserName = packUserName;
    }

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public String getContainerCount() {
        return ContainerCount;
    }

    public void setContainerCount(String containerCount) {
        ContainerCount = containerCount;
    }

    public String getStore() {
        return Store;
    }

    public void setStore(String store) {
        Store = store;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    /**
     * Prints eleven fields, from ReturnNo to StoreName, but skips StoreNo, ReturnReason and
     * ExpiryDate, so those three values never appear in output built from it; unset fields print
     * as the word null.
     */
    @Override
    public String toString() {
        return "ReviceTaskReqEntity{" +
                "ReturnNo='" + ReturnNo + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", PickerId='" + PickerId + '\'' +
                ", PickerName='" + PickerName + '\'' +
                ", PackUserId='" + PackUserId + '\'' +
                ", PackUserName='" + PackUserName + '\'' +
                ", ContainerNo='" + ContainerNo + '\'' +
                ", BatchNo='" + BatchNo + '\'' +
                ", ContainerCount='" + ContainerCount + '\'' +
                ", Store='" + Store + '\'' +
                ", StoreName='" + StoreName + '\'' +
                '}';
    }
    /**
     * The StoreNo, ReturnReason and ExpiryDate accessors come after toString but behave like the
     * rest, reading and writing the field directly.
     */
    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }
    public String getReturnReason() {
        return ReturnReason;
    }

    public void setReturnReason(String returnReason) {
        ReturnReason = returnReason;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }
}
