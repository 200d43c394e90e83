/*
 * Serializable fastjson bean adding a picker id to the return number inherited from
 * CommonReqFilter; the picker id reads 0 if never set.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnCompleteReqFilter extends CommonReqFilter implements Serializable {

    @JSONField
    private int PickerId;

    public int getPickerId() {
        return PickerId;
    }

    public void setPickerId(int pickerId) {
        PickerId = pickerId;
    }
}
