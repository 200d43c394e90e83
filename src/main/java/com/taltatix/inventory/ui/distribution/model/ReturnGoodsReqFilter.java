/*
 * Serializable fastjson bean adding a goods code to the inherited return number;
 * PackGoodsReqFilter extends it, so that subclass carries both values as well.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnGoodsReqFilter extends CommonReqFilter implements Serializable {

    @JSONField
    private String GoodsCode;

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }
}
