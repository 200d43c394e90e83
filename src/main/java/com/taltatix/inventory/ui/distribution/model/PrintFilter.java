/*
 * Serializable fastjson bean with only a store number, the same single field that
 * CancelReturnFilter pairs with a return number.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class PrintFilter implements Serializable {

    @JSONField
    private String StoreNo;

    public String getStoreNo() {
        return StoreNo;
    }

    public void setStoreNo(String storeNo) {
        StoreNo = storeNo;
    }
}
