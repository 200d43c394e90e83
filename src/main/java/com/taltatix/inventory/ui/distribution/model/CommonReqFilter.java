/*
 * Serializable fastjson bean holding one return number; GenerateBoxNoReqFilter,
 * ReturnCompleteReqFilter and ReturnGoodsReqFilter extend it, so each of them carries ReturnNo
 * too.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class CommonReqFilter implements Serializable {

    @JSONField
    private String ReturnNo;

    public String getReturnNo() {
        return ReturnNo;
    }

    public void setReturnNo(String returnNo) {
        ReturnNo = returnNo;
    }
}
