/*
 * Binds one batch number under the upper-case key "PRO_BATCH". Unlike PosProductBatchNoStock,
 * which shares that key, it carries no quantity.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 门店商品的一个批号（键名同 ProductBatchNoStockDiff）。
 */
@JSONType
public class StoreBatchNoModel {

    /**
     * 批号
     */
    @JSONField(name = "PRO_BATCH")
    private String batchNo;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
