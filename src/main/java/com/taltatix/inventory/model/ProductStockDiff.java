/*
 * Adds one amount to TaskProductInfo, so a diff entry decodes with every inherited field plus
 * NORMAL_DIFF_SUM. A missing amount stays 0.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 商品盘点差异：TaskProductInfo 的数量和批次差异，再加差异金额（键名同 ProductBatchNoStockDiff.amountDiff）。
 */
@JSONType
public class ProductStockDiff extends TaskProductInfo {

    /**
     * 差异金额
     */
    @JSONField(name = "NORMAL_DIFF_SUM")
    private double amountDiff;

    public double getAmountDiff() {
        return amountDiff;
    }

    public void setAmountDiff(double amountDiff) {
        this.amountDiff = amountDiff;
    }
}
