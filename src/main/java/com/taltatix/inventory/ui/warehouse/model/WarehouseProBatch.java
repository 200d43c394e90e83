/*
 * Pairs a batch number with its expiry string, read from the uppercase keys PRO_BATCH and PRO_XQ.
 * PRO_XQ is the same key WarehouseInventoryItem maps to its expires field.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseProBatch {
    @JSONField(name = "PRO_BATCH")
    private String batchNo;
    @JSONField(name = "PRO_XQ")
    private String expires;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
