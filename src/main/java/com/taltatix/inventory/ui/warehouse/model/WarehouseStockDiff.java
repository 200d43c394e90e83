/*
 * Reports, for one location and batch, the stock figure, the counted quantity and their
 * difference, plus nested product info under proInfo. diff arrives under its own key and is not
 * computed from stock and quantity here. The three numbers therefore agree only as far as the
 * server's values agree.
 */
package com.taltatix.inventory.ui.warehouse.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

@JSONType
public class WarehouseStockDiff {
    @JSONField(name = "gL_NO")
    private String locNo;
    @JSONField(name = "batch_NO")
    private String batchNo;
    @JSONField(name = "prO_XQ")
    private String expires;
    /**
     * All three amounts are doubles that fall back to 0.0 when their key is absent.
     */
    @JSONField(name = "stock")
    private double stock;
    @JSONField(name = "qty")
    private double quantity;
    @JSONField(name = "diff")
    private double diff;
    /**
     * info is a nested WarehouseProductInfo bound from the proInfo object, and it stays null if
     * the key is missing.
     */
    @JSONField(name = "proInfo")
    private WarehouseProductInfo info;

    public String getLocNo() {
        return locNo;
    }

    public void setLocNo(String locNo) {
        this.locNo = locNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getDiff() {
        return diff;
    }

    public void setDiff(double diff) {
        this.diff = diff;
    }

    public WarehouseProductInfo getInfo() {
        return info;
    }

    public void setInfo(WarehouseProductInfo info) {
        this.info = info;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
