/*
 * Serializable fastjson bean carrying a picker id and name, a return number, a store number, a
 * return reason and an in-storage value.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class PickReturnNoReqFilter implements Serializable {

    @JSONField
    private int PickerId;

    @JSONField
    private String PickerName;

    @JSONField
    private String ReturnNo;

    @JSONField
    private String StoreNo;

    /**
     * ReturnReason is a String here, while ReturnInputBoxEntity stores its ReturnReason as an int,
     * so values moving between the two need converting.
     */
    @JSONField
    private String ReturnReason;

    /**
     * InStorage is also a String and is null until set, while PickerId reads 0 when unset.
     */
    @JSONField
    private String InStorage;

    public int getPickerId() {
        return PickerId;
    }

    public void setPickerId(int pickerId) {
        PickerId = pickerId;
    }

    public String getPickerName() {
        return PickerName;
    }

    public void setPickerName(String pickerName) {
        PickerName = pickerName;
    }

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }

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

    public String getInStorage() {
        return InStorage;
    }

    public void setInStorage(String inStorage) {
        InStorage = inStorage;
    }
}
