/*
 * Carries container, warehouse, receiver, store, checker and uploader values plus an id as mutable
 * strings, one private field per value, each with a getter and setter. Fields are declared between
 * their accessors rather than grouped at the top. All fields except id start with a capital
 * letter, so each setter assigns the lowercase parameter to the field without a this prefix.
 * Nothing is validated, and unset fields stay null.
 */
package com.taltatix.inventory.ui.store.receipt.entity;

public class ReceiptCommitAllReqEntity {

    /**
     * Declared next to its accessors; the capitalized name differs from the setter parameter only
     * in case.
     */
    private String ContainerNo;

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }

    private String WarehouseNo;

    public String getWarehouseNo() {
        return WarehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        WarehouseNo = warehouseNo;
    }

    //    收货人ID
    private String ReceiverId;
    //    收货人名称
    private String ReceiverName;
    //    门店编码
    private String StoreNo;

    public String getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(String receiverId) {
        ReceiverId = receiverId;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }

    //    验货人ID
    private String CheckUserID;
    //    	验货人
    private String CheckUserName;

    public String getCheckUserID() {
        return CheckUserID;
    }

    public void setCheckUserID(String checkUserID) {
        CheckUserID = checkUserID;
    }

    public String getCheckUserName() {
        return CheckUserName;
    }

    public void setCheckUserName(String checkUserName) {
        CheckUserName = checkUserName;
    }

    //    提交人ID
    private String UploadID;
    //    提交人姓名
    private String UploadName;

    public String getUploadID() {
        return UploadID;
    }

    public void setUploadID(String uploadID) {
        UploadID = uploadID;
    }

    public String getUploadName() {
        return UploadName;
    }

    public void setUploadName(String uploadName) {
        UploadName = uploadName;
    }

    /**
     * id is the only lowercase field, so its setter needs this to tell the field from the
     * same-named parameter.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
