/*
 * Holds one batch number of a product with its book quantity, read from JSON whose keys use mixed
 * casing such as "prO_ID" and "PRO_BATCH". The accessors only pass the values through.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 商品的一个批号及其库存数量。键名与 ProductBatchNoStockDiff 相同。
 */
@JSONType
public class PosProductBatchNoStock {

    /**
     * 商品编码
     */
    @JSONField(name = "prO_ID")
    private String proid;

    /**
     * 批号
     */
    @JSONField(name = "PRO_BATCH")
    private String batchNo;

    /**
     * 该批号的账面数量
     */
    @JSONField(name = "storE_QTY")
    private double quantity;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * A missing "storE_QTY" key leaves the primitive at 0, which looks the same as a real zero
     * quantity.
     */
    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
