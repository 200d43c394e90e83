/*
 * Serializable bean pairing a store number with a return number, annotated for fastjson so it can
 * be converted to and from JSON.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class CancelReturnFilter implements Serializable {

    /**
     * Both fields start null and stay null until their setters run.
     */
    @JSONField
    private String StoreNo;

    @JSONField
    private String ReturnNo;

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }
}
