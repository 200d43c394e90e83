/*
 * Serializable fastjson bean that adds a packer id and name to the return number inherited from
 * CommonReqFilter, so one instance carries all three values.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class GenerateBoxNoReqFilter extends CommonReqFilter implements Serializable {

    /**
     * Unset, PackUserId is 0 and PackUserName is null.
     */
    @JSONField
    private int PackUserId;

    @JSONField
    private String PackUserName;

    public int getPackUserId() {
        return PackUserId;
    }

    public void setPackUserId(int packUserId) {
        PackUserId = packUserId;
    }

    public String getPackUserName() {
        return PackUserName;
    }

    public void setPackUserName(String packUserName) {
        PackUserName = packUserName;
    }
}
