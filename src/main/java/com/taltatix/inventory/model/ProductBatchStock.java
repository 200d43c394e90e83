/*
 * Carries the counted quantity for one batch number, plus a flag that tells added batches from
 * existing ones. It is written to JSON through its annotated fields.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 一个批号的实盘数量，作为 InventoryExecutionItem.batchStock 的元素提交。
 */
@JSONType
public class ProductBatchStock {

    /**
     * 批号
     */
    @JSONField(name = "batchNo")
    private String batchNo;

    /**
     * 实盘数量
     */
    @JSONField(name = "quantity")
    private double quantity;

    /**
     * 是否为用“添加批号”按钮补录的 Cort 批号（见 getCortBatchNos），而不是原有批号
     */
    @JSONField(name = "isCortBatch")
    private boolean isCortBatch;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Named getIsCortBatch rather than isCortBatch, so the bean property stays "isCortBatch" and
     * matches the key on the field. A missing key leaves the value false.
     */
    public boolean getIsCortBatch() {
        return isCortBatch;
    }

    public void setIsCortBatch(boolean isCortBatch) {
        this.isCortBatch = isCortBatch;
    }
}
