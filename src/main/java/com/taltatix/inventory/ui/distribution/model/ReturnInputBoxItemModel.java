/*
 * Serializable fastjson bean extending ReturnInputBoxItemEntity with a packer id and name, so one
 * instance holds a full goods line plus who packed it.
 */
package com.taltatix.inventory.ui.distribution.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class ReturnInputBoxItemModel extends ReturnInputBoxItemEntity implements Serializable {

    /**
     * The parent declares no packer fields, so these add to it rather than hide anything;
     * PackUserId reads 0 when unset.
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
