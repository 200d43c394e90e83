/*
 * Per-batch stock comparison row for one product, filled by fastjson from keys whose casing is
 * kept exactly as written in each JSONField annotation, such as prO_ID and storE_QTY. Quantities
 * and amounts are doubles, so absent keys read as 0 rather than null, and fractional counts can be
 * represented. Getters and setters only pass values through, and no value is derived from another
 * inside this class.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 产品批次号库存比较数据
 */
@JSONType
public class ProductBatchNoStockDiff {

    /**
     * 产品编号
     */
    @JSONField(name = "prO_ID")
    private String id;
    /**
     * 批号
     */
    @JSONField(name = "PRO_BATCH")
    private String batchNo;

    /**
     * 账面数量
     */
    @JSONField(name = "storE_QTY")
    private double dueQty;

    /**
     * 盘存数量
     */
    @JSONField(name = "inventorY_QTY")
    private double quantity;

    /**
     * 动销天数
     */
    @JSONField(name = "DYNAMIC_SALES_QTY")
    private double dynamicSales;


    /**
     * 第一次采集的差异数
     */
    @JSONField(name = "DIFF_QTY")
    private double quantityDiff;


    /**
     * 第一次采集的差异金额
     */
    @JSONField(name = "NORMAL_DIFF_SUM")
    private double amountDiff;

    /**
     * 第一次采集的数量
     */
    @JSONField(name = "firsT_NUM")
    private double quantityR1st;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 批次号
     *
     * @return
     */
    public String getBatchNo() {
        return batchNo;
    }

    /**
     * 批次号
     *
     * @param batchNo
     */
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * 账面数量
     *
     * @return
     */
    public double getDueQty() {
        // Book quantity from storE_QTY; 0 when the key is missing.
        return dueQty;
    }

    /**
     * 账面数量
     *
     * @param dueQty
     */
    public void setDueQty(double dueQty) {
        this.dueQty = dueQty;
    }

    /**
     * 盘存数量
     *
     * @return
     */
    public double getQuantity() {
        // Counted quantity from inventorY_QTY, distinct from quantityR1st, which is read from
        // firsT_NUM.
        return quantity;
    }

    /**
     * 盘存数量
     *
     * @param quantity
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * 动销天数
     *
     * @return
     */
    public double getDynamicSales() {
        return dynamicSales;
    }

    /**
     * 动销天数
     *
     * @param dynamicSales
     */
    public void setDynamicSales(double dynamicSales) {
        this.dynamicSales = dynamicSales;
    }

    /**
     * 差异数量
     *
     * @return
     */
    public double getQuantityDiff() {
        // Returned as stored from DIFF_QTY, not recomputed from quantity and dueQty.
        return quantityDiff;
    }

    /**
     * 差异数量
     *
     * @param quantityDiff
     */
    public void setQuantityDiff(double quantityDiff) {
        this.quantityDiff = quantityDiff;
    }

    /**
     * 差异金额
     *
     * @return
     */
    public double getAmountDiff() {
        // Amount difference from NORMAL_DIFF_SUM, kept as received; being a double, sums over many
        // rows may carry rounding error.
        return amountDiff;
    }

    /**
     * 差异金额
     *
     * @param amountDiff
     */
    public void setAmountDiff(double amountDiff) {
        this.amountDiff = amountDiff;
    }

    /**
     * 第一次采集数量
     *
     * @return
     */
    public double getQuantityR1st() {
        return quantityR1st;
    }

    /**
     * 第一次采集数量
     *
     * @param quantityR1st
     */
    public void setQuantityR1st(double quantityR1st) {
        this.quantityR1st = quantityR1st;
    }
}
