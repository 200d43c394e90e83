/*
 * Extends PosProductInfo with a product's counts within an inventory task: expected stock, counted
 * quantity, first-round count, difference, dynamic sales and per-batch details. Every quantity is
 * a double taken straight from its JSON key, and nothing here ties one quantity to another.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

@JSONType
public class TaskProductInfo extends PosProductInfo {
    /**
     * Expected stock is read from the storE_QTY key.
     */
    @JSONField(name="storE_QTY")
    private double dueQty;

    @JSONField(name="inventorY_QTY")
    private double quantity;

    /**
     * The first-round count is kept apart from the current quantity.
     */
    @JSONField(name="firsT_NUM")
    private double quantityR1st;

    /**
     * The difference is stored as received rather than derived here, so it need not equal quantity
     * minus dueQty after either setter is called.
     */
    @JSONField(name="difF_QTY")
    private double quantityDiff;

    @JSONField(name="dynamiC_SALES_QTY")
    private double dynamicSales;

    /**
     * Null when BatchDetails is absent; the getter returns this same list, so changes made through
     * it reach this model.
     */
    @JSONField(name="BatchDetails")
    private List<ProductBatchNoStockDiff> batches;

    public double getDueQty() {
        return dueQty;
    }

    public void setDueQty(double dueQty) {
        this.dueQty = dueQty;
    }

    public double getDynamicSales() {
        return dynamicSales;
    }

    public void setDynamicSales(double dynamicSales) {
        this.dynamicSales = dynamicSales;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getQuantityDiff() {
        return quantityDiff;
    }

    public void setQuantityDiff(double quantityDiff) {
        this.quantityDiff = quantityDiff;
    }

    public List<ProductBatchNoStockDiff> getBatches() {
        return batches;
    }

    public void setBatches(List<ProductBatchNoStockDiff> batches) {
        this.batches = batches;
    }

    public double getQuantityR1st() {
        return quantityR1st;
    }

    public void setQuantityR1st(double quantityR1st) {
        this.quantityR1st = quantityR1st;
    }
}
