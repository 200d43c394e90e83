/*
 * Serializable fastjson bean with one return number, the same shape as CommonReqFilter but
 * standing alone rather than inheriting from it.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ConfirmDeliveryFilter implements Serializable {

    @JSONField
    private String ReturnNo;

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }
}
