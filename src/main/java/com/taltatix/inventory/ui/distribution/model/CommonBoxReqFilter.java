/*
 * Serializable fastjson bean carrying a single container number; unlike GenerateBoxNoReqFilter or
 * ReturnGoodsReqFilter, it does not extend CommonReqFilter.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class CommonBoxReqFilter implements Serializable {

    @JSONField
    private String ContainerNo;

    public String getContainerNo() {
        return ContainerNo;
    }

    public void setContainerNo(String containerNo) {
        ContainerNo = containerNo;
    }
}
