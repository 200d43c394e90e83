/*
 * One batch of a capture, written and read by fastjson under the keys batch, qty, productDate and
 * expiryDate.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 货存采集的一个批次：批号、数量、生产日期和有效期。作为 CaptureSubmitParam 的 "Batchs" 元素提交。
 */
@JSONType
public class CaptureProductBatchInfo {

    @JSONField(name = "batch")
    private String batch;

    /**
     * A double, so fractional quantities keep their value; a missing key reads as 0.0. The dates
     * are kept as strings in whatever form they arrive.
     */
    @JSONField(name = "qty")
    private double qty;

    @JSONField(name = "productDate")
    private String productDate;

    @JSONField(name = "expiryDate")
    private String expiryDate;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
